/*
 * A serializable request body carrying an optional first and last name.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestUpdateProfileDto(
    var firstname: String? = null,
    var lastname: String? = null,
)
