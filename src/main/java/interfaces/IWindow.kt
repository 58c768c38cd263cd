/*
 * A handle to a window that can be shown, hidden or disposed.
 */
package interfaces

interface IWindow {
    fun setVisible(visible: Boolean)

    fun dispose()
}
