/*
 * Three connection states a service can report, each a singleton object.
 */
package utils

sealed class ServiceState {
    data object Connecting : ServiceState()
    data object Connected : ServiceState()
    data object Disconnect : ServiceState()
}
