/*
 * Holds two composable lambdas for loading and error placeholders, each drawing a 30 by 30 dp
 * image scaled to fit inside its bounds. Since they are stored once in an object, every caller
 * gets the same lambda instance rather than building a new one.
 */
package screens.view.more

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import components.AppImage

import org.jetbrains.compose.resources.painterResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.pg_error_image
import melrefen.composeapp.generated.resources.pg_loading

object MoreScreenSingletons {
  internal val loadingPlaceholder: @Composable () -> Unit = {
        AppImage(
            modifier = Modifier
                .width(30.dp)
                .height(30.dp),
            painter = painterResource(Res.drawable.pg_loading),
            contentScale = ContentScale.Fit
        )
    }
  /**
   * Same size and scaling as loadingPlaceholder; only the drawable differs.
   */
  internal val errorPlaceholder: @Composable () -> Unit = {
        AppImage(
            modifier = Modifier
                .width(30.dp)
                .height(30.dp),
            painter = painterResource(Res.drawable.pg_error_image),
            contentScale = ContentScale.Fit
        )
    }
}
