/*
 * Defines the DNS tab for a Voyager tab navigator, which hosts a nested navigator whose start
 * screen depends on the app type. The tab holds the outer navigator and hands it to that start
 * screen, so the screen can reach both the outer and the nested navigator. The tab options are
 * built once and remembered across recompositions.
 */
package screens.view.dns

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
import melrefen.composeapp.generated.resources.ic_dnslogo

class DnsTabScreen(
    val navigator: Navigator,
    val appType: AppType,
) : Tab {

    override val options: TabOptions
        @Composable
        get() {
            val title = "DNS"
            val icon = rememberVectorPainter(vectorResource(Res.drawable.ic_dnslogo))

            // This remember has no keys, so it keeps the options from the first composition, and a
            // later change to the title or icon would not be shown.
            return remember {
                TabOptions(
                    index = 1u,
                    title = title,
                    icon = icon
                )
            }
        }

    @Composable
    override fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
        ) {
            // The 50 dp bottom padding keeps the nested screens clear of the bottom strip of the
            // outer box.
            Box(modifier = Modifier.fillMaxSize().padding(bottom = 50.dp)) {
                // Each branch starts its own nested Navigator with a platform-specific start
                // screen and the matching content lambda from DnsTabScreenSingletons.
                when (appType) {
                    AppType.Windows -> Navigator(
                        DnsScreen(navigator = navigator),
                        content = DnsTabScreenSingletons.windowsNavigatorContent,
                    )

                    AppType.Android -> Navigator(
                        AndroidDnsScreen(navigator = navigator),
                        content = DnsTabScreenSingletons.androidNavigatorContent,
                    )
                }

            }
        }
    }
}
