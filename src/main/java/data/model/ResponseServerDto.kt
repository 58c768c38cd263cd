/*
 * Describes one server record for kotlinx.serialization, where every field has a default, so input
 * that lacks a key still decodes.
 */
package data.model

import kotlinx.serialization.Serializable

/**
 * Missing keys leave the constructor fields null, and ping stays -1 unless the input sets it.
 */
@Serializable
data class ResponseServerDto(
    var id: String? = null,
    var ip: String? = null,
    var location: String? = null,
    var active: Boolean? = null,
    var loadPercentage: Int? = null,
    var ipPublic: String? = null,
    var category: ResponseCategoryDto? = null
) {
    // Serialized, but kept out of equals/hashCode/toString/copy
    var ping: Long = -1
}
