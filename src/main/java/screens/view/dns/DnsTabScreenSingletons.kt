/*
 * Holds the two nested-navigator content lambdas in one object, so the same instances reach
 * Navigator on every recomposition; both animate screen changes with SlideTransition.
 */
package screens.view.dns

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.transitions.SlideTransition

internal object DnsTabScreenSingletons {

    val windowsNavigatorContent: @Composable (Navigator) -> Unit = { navigator ->
        SlideTransition(navigator)
    }

    val androidNavigatorContent: @Composable (Navigator) -> Unit = { navigator ->
        SlideTransition(navigator)
    }
}
