/*
 * Builds the desktop main window: a red top bar with a settings action, a left rail of tab items
 * and a right-hand area beside it. Content first loads both screen models into the lateinit
 * fields. It then nests the haze provider, a tab navigator and a Scaffold, and the settings icon
 * pushes SettingsWindow onto the outer navigator, which reads tunnelViewModel and pops itself on
 * close. Rail items set the tab navigator's current tab and count as selected by comparing tab
 * titles, and the same title test picks the icon tint drawn by leftNavigationItemContent and
 * PrimaryTabIcon.
 */
package screens.view.main

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabNavigator

import data.enums.AppType

import dev.chrisbanes.haze.HazeState

import screens.theme.graphite
import screens.theme.red
import screens.view.melreFen.MelreFenTabScreen
import screens.view.melreFen.MelreFenViewModel
import screens.view.tunnelSettings.TunnelSettingsPanel
import screens.view.tunnelSettings.TunnelSettingsViewModel

import unnamed.exitApplication
import unnamed.handleBackPress

import utils.ProvideHazeState

/**
 * The outer navigator: the top bar pushes SettingsWindow onto it, it is handed to every
 * MelreFenTabScreen, and SettingsWindow pops itself from it.
 */
class MainScreen(val navigator: Navigator) : Screen {
    /**
     * Assigned on every composition of Content and again by each LeftNavigationItem; reading it
     * before Content has first composed throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MelreFenViewModel
    /**
     * SettingsWindow can only be pushed from the button that Content composes, so by the time that
     * screen reads this field Content has already assigned it.
     */
    lateinit var tunnelViewModel: TunnelSettingsViewModel

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // Voyager keeps screen models in a store keyed by screen, so each recomposition gets back
        // the same model and does not build a new one.
        viewModel = getScreenModel<MelreFenViewModel>()
        tunnelViewModel = getScreenModel<TunnelSettingsViewModel>()

        // Fixed app type, passed to every MelreFenTabScreen created here.
        val appType = AppType.Windows
        // remember keeps one HazeState across recompositions, so everything inside
        // ProvideHazeState is handed the same object each time.
        val hazeState = remember { HazeState() }
        var showNavbar by remember { mutableStateOf(false) }

        ProvideHazeState(hazeState) {
            // The TabNavigator starts on its own MelreFenTabScreen and the rail item builds
            // another one, but selection compares tab titles rather than instances, so the rail
            // item still shows as selected.
            TabNavigator(
                tab = MelreFenTabScreen(navigator, appType),
            ) {
                // The content lambda applies the Scaffold's top inset and side insets to its Row.
                // calculateLeftPadding with Rtl returns the padding on the right-hand edge, so it
                // serves as the end padding there.
                Scaffold(
                    topBar = {
                        TopAppBar(
                            colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = red),
                            title = {
                                Row {
                                    Text("USB Radar Suite", color = Color.White)
                                }
                            },
                            actions = {
                                IconButton(
                                    onClick = {
                                        navigator.push(SettingsWindow())
                                    }
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Settings,
                                        contentDescription = "Settings",
                                        tint = Color.White
                                    )
                                }
                            }
                        )
                    },
                    content = {
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    top = it.calculateTopPadding(),
                                    start = it.calculateLeftPadding(LayoutDirection.Ltr),
                                    end = it.calculateLeftPadding(LayoutDirection.Rtl)
                                )
                        ) {
                            // Left rail: it sits 10 dp in from the start and bottom edges, keeps
                            // items 1 dp apart, and runs the full height below the top bar.
                            Column(
                                modifier = Modifier
                                    .padding(start = 10.dp, bottom = 10.dp)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.spacedBy(1.dp)
                            ) {
                                // The callback is empty, so a tap on this item does nothing beyond
                                // setting the tab navigator's current tab inside
                                // LeftNavigationItem.
                                LeftNavigationItem(
                                    tab = MelreFenTabScreen(navigator, appType),
                                    onClick = {}
                                )
                            }
                            // The right-hand area takes whatever width the rail leaves.
                            Column(
                                modifier = Modifier.fillMaxSize(),
                            ) {
                                AnimatedVisibility(
                                    visible = false,

                                    ) {
                                    Row() {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.Start,
                                    ) {
                                        SecondaryScrollableTabRow(
                                            selectedTabIndex = 0,
                                            edgePadding = 1.dp,
                                            indicator = {  },
                                            divider = {},
                                            tabs = {
                                        }
                                        )
                                    }

                                        HorizontalDivider(
                                            modifier = Modifier.padding(horizontal = 5.dp),
                                            thickness = 2.dp,
                                            color = graphite
                                        )
                                    }
                                }
                            }
                        }
                    },
                )
            }
            // Back press on the main screen closes the application
            handleBackPress { exitApplication() }

        }
    }

    /**
     * Must be called inside a TabNavigator, because it reads LocalTabNavigator, and inside a
     * Column, because of its ColumnScope receiver. The modifier parameter goes to the inner
     * content, not to the Surface, which always gets a 4 dp start padding.
     */
    @Composable
    fun ColumnScope.LeftNavigationItem(
        tab: Tab,
        color: Color = red,
        modifier: Modifier = Modifier,
        onClick: () -> Unit,
    ) {
            viewModel = getScreenModel<MelreFenViewModel>()
            val tabNavigator =
                LocalTabNavigator.current
            // Comparing titles, not instances, lets a freshly built tab object count as selected.
            // It also means two tabs that share a title would both show as selected.
            val isSelected =
                tabNavigator.current.options.title == tab.options.title
            // On click, the current tab is set before onClick runs, so the callback already sees
            // the new tab; the Surface is graphite when selected and transparent otherwise.
            Surface(
                selected = isSelected,
                color = if (isSelected) graphite else Color.Transparent,
                shape = RoundedCornerShape(10.dp),
                onClick = {
                    tabNavigator.current = tab
                    onClick.invoke()
                },
                modifier = Modifier.padding(start = 4.dp)
            ) {
                // Passing the navigator down lets the content repeat the same title test to choose
                // the icon tint.
                leftNavigationItemContent(modifier = modifier, tab = tab, tabNavigator = tabNavigator)
            }

    }

    /**
     * Pushed by the settings icon of the top bar: the tunnel settings panel, closed by popping it.
     */
    inner class SettingsWindow : Screen {
        /**
         * Reads the outer MainScreen's tunnelViewModel and navigator. Its close action pops the
         * navigator, which returns to MainScreen when this window is on top.
         */
        @Composable
        override fun Content() = TunnelSettingsPanel(viewModel = tunnelViewModel, onClose = { navigator.pop() })
    }
}

/**
 * Content of a rail item (MainScreen and AndroidMainScreen): the tab's icon and title.
 */
@Composable
fun leftNavigationItemContent(modifier: Modifier, tab: Tab, tabNavigator: TabNavigator) {
                // Each item is a fixed 68 dp wide and 100 dp tall cell, so a long title wraps
                // inside the cell and does not widen the rail.
                Column(
                    modifier = modifier
                        .height(100.dp)
                        .width(68.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A tab whose options carry no icon shows only its title.
                    tab.options.icon?.let {
                        // Tint follows the selection test: the selected tab's icon is red, every
                        // other tab's icon is light gray.
                        PrimaryTabIcon(
                            icon = it,
                            isSelected = tabNavigator.current.options.title == tab.options.title,
                            selectedTint = red,
                            unselectedTint = Color.LightGray,
                        )
                    }
                    // The label is always white and centred, whether or not the tab is selected.
                    Text(
                        text = tab.options.title,
                        style = MaterialTheme.typography.labelSmall,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        lineHeight = 2.sp
                    )
                }
}

// The tab icon, tinted by whether its tab is selected.
@Composable
fun PrimaryTabIcon(icon: Painter, isSelected: Boolean, selectedTint: Color, unselectedTint: Color) {
    // contentDescription is null because the title text beside it already names the tab. For
    // example, isSelected = true with selectedTint = red gives a red icon.
    Icon(painter = icon, contentDescription = null, tint = if (isSelected) selectedTint else unselectedTint)
}
