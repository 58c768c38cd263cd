/*
 * Draws the main tabbed layout. A background registered as the haze source is drawn under a
 * transparent Scaffold. The Scaffold's bottom bar holds two tab entries and a profile button, and
 * its body shows the current tab. Each instance holds the AndroidMainScreen, whose navigator,
 * viewModel and LeftNavigationItem it uses, and the AppType, which it passes to both tab screens.
 * The profile button pushes full screens onto screen.navigator. The tab body is rendered by
 * CurrentTab.
 */
package screens.view.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import components.AppBackgroundMain
import components.AppSpacerH
import data.enums.AppType
import dev.chrisbanes.haze.hazeSource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_user
import melrefen.composeapp.generated.resources.profile
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import screens.theme.jetBlack
import screens.theme.silver
import screens.theme.steelGray
import screens.view.checkRegister.AndroidCheckRegisterScreen
import screens.view.dns.DnsTabScreen
import screens.view.profile.AndroidProfileScreen
import screens.view.melreFen.MelreFenTabScreen
import utils.AppUserManager
import utils.LocalHazeState

/**
 * Implementing the composable function type lets an instance be passed wherever TabNavigator
 * content is expected. The navigator parameter of invoke is not read in this body.
 */
class MainTabsContent(
    private val screen: AndroidMainScreen,
    private val type: AppType
) : @Composable (TabNavigator) -> Unit {
    @Composable
    override fun invoke(navigator: TabNavigator) {
        // The background is registered as the haze source so blurred surfaces reading
        // LocalHazeState sample it. It is drawn before the Scaffold so it sits underneath.
        val hazeState = LocalHazeState.current
        AppBackgroundMain(
            modifier = Modifier
                .hazeSource(hazeState),
        )

        // The Scaffold and its container are transparent, so the background drawn before it shows
        // through. Its system-bar and navigation-bar padding keeps the bar and content inside the
        // insets. topBar is left empty.
        Scaffold(
            modifier = Modifier
                .background(Color.Transparent)
                .navigationBarsPadding()
                .systemBarsPadding(),
            topBar = { },
            bottomBar = {
                BottomNavigation(
                    modifier = Modifier
                        .background(
                            jetBlack,
                            RoundedCornerShape(
                                topEnd = 20.dp,
                                topStart = 20.dp,
                            ),
                        )
                        .padding(top = 5.dp),
                    backgroundColor = Transparent,
                    elevation = 0.dp,
                ) {
                    // Matching 40dp spacers at both ends inset the three items from the bar edges.
                    // The bar itself has a transparent background and zero elevation, so only the
                    // jetBlack rounded-top shape from its modifier is visible.
                    AppSpacerH(40.dp)

                    // A new MelreFenTabScreen is built each time this bar recomposes. The trailing
                    // lambda sets the view model title to PLUS, and LeftNavigationItem decides
                    // when it runs.
                    screen.LeftNavigationItem(MelreFenTabScreen(screen.navigator,type)){
                        screen.viewModel.changeTitle("PLUS")
                    }

                    // This tab follows the same pattern for DnsTabScreen, with the title DNS.
                    screen.LeftNavigationItem(DnsTabScreen(screen.navigator,type)){
                        screen.viewModel.changeTitle("DNS")
                    }

                    // Signed-in users open their profile, others the registration check
                    IconButton(
                        {
                            // The token is checked at click time, so the destination follows the
                            // sign-in state when pressed, not when composed.
                            if (AppUserManager.isToken()){
                                screen.navigator.push(AndroidProfileScreen(screen.navigator))
                            }else{
                                screen.navigator.push(AndroidCheckRegisterScreen(screen.navigator))
                            }
                        },
                        Modifier
                            .padding(0.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .pointerHoverIcon(PointerIcon.Hand),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = Transparent,
                            contentColor = silver,
                            disabledContainerColor = Transparent,
                            disabledContentColor = steelGray,
                        ),
                    ) {
                        // The profile string also serves as the icon's content description for
                        // accessibility.
                        Icon(painterResource(Res.drawable.ic_user), stringResource(Res.string.profile))
                    }

                    AppSpacerH(40.dp)
                }
            },
            containerColor = Transparent,
            contentColor = Color.Unspecified,
        ){
            // The content lambda ignores the Scaffold's inner padding and renders only the current
            // tab.
            CurrentTab()
        }
    }
}
