/*
 * A serializable request body with four optional, mutable fields for registering a user.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestRegisterDto(
    var firstname: String? = null,
    var lastname: String? = null,
    var username: String? = null,
    var password: String? = null,
)
