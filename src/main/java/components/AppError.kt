/*
 * Shows a full-screen centered error state, with an optional message above a primary button that
 * passes clicks to the caller's retry callback.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import screens.theme.AppTheme

/**
 * A null message is shown as empty text, and the default onTryAgain does nothing, so the button
 * still renders but has no effect.
 */
@Composable
fun AppError(message: String? = null, onTryAgain: () -> Unit = {}) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // fillMaxWidth together with TextAlign.Center centers the message text even though the
            // column aligns its children to the start.
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = message ?: "",
                color = AppTheme.color.onBackground,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.bodyLarge
            )
            AppSpacerV(20.dp)
            // The full-width Box centers the button horizontally, overriding the column's
            // Alignment.Start for this child.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                AppButtonPrimary(
                    text = "try Again",
                    onClick = onTryAgain
                )
            }
        }
    }
}
