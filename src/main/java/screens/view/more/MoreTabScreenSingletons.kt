/*
 * Stores one composable that shows a navigator's current screen with slide transitions between
 * screens.
 */
package screens.view.more

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

object MoreTabScreenSingletons {
  internal val navigatorContent: @Composable (Navigator) -> Unit = { navigator ->
        SlideTransition(navigator)
    }
}
