/*
 * Defines three serializable tunnel modes, each carrying a readable display label.
 */
package data.enums

import kotlinx.serialization.Serializable

@Serializable
enum class TunnelMode(val label: String) {
    DISABLED("Disabled"),
    WHITELIST("Whitelist"),
    BLACKLIST("Blacklist")
}
