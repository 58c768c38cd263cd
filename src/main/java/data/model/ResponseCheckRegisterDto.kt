/*
 * Carries a registration flag whose null default stays distinct from false.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseCheckRegisterDto(
    var isRegistered: Boolean? = null,
)
