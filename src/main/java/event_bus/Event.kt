/*
 * Closed set of messages sent on EventBus; each carries a fixed type string, and the service-state
 * events allow a null state.
 */
package event_bus

import utils.ServiceMainState

sealed class Event(val type: String) {
    data class VpnServiceState(val state: ServiceMainState? = null) : Event("VpnServiceState")

    data class DnsServiceState(val state: ServiceMainState? = null) : Event("DnsServiceState")

    object RollbackToMainScreen : Event("RollbackToMainScreen")

    object UpdateLoginUser : Event("UpdateLoginUser")
}
