/*
 * Message returns the supplied text, falling back to a Persian default when none given.
 */
package remote.exceptions

class ServerException(private val text: String? = null) : Exception() {

    override val message: String
        get() {
            return text ?: "خطا در برقراری ارتباط با سرور"
        }

}
