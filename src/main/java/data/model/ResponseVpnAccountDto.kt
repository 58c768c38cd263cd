/*
 * Carries one VPN account record through kotlinx.serialization, with every field nullable and
 * defaulting to null.
 */
package data.model

import kotlinx.serialization.Serializable

/**
 * The null defaults let decoding succeed when any field is missing from the input.
 */
@Serializable
data class ResponseVpnAccountDto(
    var expireDate: String? = null,
    var id: String?  = null,
    var password: String?  = null,
    var productId: String?  = null,
    var startDate: String? = null,
    var remainingDays: Int? = null,
    var username: String? = null,
    var volumeTraffic: String? = null
)
