/*
 * Exposes one shared IWindowManager reference, which is declared as null.
 */
package utils

import interfaces.IWindowManager

object WindowsPlatformProvider {
    val windowManager: IWindowManager? = null
}
