/*
 * Lists installed Windows programs that have an executable by reading the uninstall entries in the
 * registry. getInstalledPrograms reads each entry's name, icon and install location. It turns the
 * icon value into a path with cleanExecutablePath and falls back to findExeInInstallLocation. Only
 * entries with a non-blank name and an executable that exists on disk are kept.
 */
package utils

import com.sun.jna.platform.win32.Advapi32Util
import com.sun.jna.platform.win32.WinReg
import java.io.File

object InstalledProgramFinder {

    /**
     * Searched in this order, which decides which duplicate survives the de-duplication at the
     * end.
     */
    private val uninstallKeys = listOf(
        WinReg.HKEY_LOCAL_MACHINE to "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall",
        WinReg.HKEY_LOCAL_MACHINE to "SOFTWARE\\WOW6432Node\\Microsoft\\Windows\\CurrentVersion\\Uninstall",
        WinReg.HKEY_CURRENT_USER to "SOFTWARE\\Microsoft\\Windows\\CurrentVersion\\Uninstall"
    )

    fun getInstalledPrograms(): List<InstalledProgram> {
        val results = mutableListOf<InstalledProgram>()

        for ((rootKey, subKeyPath) in uninstallKeys) {
            runCatching {
                // If a root cannot be read, its outer catch skips that whole root and the next one
                // is tried.
                val subKeys = Advapi32Util.registryGetKeys(rootKey, subKeyPath) ?: return@runCatching
                for (subKey in subKeys) {
                    val fullPath = "$subKeyPath\\$subKey"
                    // Each entry has its own catch, so a failing name read drops that entry and the
                    // loop goes on; a missing icon or install location reads as null.
                    runCatching {
                        val name = Advapi32Util.registryGetStringValue(rootKey, fullPath, "DisplayName")?.trim()
                        val displayIcon = runCatching { Advapi32Util.registryGetStringValue(rootKey, fullPath, "DisplayIcon") }.getOrNull()
                        val installLocation = runCatching { Advapi32Util.registryGetStringValue(rootKey, fullPath, "InstallLocation") }.getOrNull()

                        val iconExe = cleanExecutablePath(displayIcon)

                        // Only search the install directory when the icon path gives no executable
                        val exePath = iconExe ?: findExeInInstallLocation(installLocation)
                        if (!name.isNullOrBlank() && exePath != null && File(exePath).exists()) {
                            results.add(InstalledProgram(name, exePath))
                        }
                    }
                }
            }
        }

        // distinctBy keeps the first entry per path ignoring case, so HKLM entries win over
        // WOW6432Node and then HKCU; the survivors are sorted by name ignoring case.
        return results
            .distinctBy { it.exePath.lowercase() }
            .sortedBy { it.name.lowercase() }
    }

    private fun cleanExecutablePath(path: String?): String? {
        if (path.isNullOrBlank()) return null
        // Icon values may carry an icon index and quotes: "C:\App\app.exe",0 splits at the comma
        // to the quoted path, then loses the quotes to give C:\App\app.exe, while a path to an
        // .ico file returns null.
        val cleaned = path.split(",")[0].removeSurrounding("\"")
        return if (cleaned.endsWith(".exe", ignoreCase = true)) cleaned else null
    }

    private fun findExeInInstallLocation(path: String?): String? {
        if (path.isNullOrBlank()) return null
        val dir = File(path)
        if (!dir.exists() || !dir.isDirectory) return null
        // Returns the first .exe the top-down walk meets, which may lie in a subfolder; which one
        // that is depends on the directory listing order.
        val exeFile = dir.walkTopDown()
            .firstOrNull { it.isFile && it.extension.equals("exe", ignoreCase = true) }
        return exeFile?.absolutePath
    }
}
