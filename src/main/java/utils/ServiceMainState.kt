/*
 * Three connection states of a service, each carrying a display string.
 */
package utils

sealed class ServiceMainState(val value: String) {
    data object Disconnected : ServiceMainState("Disconnected")
    data object Connecting : ServiceMainState("Connecting")
    data object Connected : ServiceMainState("Connected")
}
