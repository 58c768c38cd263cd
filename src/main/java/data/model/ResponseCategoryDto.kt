/*
 * Carries one category's id, name and image; each field defaults to null when absent.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseCategoryDto(
    var id: String? = null,
    var name: String? = null,
    var image: String? = null,
)
