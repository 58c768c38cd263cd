/*
 * Models an operation's state as success with optional data, an error with a code, or loading.
 */
package data.model

sealed class ResultModel<out T> {
    data class Success<out T>(val data: T?) : ResultModel<T>()
    data class Error(val error: Any,var errorCode:Int=-1) : ResultModel<Nothing>()
    data class Loading(val show: Boolean) : ResultModel<Nothing>()

}
