package interfaces

import androidx.compose.runtime.Composable

/**
 * Opens a new desktop window showing content; onCreated receives the window once it exists.
 */
interface IWindowManager {
    fun newWindow(
        content: @Composable () -> Unit,
        width: Int,
        height: Int,
        visible: Boolean,
        title: String,
        onCreated: (IWindow) -> Unit
    )
}
