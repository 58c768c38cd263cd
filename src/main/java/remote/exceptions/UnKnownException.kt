/*
 * Plain Exception, not an IOException, whose message is always one fixed Persian text.
 */
package remote.exceptions

class UnKnownException : Exception() {
    override val message: String
        get() {
            return "خطای ناشناخته"
        }

}
