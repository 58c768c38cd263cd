/*
 * Holds one found program: its shown name and executable path.
 */
package utils

data class InstalledProgram(
    val name: String,
    val exePath: String
)
