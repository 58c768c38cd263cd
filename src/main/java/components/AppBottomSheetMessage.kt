/*
 * Renders a Voyager Screen that shows a message on a full-width black panel, with a primary button
 * and an optional secondary button aligned to the right. Labels and callbacks come straight from
 * the constructor, and each click lambda only invokes its matching callback when that callback is
 * non-null.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen

import screens.theme.AppTheme
import screens.theme.jetBlack

/**
 * As a data class, two instances are equal only when the message, both labels and both callback
 * references match.
 */
data class AppBottomSheetMessage(
    val message: String,
    val positive: String,
    val negative: String? = null,
    val onPositive: (() -> Unit)? = null,
    val onNegative: (() -> Unit)? = null
) : Screen {

    @Composable
    override fun Content() {
        Box(
            modifier = Modifier
                .background(jetBlack)
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 25.dp)
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                AppText(
                    modifier = Modifier.fillMaxWidth(),
                    text = message,
                    color = AppTheme.color.onBackground,
                    style = MaterialTheme.typography.titleMedium
                )

                AppSpacerV(50.dp)

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The primary button is always shown, and with a null onPositive a tap does
                    // nothing.
                    AppButtonPrimary(text = positive, onClick = { onPositive?.invoke() })

                    // The spacer is added even without a secondary button, so the primary button
                    // then sits 20.dp in from the right edge.
                    AppSpacerH(20.dp)

                    // Both null and an empty label hide the secondary button, which leaves
                    // onNegative unreachable.
                    if (!negative.isNullOrEmpty()) {
                        AppButton(
                            text = negative,
                            onClick = { onNegative?.invoke() }
                        )
                    }
                }
            }
        }
    }
}
