/*
 * Renders an overlay only when the nullable flag is true, tinting everything beneath and placing a
 * small spinner at the right-center edge.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import screens.theme.AppTheme

// Semi-transparent overlay with a progress indicator, shown above other content while loading.
@Composable
fun AppLoading(loading: Boolean?) {
    // Null and false both render nothing, so an unset state can be passed directly.
    if (loading == true) {
        // Padding comes after the background, so the tint reaches the edges while the spinner sits
        // 25dp in from the right.
        Box(
            contentAlignment = Alignment.CenterEnd,
            modifier = Modifier
                .zIndex(1000f)
                .background(AppTheme.color.background.copy(alpha = .7f))
                .fillMaxSize()
                .padding(horizontal = 25.dp),
        ) {
            AppCircularProgress(Modifier.width(30.dp).height(30.dp), strokeWidth = 1.dp)
        }
    }
}
