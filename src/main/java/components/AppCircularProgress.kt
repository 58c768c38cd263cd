/*
 * Draws a circular progress indicator inside a Row, centred horizontally and aligned to the top.
 * The two variants differ only in how much space that Row takes: the full one fills the whole
 * available size, the other only the width. Both draw nothing when blockInput is false.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import screens.theme.AppTheme

@Composable
fun AppCircularProgressFull(
    modifier: Modifier = Modifier,
    blockInput: Boolean = true,
    color: Color = AppTheme.color.onPrimary,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    if (blockInput) {
        // The caller's modifier goes to the indicator, not this Row. The Row fills the parent and
        // carries a disabled clickable with an empty handler.
        Row(
            modifier = Modifier.fillMaxSize().clickable(false) {},
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            CircularProgressIndicator(
                modifier = modifier,
                color = color,
                strokeWidth = strokeWidth
            )
        }
    }
}


@Composable
fun AppCircularProgress(
    modifier: Modifier = Modifier,
    blockInput: Boolean = true,
    color: Color = AppTheme.color.onPrimary,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
) {
    if (blockInput) {
        // Same layout as the full variant, but only as wide as the parent, so its height follows
        // the indicator.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(false) {},
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            CircularProgressIndicator(
                modifier = modifier,
                color = color,
                strokeWidth = strokeWidth
            )
        }
    }
}

@Preview
@Composable
fun AppCircularProgressFullPreview() {
    // With all defaults, the preview draws the indicator in the theme's onPrimary colour.
    AppCircularProgressFull()
}

@Preview
@Composable
fun AppCircularProgressPreview() {
    AppCircularProgress()
}
