// Stand-in for Voyager's bottom-sheet navigator: the only build served (1.0.0-rc03) calls members
// that Compose material 1.12 no longer has. This replacement, in the library's package and compiled
// with the app, has just the members the app calls: the BottomSheetNavigator composable,
// LocalBottomSheetNavigator, show and hide. Back closes an open sheet through the project's own
// internal BackHandler.
package cafe.adriel.voyager.navigator.bottomSheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.internal.BackHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

val LocalBottomSheetNavigator = staticCompositionLocalOf<BottomSheetNavigator> {
    error("BottomSheetNavigator not initialized")
}

/** Shows [content] under a modal sheet whose screen is set by [BottomSheetNavigator.show]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetNavigator(content: @Composable (bottomSheetNavigator: BottomSheetNavigator) -> Unit) {
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val scope = rememberCoroutineScope()
    Navigator(HiddenSheet, onBackPressed = null) { navigator ->
        val bottomSheetNavigator = remember(navigator, sheetState, scope) {
            BottomSheetNavigator(navigator, sheetState, scope)
        }
        CompositionLocalProvider(LocalBottomSheetNavigator provides bottomSheetNavigator) {
            ModalBottomSheetLayout(
                sheetState = sheetState,
                sheetContent = {
                    BackHandler(enabled = sheetState.isVisible, onBack = bottomSheetNavigator::hide)
                    CurrentScreen()
                },
            ) {
                content(bottomSheetNavigator)
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetNavigator internal constructor(
    private val navigator: Navigator,
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) {
    fun show(screen: Screen) {
        navigator.replaceAll(screen)
        scope.launch { sheetState.show() }
    }

    fun hide() {
        scope.launch {
            sheetState.hide()
            navigator.replaceAll(HiddenSheet)
        }
    }
}

private object HiddenSheet : Screen {
    @Composable
    override fun Content() {
        Spacer(Modifier.height(1.dp))
    }
}
