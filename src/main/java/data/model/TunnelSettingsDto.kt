/*
 * Serializable tunnel settings; absent fields decode as disabled mode with no selected apps.
 */
package data.model

import data.enums.TunnelMode
import kotlinx.serialization.Serializable

@Serializable
data class TunnelSettingsDto(
    val mode: TunnelMode = TunnelMode.DISABLED,
    val selectedApps: List<String> = emptyList()
)
