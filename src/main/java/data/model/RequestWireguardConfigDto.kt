/*
 * A serializable request body whose only field, serverId, is required.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestWireguardConfigDto(
    var serverId: String,
)
