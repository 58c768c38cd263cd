// Stand-in for the WireGuard tunnel library's GoBackend, which needs a native library and a TUN
// device that a JVM does not have. It is on the test class path only, ahead of the library: it
// keeps the running tunnel, its state and config, and reports changes to the tunnel, as the
// native backend does; no packet is sent.
package com.wireguard.android.backend

import android.content.Context
import android.net.VpnService
import com.wireguard.config.Config

class GoBackend(private val context: Context) : Backend {
    private var currentTunnel: Tunnel? = null
    private var currentConfig: Config? = null

    override fun getRunningTunnelNames(): Set<String> = setOfNotNull(currentTunnel?.name)

    override fun getState(tunnel: Tunnel): Tunnel.State = Tunnel.State.of(currentTunnel == tunnel)

    override fun getStatistics(tunnel: Tunnel): Statistics = Statistics()

    override fun getVersion(): String = "stand-in"

    override fun isAlwaysOn(): Boolean = false

    override fun isLockdownEnabled(): Boolean = false

    override fun setState(tunnel: Tunnel, state: Tunnel.State, config: Config?): Tunnel.State {
        val wanted = if (state == Tunnel.State.TOGGLE) Tunnel.State.of(currentTunnel != tunnel) else state
        if (wanted == getState(tunnel) && config == currentConfig) return wanted
        if (wanted == Tunnel.State.UP) {
            if (config == null) throw BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG)
            if (VpnService.prepare(context) != null) throw BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED)
            // One tunnel at a time: a running one goes down first.
            currentTunnel?.takeIf { it != tunnel }?.onStateChange(Tunnel.State.DOWN)
            currentTunnel = tunnel
            currentConfig = config
        } else if (currentTunnel == tunnel) {
            currentTunnel = null
            currentConfig = null
        }
        tunnel.onStateChange(wanted)
        return wanted
    }
}
