/*
 * Runs the app's startup screen. It draws a centered spinner, collects the splash view model's UI
 * state and reacts to each state by starting initialization, opening an update progress window,
 * opening a link and exiting, showing a bottom-sheet message, or replacing itself with the main
 * screen. Content must run before the three show functions, because it fills the lateinit view
 * model, navigator and bottom-sheet fields that those functions and their button callbacks read.
 * The sheet buttons call back into the view model, and its next state reaches this screen through
 * the same collection.
 */
@file:OptIn(InternalVoyagerApi::class)

package screens.view.splash

import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator

import components.AppBottomSheetMessage
import components.AppScaffold

import data.model.ResponseUpdateDto

import interfaces.IWindow

import org.jetbrains.compose.resources.stringResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.as_guest
import melrefen.composeapp.generated.resources.continue1
import melrefen.composeapp.generated.resources.current_version
import melrefen.composeapp.generated.resources.exit
import melrefen.composeapp.generated.resources.try_again
import melrefen.composeapp.generated.resources.update
import melrefen.composeapp.generated.resources.update_application
import melrefen.composeapp.generated.resources.update_version

import screens.view.main.MainScreen

import unnamed.exitApplication
import unnamed.openUrl

import utils.BaseExtension
import utils.WindowsPlatformProvider

data object SplashScreen : Screen {
    /**
     * These fields live on a singleton object, so they hold whatever the latest composition of
     * Content assigned, and reading one before Content has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SplashViewModel
    lateinit var navigator: Navigator
    lateinit var bottomSheet: BottomSheetNavigator

    /**
     * The spinner is drawn for every state, so it stays underneath any sheet or window opened
     * below.
     */
    @Composable
    fun screen() {
        // Resolves the screen model for this screen before the scaffold is drawn.
        getScreenModel<SplashViewModel>()
        AppScaffold {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }

    @Composable
    override fun Content() {
        // The fields are reassigned on every recomposition, keeping the callbacks pointed at the
        // current navigator and sheet navigator.
        viewModel = getScreenModel<SplashViewModel>()
        navigator = LocalNavigator.currentOrThrow
        bottomSheet = LocalBottomSheetNavigator.current
        screen()
        // Create is the starting value, so the Create branch runs, and starts init, before the
        // flow has emitted anything.
        val uiState by viewModel.uiState.collectAsState(SplashUiState.Create)
        when (val state = uiState) {
            is SplashUiState.UpdateWindows -> {
                val dialogWindow = remember { mutableStateOf<IWindow?>(null) }
                // Without a key, remember keeps the first destFilePath while this branch stays
                // composed, so a later UpdateWindows state with another path does not change the
                // text.
                val dialogFilePath = remember { mutableStateOf(state.destFilePath) }
                // When windowManager is null, no progress window opens. The window is 400 by 100,
                // and its callback stores the created window in dialogWindow.
                WindowsPlatformProvider.windowManager?.newWindow(
                    {
                        Column(modifier = Modifier.fillMaxSize()) {
                            Text(text = dialogFilePath.value)
                            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                        }
                    },
                    400,
                    100,
                    true,
                    "Updating"
                ) {
                    dialogWindow.value = it
                }
            }
            is SplashUiState.OpenLink -> {
                // This runs directly in composition, not in an effect, and the application exits
                // right after handing the link off.
                openUrl(state.link)
                exitApplication()
            }
            is SplashUiState.GoToMain -> LaunchedEffect(state) {
                navigator.dispose(this@SplashScreen)
                navigator.push(MainScreen(navigator))
            }
            is SplashUiState.ShowDialogUpdate -> {
                showUpdate(state.isForce, state.data, state.localVersion)
            }
            is SplashUiState.Create -> LaunchedEffect(state) {
                viewModel.init()
            }
            is SplashUiState.Error -> {
                showError(state.error.toString())
            }
            is SplashUiState.FailedLogin -> {
                showRetryLogin(state.error.toString())
            }
        }
    }

    @Composable
    fun showUpdate(force: Boolean, data: ResponseUpdateDto, localVersion: String) {
        // A forced update passes no negative label, so the sheet offers only the update button.
        val ignoreButton = if (force) {
            null
        } else {
            stringResource(Res.string.continue1)
        }
        val forceAppendix = if (force) " (Force)" else ""
        // For a forced update this yields, for example, the update text with " (Force)", a blank
        // line, then "current : local" and "update : remote" lines.
        val msg =
            stringResource(Res.string.update_application) + forceAppendix +
                    "\n\n" +
                    stringResource(Res.string.current_version) + " : " + localVersion +
                    "\n" +
                    stringResource(Res.string.update_version) + " : " +
                    with(BaseExtension) { data.currentVersion?.toVersionString() }

        // show is called during composition, so it is called again each time this branch
        // recomposes.
        bottomSheet.show(
            AppBottomSheetMessage(
                message = msg,
                positive = stringResource(Res.string.update),
                negative = ignoreButton,
                onPositive = remember(data) {
                    {
                        bottomSheet.hide()
                        // A missing link is passed on as an empty string.
                        viewModel.processUpdating(data.link ?: "")
                    }
                },
                onNegative = remember {
                    {
                        bottomSheet.hide()
                        // Popping before pushing replaces the splash screen with the main screen
                        // instead of stacking on top of it.
                        navigator.pop()
                        navigator.push(MainScreen(navigator))
                    }
                }
            )
        )
    }

    @Composable
    fun showError(message: String) {
        bottomSheet.show(
            AppBottomSheetMessage(
                message = message,
                positive = stringResource(Res.string.try_again),
                negative = stringResource(Res.string.exit),
                onPositive = remember {
                    {
                        bottomSheet.hide()
                        // Try again restarts from the update check.
                        viewModel.checkUpdate()
                    }
                },
                onNegative = remember {
                    {
                        // The application exit is requested before the sheet is hidden.
                        exitApplication()
                        bottomSheet.hide()
                    }
                }
            )
        )
    }

    @Composable
    fun showRetryLogin(message: String) {
        bottomSheet.show(
            AppBottomSheetMessage(
                message = message,
                positive = stringResource(Res.string.try_again),
                negative = stringResource(Res.string.as_guest),
                onPositive = remember {
                    {
                        bottomSheet.hide()
                        // Try again repeats only the last-login check.
                        viewModel.checkLastLogin()
                    }
                },
                onNegative = remember {
                    {
                        bottomSheet.hide()
                        // Continuing as a guest first clears the account, then replaces the splash
                        // screen with the main screen.
                        viewModel.exitAccount()
                        navigator.pop()
                        navigator.push(MainScreen(navigator))
                    }
                }
            )
        )
    }

}
