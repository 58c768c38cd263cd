/*
 * Handles taps on status bar controls, which arrive as broadcasts. Two actions stop the VPN or the
 * DNS service through disconnectVpn and deactiveDns. A third action opens MainActivity and then
 * tries to collapse the status bar panel. The action strings in the companion object must match
 * the ones set on the intents that reach this receiver.
 */
package utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.radarpro.MainActivity
import unnamed.deactiveDns
import unnamed.disconnectVpn

class StatusBarBroadcastReceiver : BroadcastReceiver() {
    companion object {
        /**
         * These are vars, so the when branches compare against whatever values they hold at
         * receive time.
         */
        var VPN_DEACTIVATE_CLICK_ACTION =
            "com.example.radarpro.utils.StatusBarBroadcastReceiver.VPN_DEACTIVATE_CLICK_ACTION"
        var DNS_DEACTIVATE_CLICK_ACTION =
            "com.example.radarpro.utils.StatusBarBroadcastReceiver.DNS_DEACTIVATE_CLICK_ACTION"
        var STATUS_BAR_BTN_SETTINGS_CLICK_ACTION =
            "com.example.radarpro.utils.StatusBarBroadcastReceiver.STATUS_BAR_BTN_SETTINGS_CLICK_ACTION"
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An intent with no action logs "null" and matches no branch.
        Log.i("StatusBarBroadcast", intent.action.toString())
        when (intent.action) {
            // Both stop the service through the running MainActivity, whose utils hold the tunnel
            // and the screens' state.
            VPN_DEACTIVATE_CLICK_ACTION -> {
                disconnectVpn()
            }

            DNS_DEACTIVATE_CLICK_ACTION -> {
                deactiveDns()
            }

            STATUS_BAR_BTN_SETTINGS_CLICK_ACTION -> {
                val settingsIntent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK is needed because a receiver's context is not an Activity.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                context.startActivity(settingsIntent)
                try {
                    // The statusbar service and its collapsePanels method are reached by name
                    // through reflection. A null service makes the !! throw, and the catch absorbs
                    // that too.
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
