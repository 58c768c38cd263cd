/*
 * Serializable refresh-token request body; the null default lets decoding succeed without the
 * field.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestRefreshTokenDto (
    var refreshToken: String? = null
)
