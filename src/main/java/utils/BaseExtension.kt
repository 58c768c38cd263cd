/*
 * Formats an integer from 0 to 999 as a three-part version from its decimal digits; for example,
 * 123 becomes "1.2.3" and 45 becomes "0.4.5".
 */
package utils

object BaseExtension {
    fun Int.toVersionString(): String {
        if (this < 0 || this >= 1000) {
            throw IllegalArgumentException("Version integer must be between 0 and 999")
        }

        val major = this / 100
        val minor = (this / 10) % 10
        val patch = this % 10

        return "$major.$minor.$patch"
    }
}
