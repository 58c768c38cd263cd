/*
 * Carries an access and refresh token pair, both null unless supplied.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseJwtDto(
    var accessToken: String? = null,
    var refreshToken: String? = null,
)
