/*
 * Serializable holder for a mutable username, which defaults to null when absent.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckRegisterUserDto(
    var username: String? = null,
)
