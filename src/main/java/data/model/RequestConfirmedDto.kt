/*
 * Serializable pair of a username and a code; both nullable, defaulting to null.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestConfirmedDto(
    var username: String? = null,
    var code: String? = null
)
