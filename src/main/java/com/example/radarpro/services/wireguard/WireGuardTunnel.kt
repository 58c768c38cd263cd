/*
 * Converts WireGuard backend tunnel state changes into the app's ServiceMainState and passes each
 * converted state to one registered listener.
 */
package com.example.radarpro.services.wireguard

import com.wireguard.android.backend.Tunnel
import utils.ServiceMainState

class WireGuardTunnel : Tunnel {

    /**
     * Only one listener is kept, so a new registration replaces the old one. While it is null,
     * state changes are dropped.
     */
    private var onStateChange: ((state: ServiceMainState) -> Unit)? = null

    fun onStateChangeListener(onChange: (ServiceMainState) -> Unit) {
        onStateChange = onChange
    }

    override fun getName(): String {
        return "Radar Game"
    }

    override fun onStateChange(newState: Tunnel.State) {
        onStateChange?.invoke(getServiceState(newState))
    }

    private fun getServiceState(newState: Tunnel.State): ServiceMainState {
        return when (newState) {
            Tunnel.State.UP -> ServiceMainState.Connected
            Tunnel.State.DOWN -> ServiceMainState.Disconnected
            // TOGGLE counts as Connecting, and any state not listed falls back to Disconnected.
            Tunnel.State.TOGGLE -> ServiceMainState.Connecting
            else -> ServiceMainState.Disconnected
        }
    }
}
