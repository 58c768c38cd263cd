/*
 * Serializable social entry whose nullable fields all default to null when missing from input.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseSocialsDto(
    var id: String? = null,
    var image: String? = null,
    var link: String? = null,
    var name: String? = null
)
