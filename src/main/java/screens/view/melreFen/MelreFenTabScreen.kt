/*
 * Defines a Voyager tab that hosts its own nested navigator, whose first screen depends on the app
 * type. The tab options load a shield icon as a painter and cache the options object. Content
 * stacks two transparent full-size boxes, with the inner box leaving 50dp free at the bottom.
 * Inside it, a child Navigator starts with the Windows or Android screen and the matching
 * slide-transition content. The outer navigator is passed into that screen, so it can still reach
 * the enclosing navigation stack.
 */
package screens.view.melreFen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions

import data.enums.AppType

import org.jetbrains.compose.resources.vectorResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_shield

class MelreFenTabScreen(
    val navigator: Navigator,
    val appType: AppType,
) : Tab {
    override val options: TabOptions
        @Composable
        get() {
            val painter = rememberVectorPainter(vectorResource(Res.drawable.ic_shield))
            // Because remember has no keys, the first TabOptions is kept across recompositions,
            // along with the painter captured at that time.
            return remember { TabOptions(index = 0u, title = "PLUS", icon = painter) }
        }

    @Composable
    override fun Content() {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.Transparent),
        ) {
            // The 50dp bottom padding keeps the nested navigator's screens out of the lowest 50dp
            // of the tab area.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = 50.dp)
                        .background(Color.Transparent),
            ) {
                when (appType) {
                    AppType.Windows ->
                        Navigator(screen = MelreFenScreen(navigator), content = windowsNavigatorContent)

                    AppType.Android -> {
                        Navigator(screen = AndroidMelreFenScreen(navigator), content = androidNavigatorContent)
                    }
                }
            }
        }
    }
}
