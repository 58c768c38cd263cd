/*
 * Being an IOException, IOException handlers catch it; message is always fixed Persian text.
 */
package remote.exceptions

import java.io.IOException

class UnAuthorizedException : IOException("") {

    override val message: String
        get() {
            return "خطا در احراز هویت"
        }

}
