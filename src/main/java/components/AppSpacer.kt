/*
 * Provides fixed-size blank gaps for layouts: one base spacer sized in both dimensions, plus
 * vertical and horizontal shortcuts that default to 8 dp.
 */
package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AppSpacer(width: Dp = 0.dp, height: Dp = 0.dp) {
    // A zero dimension adds no space along that axis.
    Spacer(Modifier.width(width).height(height))
}

@Composable
fun AppSpacerV(height: Dp = 8.dp) = AppSpacer(0.dp, height)

@Composable
fun AppSpacerH(width: Dp = 8.dp) = AppSpacer(width, 0.dp)
