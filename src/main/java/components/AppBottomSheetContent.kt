/*
 * Wraps any composable lambda as a Voyager screen, laying it out in a padded, top-aligned,
 * horizontally centred column.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.core.screen.Screen

/**
 * As a data class, equality depends on both the modifier and the content lambda.
 */
data class AppBottomSheetContent(
    val modifier: Modifier,
    val content: @Composable () -> Unit,
) : Screen {

    @Composable
    override fun Content() {
        BoxWithConstraints(
            modifier = modifier.padding(horizontal = 20.dp, vertical = 10.dp),
        ) {

            // The column's height is the padded box's maximum height minus 60dp, so 500dp
            // available gives a 440dp column.
            Column (
                modifier = Modifier.height(this.maxHeight - 60.dp)
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                content()
            }

    }
    }
}
