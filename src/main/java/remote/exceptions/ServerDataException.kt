/*
 * Exception whose message is the given text, or a fixed Persian default when null.
 */
package remote.exceptions

class ServerDataException(private val text: String? = null) : Exception() {
    override val message: String
        get() {
            return text ?: "خطا در اطلاعات دریافتی از سرور"
        }

}
