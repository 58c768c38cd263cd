/*
 * Serializable holder for a single nullable confirmCode string, null by default.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseRegisterDto(
    var confirmCode: String? = null
)
