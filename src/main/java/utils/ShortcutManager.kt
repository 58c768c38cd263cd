/*
 * Rebuilds the app's two launcher shortcuts so that each one offers the opposite of its service's
 * current state. update reads the activation flags of DnsService and WireGuardService and chooses
 * a label and an intent action for each. It then publishes both shortcuts, which open MainActivity
 * carrying that action.
 */
package utils

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.example.radarpro.MainActivity
import com.example.radarpro.service.dns.DnsService
import com.example.radarpro.service.wireguard.WireGuardService
import org.dustcorps.melrefen.R

object ShortcutManager {
    /**
     * Fixed ids let every update replace the same two shortcuts instead of adding new ones.
     */
    private const val SHORTCUT_DNS_ID = "shortcut_activate_dns"
    private const val SHORTCUT_WIREGUARD_ID = "shortcut_wireguard_dns"

    /**
     * Labels and actions come only from the flags read at call time, so call this again after
     * either service changes state, or the shortcuts go stale.
     */
    fun update(context: Context) {
        val dynamicShortcuts = mutableListOf<ShortcutInfoCompat>()

        val shortcutDNSLabel: String
        val shortcutDNSAction: String
        // When DNS is active, the shortcut offers deactivation; otherwise it offers activation.
        if (DnsService.isActivated()) {
            shortcutDNSLabel = context.getString(R.string.shortcut_deactivate_dns)
            shortcutDNSAction = DnsService.ACTION_DEACTIVATE_DNS
        } else {
            shortcutDNSLabel = context.getString(R.string.shortcut_active_dns)
            shortcutDNSAction = DnsService.ACTION_ACTIVATE_DNS
        }
        // The short and long labels share one string.
        val activateDnsShortcut = ShortcutInfoCompat.Builder(context, SHORTCUT_DNS_ID)
            .setLongLabel(shortcutDNSLabel)
            .setShortLabel(shortcutDNSLabel)
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher_round))
            .setIntent(
                Intent(context, MainActivity::class.java)
                    .setAction(shortcutDNSAction)
            )
            .build()
        dynamicShortcuts.add(activateDnsShortcut)

        val shortcutWireGuardLabel: String
        val shortcutWireGuardAction: String
        // The WireGuard shortcut follows the same rule, using its own flag and actions.
        if (WireGuardService.isActivated) {
            shortcutWireGuardLabel = context.getString(R.string.shortcut_deactivate_wireguard)
            shortcutWireGuardAction = WireGuardService.ACTION_DEACTIVATE
        } else {
            shortcutWireGuardLabel = context.getString(R.string.shortcut_active_wireguard)
            shortcutWireGuardAction = WireGuardService.ACTION_ACTIVATE
        }

        val activateWireGuardInfo = ShortcutInfoCompat.Builder(context, SHORTCUT_WIREGUARD_ID)
            .setLongLabel(shortcutWireGuardLabel)
            .setShortLabel(shortcutWireGuardLabel)
            .setIcon(IconCompat.createWithResource(context,R.mipmap.ic_launcher_round))
            .setIntent(Intent(context, MainActivity::class.java)
                .setAction(shortcutWireGuardAction))
            .build()
        dynamicShortcuts.add(activateWireGuardInfo)

        // Both shortcuts are published together in a single call.
        ShortcutManagerCompat.addDynamicShortcuts(context, dynamicShortcuts)
    }
}
