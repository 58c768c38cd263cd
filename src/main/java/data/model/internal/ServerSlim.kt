/*
 * Holds a compact server record whose fields all have defaults, so input missing any key still
 * decodes.
 */
package data.model.internal

import kotlinx.serialization.Serializable

/**
 * A missing ping or loadPercentage decodes as 0, but only loadPercentage can also hold null.
 */
@Serializable
data class ServerSlim(
    var id: String? = null,
    var categoryId: String? = null,
    var ipPublic: String? = null,
    var ip: String? = null,
    var name: String? = null,
    var image: String? = null,
    var ping: Int = 0,
    var loadPercentage: Int? = 0
)
