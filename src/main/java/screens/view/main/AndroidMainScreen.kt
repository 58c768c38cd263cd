/*
 * Builds the Android main screen: a tab navigator that opens on the MelreFen tab, wrapped in a
 * shared haze state, where a back press exits the app. Content fetches the view model from Koin
 * and stores it in the screen before any navigation item reads it. Each navigation item marks
 * itself selected by comparing its tab's title with the current tab's title. On click, an item
 * first switches the tab navigator and then runs the caller's onClick. TabNavigationItem draws
 * either a real tab or a plain action button, and each takes an equal share of a row.
 */
package screens.view.main

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import components.AppSpacerV
import components.AppText
import data.enums.AppType
import dev.chrisbanes.haze.HazeState
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_user
import screens.theme.graphite
import screens.theme.red
import screens.view.melreFen.MelreFenTabScreen
import screens.view.melreFen.MelreFenViewModel
import unnamed.exitApplication
import unnamed.handleBackPress
import utils.ProvideHazeState

class AndroidMainScreen(
    val navigator: Navigator
) : Screen {

    /**
     * This is assigned in Content and again in LeftNavigationItem. Reading it before the first
     * Content composition throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MelreFenViewModel

    @Composable
    override fun Content() {
        viewModel = getScreenModel<MelreFenViewModel>()

        // The same fixed type goes to both the starting tab and MainTabsContent, so they agree on
        // the platform.
        val appType = AppType.Android

        // remember keeps one HazeState across recompositions, so ProvideHazeState always provides
        // the same instance.
        val hazeState = remember { HazeState() }

        ProvideHazeState(hazeState) {
            // The outer navigator is passed into the starting tab.
            TabNavigator(MelreFenTabScreen(navigator = navigator, appType = appType)) {
                // MainTabsContent returns a composable function. That function is then invoked
                // with the TabNavigator supplied by this content lambda.
                MainTabsContent(
                    screen = this@AndroidMainScreen,
                    type = appType
                )(it)
            }
            // Back press on the main screen closes the app
            handleBackPress {
                exitApplication()
            }
        }
    }

    @Composable
    fun LeftNavigationItem(
        tab: Tab,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        viewModel = getScreenModel<MelreFenViewModel>()
        val tabNavigator = LocalTabNavigator.current

        // Tabs are matched by title, not by identity. Two different tabs with the same title would
        // both show as selected.
        val selected = tabNavigator.current.options.title == tab.options.title

        val shape = RoundedCornerShape(10.dp)

        // Only the selected item gets the graphite fill. The others stay transparent, so the
        // Surface shows no background.
        val containerColor = if (selected) graphite else Color.Transparent

        // The click sets tabNavigator.current before calling onClick. Any code in onClick that
        // reads the current tab therefore already sees the new one.
        Surface(
            selected = selected,
            onClick = {
                tabNavigator.current = tab
                onClick()
            },
            modifier = Modifier.padding(start = 4.dp),
            shape = shape,
            color = containerColor
        ) {
            leftNavigationItemContent(
                modifier = modifier,
                tab = tab,
                tabNavigator = tabNavigator
            )
        }
    }

    @Composable
    private fun RowScope.TabNavigationItem(
        tab: Tab?,
        selected: Boolean = true,
        color: Color = red,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        text: String? = null,
        onClick: () -> Unit
    ) {
        // The interaction source is remembered so it survives recomposition. Both branches pass
        // indication = null, so taps show no ripple.
        val interactionSource = remember { MutableInteractionSource() }
        val tabNavigator = LocalTabNavigator.current

        // With a tab, the item carries selection state and an animated background. Without one, it
        // is a plain clickable that only runs onClick and never changes tabs.
        val itemModifier = if (tab != null) {
            val isSelected = tabNavigator.current.options.title == tab.options.title
            val backgroundColor = if (isSelected) color else Color.Transparent
            // The colour eases over 250 ms toward its target. Leaving a selected tab fades it from
            // red to transparent, and the newly chosen tab fades in.
            val backgroundColorState by animateColorAsState(
                targetValue = backgroundColor,
                animationSpec = tween(durationMillis = 250)
            )

            // weight(1f) splits the RowScope width equally among the weighted items. For example,
            // four items each take a quarter.
            modifier
                .selectable(
                    selected = isSelected,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = selected,
                    role = Role.Tab,
                    onClick = {
                        tabNavigator.current = tab
                        onClick()
                    }
                )
                .background(backgroundColorState)
                .weight(1f)
        } else {
            // This branch has no selection semantics, so it can never be highlighted. It only
            // forwards the click.
            modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = selected,
                    role = Role.Tab,
                    onClick = onClick
                )
                .background(Color.Transparent)
                .weight(1f)
        }

        Box(
            modifier = itemModifier,
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                if (tab != null) {
                    // Both branches use the same vertical layout: 10 dp, a 32 dp icon, 3 dp, the
                    // label, then 10 dp. This keeps tab and non-tab items the same height.
                    AppSpacerV(10.dp)
                    // The !! requires every tab passed here to define an icon. A tab without one
                    // throws NullPointerException.
                    Icon(
                        painter = tab.options.icon!!,
                        contentDescription = tab.options.title,
                        modifier = Modifier.height(32.dp),
                        tint = Color.White
                    )
                    AppSpacerV(3.dp)
                    AppText(
                        text = tab.options.title,
                        color = Color.White
                    )
                    AppSpacerV(10.dp)
                } else {
                    AppSpacerV(10.dp)
                    // When no icon is given, the ic_user drawable is used instead.
                    Icon(
                        imageVector = icon ?: vectorResource(Res.drawable.ic_user),
                        contentDescription = null,
                        modifier = Modifier.height(32.dp),
                        tint = Color.White
                    )
                    AppSpacerV(3.dp)
                    AppText(
                        text = text ?: "",
                        color = Color.White
                    )
                    AppSpacerV(10.dp)
                }
            }
        }
    }
}
