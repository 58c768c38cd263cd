/*
 * Serializable login request body; the null defaults let decoding succeed when a field is absent.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestLoginDto(
    var username: String? = null,
    var password: String? = null,
)
