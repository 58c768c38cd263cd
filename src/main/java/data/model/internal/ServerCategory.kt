/*
 * Serializable server group with nullable id, name and image, and a reassignable server list.
 */
package data.model.internal

import kotlinx.serialization.Serializable

@Serializable
data class ServerCategory(
    val id: String?,
    val name: String?,
    val image: String?,
    var servers: List<ServerSlim>,
)
