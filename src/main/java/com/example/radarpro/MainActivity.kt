/*
 * Hosts the Compose UI and toggles the WireGuard tunnel and the DNS service. Each toggle first
 * checks VpnService consent; without it, the system consent screen is launched and its result
 * callback runs the toggle again. Every toggle returns its util's state flow, so callers follow
 * the outcome as it changes.
 */
package com.example.radarpro

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.example.radarpro.service.dns.DnsService
import com.example.radarpro.service.vpn.service.SoftEtherVpnService
import com.example.radarpro.service.wireguard.WireGuardService
import com.example.radarpro.services.dns.DnsUtil
import com.example.radarpro.services.wireguard.WireGuardUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import unnamed.wireguardConfigDto
import utils.CrashHandler
import utils.ServiceMainState

class MainActivity : ComponentActivity() {
    private lateinit var vpnUtil: WireGuardUtil
    private lateinit var dnsUtil: DnsUtil

    /**
     * Registered at construction, since launchers must be registered before the activity is
     * started; RESULT_OK reruns lunchVpn, which then finds consent granted.
     */
    private val requestVpnPermission =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                lunchVpn()
            }
        }
    private val requestNotificationPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> }
    /**
     * Same consent flow as above, rerunning lunchDns.
     */
    private val requestDnsPermission =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                lunchDns()
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(applicationContext))
        setContent {
            App()
        }
        dnsUtil = DnsUtil(applicationContext)
        // The cast holds only while the manifest names AndroidApp as the application class.
        vpnUtil = (application as AndroidApp).vpnUtil
        // A launcher shortcut (utils.ShortcutManager) starts this activity with the action of the
        // service to toggle.
        when (intent?.action) {
            // Either action leads to the same toggle; the current state, not the action, decides
            // on or off.
            WireGuardService.ACTION_ACTIVATE, WireGuardService.ACTION_DEACTIVATE -> lunchVpn()
            DnsService.ACTION_ACTIVATE_DNS, DnsService.ACTION_DEACTIVATE_DNS -> lunchDns()
        }
    }
    /**
     * If DNS is active it is stopped; otherwise it is started, or, lacking consent, the state is
     * left unchanged until the consent callback comes back here.
     */
    fun lunchDns(): StateFlow<ServiceMainState> {
        requestNotificationPermission()

        if (DnsService.isActivated()) {
            dnsUtil.deactivate()
        } else {
            // prepare returns an Intent only while consent is missing, and null once it is
            // granted.
            VpnService.prepare(applicationContext)?.let { intent ->
                requestDnsPermission.launch(intent)
            } ?: run {
                dnsUtil.activate()
            }
        }

        return dnsUtil.state
    }

    /**
     * Stops DNS only when it is running; otherwise it just returns the flow.
     */
    fun deactiveDns(): StateFlow<ServiceMainState> {
        if (DnsService.isActivated()) dnsUtil.deactivate()
        return dnsUtil.state
    }

    /**
     * Connecting counts as not disconnected, so a pending connection is torn down too.
     */
    fun disconnectVpn(): StateFlow<ServiceMainState> {
        if (vpnUtil.state.value != ServiceMainState.Disconnected)
            vpnUtil.deactivate()
        return vpnUtil.state
    }

    /**
     * With consent, the current state picks the action: Disconnected connects with
     * wireguardConfigDto, while Connecting and Connected both deactivate, so a second tap cancels
     * a pending connection.
     */
    fun lunchVpn(): StateFlow<ServiceMainState> {
        requestNotificationPermission()
        VpnService.prepare(applicationContext)?.let { intent ->
            requestVpnPermission.launch(intent)
        } ?: run {
            when (vpnUtil.state.value) {
                ServiceMainState.Disconnected -> {
                    // The new IO scope is not tied to this activity, so destroying the activity
                    // does not cancel the connect work.
                    vpnUtil.startConnect(CoroutineScope(Dispatchers.IO), wireguardConfigDto)
                }

                ServiceMainState.Connecting -> {
                    vpnUtil.deactivate()
                }

                ServiceMainState.Connected -> {
                    vpnUtil.deactivate()
                }
            }
        }
        return vpnUtil.state
    }

    fun getVpnState() = vpnUtil.state.value

    fun getDnsState() = dnsUtil.state.value

    private fun getVpnIntent() =
        Intent(applicationContext, SoftEtherVpnService::class.java)

    /**
     * From API 26 a service started this way must be a foreground service, started with
     * startForegroundService.
     */
    private fun startVpnService(action: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            startForegroundService(getVpnIntent().setAction(action))
        else
            startService(getVpnIntent().setAction(action))
    }

    /**
     * Notification permission is requested at runtime only from API 33; below that nothing is
     * asked.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                )
                != PackageManager.PERMISSION_GRANTED
            )
                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {}
}
