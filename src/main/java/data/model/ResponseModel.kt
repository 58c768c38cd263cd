/*
 * Serializable generic envelope with a status code, message, success flag and typed result, each
 * defaulting to null.
 */
package data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseModel<T>(
    var statusCode: Int? = null,
    var message: String? = null,
    var isSuccess: Boolean? = null,
    var result: T? = null
)
