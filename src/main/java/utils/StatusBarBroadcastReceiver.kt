package utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.radarpro.MainActivity
import com.example.radarpro.services.dns.DnsUtil
import com.example.radarpro.services.wireguard.WireGuardUtil

class StatusBarBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Status-bar buttons must send exactly these action strings to be handled here.
         */
        var VPN_DEACTIVATE_CLICK_ACTION =
            "com.example.radarpro.utils.StatusBarBroadcastReceiver.VPN_DEACTIVATE_CLICK_ACTION"
        var DNS_DEACTIVATE_CLICK_ACTION =
            "com.example.radarpro.utils.StatusBarBroadcastReceiver.DNS_DEACTIVATE_CLICK_ACTION"
        var STATUS_BAR_BTN_SETTINGS_CLICK_ACTION =
            "com.example.radarpro.utils.StatusBarBroadcastReceiver.STATUS_BAR_BTN_SETTINGS_CLICK_ACTION"
    }

    lateinit var dnsUtil: DnsUtil
    lateinit var wireGuardUtil: WireGuardUtil

    override fun onReceive(context: Context, intent: Intent) {
        // Both utils are built fresh from the incoming context on every broadcast.
        dnsUtil = DnsUtil(context)
        wireGuardUtil = WireGuardUtil(context)

        Log.i("StatusBarBroadcast", intent.action.toString())
        when (intent.action) {
            VPN_DEACTIVATE_CLICK_ACTION -> {
                wireGuardUtil.deactivate()
            }

            DNS_DEACTIVATE_CLICK_ACTION -> {
                dnsUtil.deactivate()
            }

            STATUS_BAR_BTN_SETTINGS_CLICK_ACTION -> {
                val settingsIntent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK is required because a receiver's context is not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(settingsIntent)
                try {
                    // collapsePanels is reached through reflection, so it may be missing or
                    // refused on some devices.
                    val statusBarService = context.getSystemService("statusbar")
                    val collapseMethod = statusBarService!!.javaClass.getMethod("collapsePanels")
                    collapseMethod.invoke(statusBarService)
                } catch (e: Exception) {
                    // Collapsing the status bar is best-effort; failures are ignored.
                }
            }
        }
    }
}
