/*
 * Exposes the DNS service to callers by starting and stopping it through intents and mirroring its
 * state into a StateFlow and the event bus. The init block hooks the service's state callback, so
 * every reported state updates the flow, posts an event and refreshes the shortcuts.
 * switchDnsService asks the service itself whether it is running and then calls activate or
 * deactivate.
 */
package com.example.radarpro.services.dns

import android.content.Context
import android.content.Intent
import android.os.Build
import com.example.radarpro.service.dns.DnsService
import event_bus.Event
import event_bus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import utils.ServiceMainState
import utils.ShortcutManager

class DnsUtil(private val context: Context) {

    /**
     * Holds Disconnected until the service reports a state or the delayed check in activate runs.
     */
    private val _state = MutableStateFlow<ServiceMainState>(ServiceMainState.Disconnected)
    val state: StateFlow<ServiceMainState> = _state.asStateFlow()

    init {
        DnsService.onStateChangeListener {
            setState(it)
            updateShortcut()
        }
    }

    fun isActive(): Boolean {
        return DnsService.isActivated()
    }

    private fun getIntent(): Intent {
        return Intent(context, DnsService::class.java)
    }

    fun activate() {
        // From Android 8.0 a service started from the background must be started with
        // startForegroundService, and the service then has to call startForeground promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(getIntent().setAction(DnsService.ACTION_ACTIVATE_DNS))
        } else {
            context.startService(getIntent().setAction(DnsService.ACTION_ACTIVATE_DNS))
        }

        // The service's state is reported once more 500 ms after the start request (Disconnected
        // if it was stopped again meanwhile); any later service callback overwrites it.
        CoroutineScope(Dispatchers.IO).launch {
            delay(500)
            setState(DnsService.state)
        }
    }

    fun deactivate() {
        // The deactivate action is delivered first so the service can handle it before stopService
        // asks it to stop.
        context.startService(getIntent().setAction(DnsService.ACTION_DEACTIVATE_DNS))
        context.stopService(getIntent())
    }

    fun switchDnsService() {
        // Decides from DnsService.isActivated() rather than from the cached state flow.
        if (isActive()) deactivate() else activate()
    }

    fun updateShortcut() {
        ShortcutManager.update(context)
    }

    private fun setState(state: ServiceMainState) {
        // StateFlow skips a value equal to the current one, but the event is posted on every call,
        // even for a repeated state.
        _state.value = state
        EventBus.post(Event.DnsServiceState(state))
    }

    private fun updateTile() {}

}
