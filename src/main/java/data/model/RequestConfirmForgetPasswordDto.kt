/*
 * Serializable holder for a username, confirmation code and new password; each field is nullable
 * and defaults to null.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestConfirmForgetPasswordDto(
    var username: String? = null,
    var confirmCode: String? = null,
    var newPassword: String? = null
)
