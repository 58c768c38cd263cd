/*
 * Serializable update record holding current and minimum version numbers, a link and device type,
 * each nullable and defaulting to null.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseUpdateDto(
    var id: String? = null,
    var currentVersion: Int? = null,
    var minVersion: Int? = null,
    var link: String? = null,
    var deviceType: String? = null,
)
