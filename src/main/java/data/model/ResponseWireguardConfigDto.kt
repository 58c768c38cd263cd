/*
 * Carries one WireGuard tunnel configuration as serializable data: keys, addresses, MTU, DNS,
 * endpoint, keepalive and the related server, each nullable.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
class ResponseWireguardConfigDto(
    val id: String?,
    val endpointPublicKey: String?,
    val addresses: String?,
    val privateKey: String?,
    val presharedKey: String?,
    val mtu:Int?,
    val allowedIPs: String?,
    val dns: String?,
    val persistentKeepalive: Long?,
    val endpoint: String?,
    val server: ResponseServerDto?
)
