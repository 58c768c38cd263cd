/*
 * Checks whether a whole string has the shape of an email address.
 */
package utils

object RegexChecker {
    private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    fun isValidEmail(email: String): Boolean = emailRegex.matches(email)
}
