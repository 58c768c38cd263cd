/*
 * Three connection states, with ordinals zero to two in declared order.
 */
package components

enum class ConnectionState {
    Disconnected, Connecting, Connected
}
