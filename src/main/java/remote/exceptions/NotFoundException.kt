/*
 * IOException built with an empty message, overridden to always return fixed Persian text.
 */
package remote.exceptions

import java.io.IOException

class NotFoundException : IOException("") {

    override val message: String
        get() {
            return "خطا در ارتباط با سرور، سعی مجدد"
        }

}
