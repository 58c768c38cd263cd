/*
 * An IOException whose message getter always returns one fixed Persian text.
 */
package remote.exceptions

import java.io.IOException

class NoInternetException : IOException("") {

    override val message: String
        get() {
            return "دستگاه به اینترنت متصل نمی باشد"
        }

}
