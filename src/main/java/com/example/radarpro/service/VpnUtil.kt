/*
 * Turns the VPN on or off by starting WireGuardService with an activate or deactivate action, and
 * exposes a read-only state flow for observers that starts at Disconnected.
 */
package com.example.radarpro.service

import android.content.Context
import android.content.Intent
import android.os.Build

import com.example.radarpro.service.wireguard.WireGuardService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import utils.ServiceMainState

class VpnUtil(
    private val context: Context
) {
    /**
     * Only this class holds the mutable flow; outside callers get the read-only view below and
     * cannot change the state.
     */
    private val _state = MutableStateFlow<ServiceMainState>(ServiceMainState.Disconnected)
    val state: StateFlow<ServiceMainState> = _state.asStateFlow()

    /**
     * This is a getter, so each access builds a fresh Intent and the action set in startVpnService
     * never carries over between calls.
     */
    private val vpnIntent
        get() = Intent(context, WireGuardService::class.java)

    fun activate() {
        startVpnService(WireGuardService.ACTION_ACTIVATE)
    }

    fun deactivate() {
        startVpnService(WireGuardService.ACTION_DEACTIVATE)
    }



    private fun startVpnService(intentAction: String) {
        // From O (API 26) on, a foreground start. On that path, the service must call
        // startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(vpnIntent.apply {
                action = intentAction
            })
        } else {
            context.startService(vpnIntent.apply {
                action = intentAction
            })
        }
    }
}
