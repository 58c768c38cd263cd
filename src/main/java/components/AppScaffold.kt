/*
 * Wraps a Material 3 Scaffold in the app theme and a full-screen themed background surface, so
 * screens pass only an optional bottom bar and content.
 */
package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import screens.theme.AppTheme
import screens.theme.MelreFenTheme

@Composable
fun AppScaffold(
    bottomBar: (@Composable () -> Unit)? = null,
    content: (@Composable (PaddingValues) -> Unit)? = null
) {
    MelreFenTheme {
        Surface(modifier = Modifier.fillMaxSize(), color = AppTheme.color.background) {
            // Null slots become empty lambdas, because Scaffold requires non-null ones.
            Scaffold(bottomBar = bottomBar ?: {}, content = content ?: {})
        }
    }
}
