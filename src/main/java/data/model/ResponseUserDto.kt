/*
 * Serializable user record whose fields all default to null, so absent input fields decode as
 * null.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseUserDto(
    var id: String? = null,
    var username: String? = null,
    var createDate: String? = null,
    var firstname: String? = null,
    var lastname: String? = null,
    var image: String? = null,
    var active: Boolean? = null,
)
