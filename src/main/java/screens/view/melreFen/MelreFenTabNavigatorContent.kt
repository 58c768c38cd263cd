/*
 * Supplies the content lambdas that nested Voyager navigators render; the Windows and Android
 * variants are identical, and each animates screen changes with a slide transition.
 */
package screens.view.melreFen

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

internal val windowsNavigatorContent: @Composable (Navigator) -> Unit =
    @Composable {
        SlideTransition(it)
    }

internal val androidNavigatorContent: @Composable (Navigator) -> Unit =
    @Composable {
        SlideTransition(it)
    }
