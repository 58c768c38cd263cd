/*
 * Keeps three ready-made icon lambdas for tunnel settings composables to pass wherever a
 * @Composable () -> Unit slot is expected. Each icon's glyph, size and tint are set once here
 * rather than at each call site.
 */
package screens.view.tunnelSettings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import screens.theme.lilyWhite
import screens.theme.red

internal object TunnelSettingsSingletons {
    /**
     * At 20 dp this is larger than the 16 dp add and remove icons; contentDescription is the text
     * accessibility services announce.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close",
            modifier = Modifier.size(20.dp),
            tint = lilyWhite
        )
    }

    /**
     * Tinted lilyWhite like closeIcon, but sized to match removeIcon.
     */
    val addIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "Add",
            modifier = Modifier.size(16.dp),
            tint = lilyWhite
        )
    }

    /**
     * Same Close glyph as closeIcon, but red, smaller, and announced as "Remove".
     */
    val removeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Remove",
            modifier = Modifier.size(16.dp),
            tint = red
        )
    }

}
