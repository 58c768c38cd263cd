/*
 * Drives a WireGuard VPN connection: it builds a config from a server DTO, brings the tunnel up
 * through GoBackend, checks that a host answers a ping, and then starts WireGuardService in the
 * foreground. Every state change goes through setState, which updates the StateFlow, the isActive
 * flag and the EventBus. Listeners on the tunnel and on the service feed into setState as well.
 * startConnect, or connect from a coroutine, brings the tunnel up, and deactivate tears it down
 * again.
 */
package com.example.radarpro.services.wireguard

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.example.radarpro.service.wireguard.WireGuardService
import com.wireguard.android.backend.BackendException
import com.wireguard.android.backend.GoBackend
import com.wireguard.android.backend.Tunnel
import com.wireguard.config.Config
import com.wireguard.config.InetAddresses
import com.wireguard.config.InetEndpoint
import com.wireguard.config.InetNetwork
import com.wireguard.config.Interface
import com.wireguard.config.Peer
import data.model.ResponseWireguardConfigDto
import event_bus.Event
import event_bus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dustcorps.melrefen.R
import utils.PingUtil
import utils.ServiceMainState
import utils.ShortcutManager

class WireGuardUtil(private val context: Context) {

    /**
     * Starts as Disconnected and only setState writes it, so the flow, isActive and the EventBus
     * events stay in step.
     */
    private val _state = MutableStateFlow<ServiceMainState>(ServiceMainState.Disconnected)
    val state: StateFlow<ServiceMainState> = _state.asStateFlow()

    /**
     * Keeps the scope passed to startConnect. When it is null, connect is never launched.
     */
    private var coroutineScope: CoroutineScope? = null
    /**
     * Created on first use, so building this util does no backend work.
     */
    private val backend: GoBackend by lazy { GoBackend(context) }
    /**
     * The same tunnel instance is passed to every UP and DOWN call, so the backend always acts on
     * one tunnel.
     */
    private val tunnel: WireGuardTunnel by lazy { WireGuardTunnel() }

    // Forwards state changes of the tunnel and the service to this util
    private fun registerStateListeners() {
        tunnel.onStateChangeListener {
            setState(it)
        }
        WireGuardService.onStateChangeListener {
            setState(it)
        }
    }
    private fun getIntent(): Intent {
        return Intent(context, WireGuardService::class.java)
    }

    /**
     * True only while the last state passed to setState was Connected.
     */
    var isActive = false

    /**
     * Listeners are registered once per instance, so each new WireGuardUtil adds another listener
     * on WireGuardService.
     */
    init {
        registerStateListeners()
    }

    /**
     * Connecting is set before launching. If coroutineScope is null nothing runs and the state
     * stays Connecting.
     */
    fun startConnect(coroutineScope: CoroutineScope?, dto: ResponseWireguardConfigDto?) {

        setState(ServiceMainState.Connecting)
        this.coroutineScope = coroutineScope

        coroutineScope?.launch {
            addLog("init Game Data")
            addLog("get Kill Switch")
            connect(dto)
        }


    }

    /**
     * Suspends and moves the backend and ping work to Dispatchers.IO. It ends in Connected, or in
     * Disconnected after a parse, backend or ping failure.
     */
    suspend fun connect(dto: ResponseWireguardConfigDto?) {
        addLog("WireGuard -> start connect")


        // A null or incomplete config fails to parse here: nothing was brought up, so the state
        // goes back to Disconnected.
        val conf = try {
            Config.Builder()
                .setInterface(
                    Interface.Builder()
                        .addAddress(InetNetwork.parse(dto?.addresses ?: ""))
                        .parsePrivateKey(dto?.privateKey ?: "")
                        .addDnsServer(InetAddresses.parse(dto?.dns ?: ""))
                        .build()
                )
                .addPeer(
                    Peer.Builder()


                        .addAllowedIps(
                            listOf(
                                InetNetwork.parse(
                                    "0.0.0.0/0"
                                )
                            )
                        )

                        .setEndpoint(InetEndpoint.parse(dto?.endpoint.toString()))
                        .parsePreSharedKey(dto?.presharedKey ?: "")
                        .parsePublicKey(dto?.endpointPublicKey ?: "")
                        .setPersistentKeepalive(
                            dto?.persistentKeepalive?.toInt() ?: 1800
                        )



                        .build()
                )
                .build()
        } catch (e: Exception) {
            handelError(e)
            setState(ServiceMainState.Disconnected)
            return
        }
        addLog("WireGuard -> Config Build")

        withContext(Dispatchers.IO) {
            try {
                addLog("WireGuard ->State Connecting")
                setState(ServiceMainState.Connecting)
                delay(200)
                // Brings the tunnel up with the parsed config. If the backend throws, the catch
                // below takes it down again.
                backend.setState(tunnel,Tunnel.State.UP,conf)
                addLog("WireGuard ->State UP")
                addLog("WireGuard ->start Foreground Service")

                delay(200)
                addLog("WireGuard ->start ping")
                // Try up to five pings before treating the tunnel as unreachable
                var ping = -1L
                // A result of -1 means that attempt got no reply. The system property melrefen.ping
                // names another host to check.
                for (i in 1..5) {
                    // The loop stops at the first answered ping. If all five attempts fail, the
                    // waits between them add about 800 ms.
                    ping = PingUtil.getPing(System.getProperty("melrefen.ping", "google.com"))
                    if (ping != -1L) {
                        break
                    }
                    delay(200)
                }
                if (ping == -1L) {

                    // deactivate launches on its own IO scope, so stopping the service and taking
                    // the tunnel down run alongside the rest of this block.
                    deactivate()
                    addLog("Disconnect -> not ping ${dto?.addresses}")
                    addLog("WireGuard ping -> not ping ${dto?.addresses}")
                    handelError(R.string.connection_vpn_not_reachable)
                    setState(ServiceMainState.Disconnected)
                    return@withContext
                } else {

                    // From Android O on, the service is started with startForegroundService.
                    // Either way it starts only after a ping has succeeded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(getIntent().setAction(WireGuardService.ACTION_ACTIVATE))
                    } else {
                        context.startService(getIntent().setAction(WireGuardService.ACTION_ACTIVATE))
                    }
                    addLog("WireGuard -> Connected")
                    setState(ServiceMainState.Connected)
                    addLog("WireGuard -> success")
                }


            } catch (e: Exception) {
                // Any failure after the config was built takes the tunnel DOWN with a null config
                // before the state is reset.
                backend.setState(tunnel,Tunnel.State.DOWN,null)
                handelError(e)
                setState(ServiceMainState.Disconnected)
            }
        }

    }


    /**
     * Only Exception arguments produce output, and that is their message written to the log. Other
     * values, such as a string resource id, have no effect here.
     */
    private fun handelError(exp: Any?) {
        if (exp is Exception) {
            addLog("handel Error -> ${exp.message}")

            Exception().apply {
                if (!exp.message.isNullOrEmpty()) {
                    Exception(exp.message)
                } else if (!exp.cause?.message.isNullOrEmpty()) {
                    Exception(exp.cause?.message)
                } else if (exp is BackendException) {
                    Exception(exp.reason.name)
                }

            }
        }

    }

    /**
     * Returns at once. The work runs on a new IO scope that is not tied to the scope from
     * startConnect. It stops the service, sets Disconnected, then takes the tunnel down, and a
     * backend failure there is only logged.
     */
    fun deactivate() {
        CoroutineScope(Dispatchers.IO).launch {
            context.stopService(getIntent())

            setState(ServiceMainState.Disconnected)
            try {
                backend.setState(tunnel,Tunnel.State.DOWN,null)
            } catch (e: Exception) {
                handelError(e)
            }
        }
    }

    /**
     * Passes this util's context on to ShortcutManager.
     */
    fun updateShortcut() {
        ShortcutManager.update(context)
    }

    /**
     * Each call logs, recomputes isActive, updates the StateFlow and posts an event. A repeated
     * state still posts an event, even though StateFlow collectors skip equal values.
     */
    fun setState(state: ServiceMainState) {
        addLog("set State -> $state")
        Log.i("set State", state.toString())
        isActive = state == ServiceMainState.Connected
        _state.value = state
        EventBus.post(Event.VpnServiceState(state))

    }

    /**
     * Writes only to Logcat, under the tag "wireguard".
     */
    private fun addLog(str: String) {

        Log.i("wireguard", str)

    }
}
