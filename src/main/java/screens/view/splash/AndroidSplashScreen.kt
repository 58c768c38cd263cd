/*
 * Shows a centred spinner while SplashViewModel decides where to go, then reacts to each emitted
 * ui state. The state can send the user to the main screen, or open an update link and exit the
 * app. It can also raise a bottom sheet for an update offer, a general error or a failed login.
 * Content re-reads the navigator, bottom sheet, uri handler and view model into shared fields on
 * every composition, and the show helpers' button callbacks use those fields. Those callbacks call
 * back into the view model, whose next state drives the `when` again.
 */
@file:OptIn(InternalVoyagerApi::class)

package screens.view.splash

import cafe.adriel.voyager.core.annotation.InternalVoyagerApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import components.AppBottomSheetMessage
import components.AppScaffold
import data.model.ResponseUpdateDto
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
import screens.view.main.AndroidMainScreen
import unnamed.exitApplication
import utils.BaseExtension.toVersionString

data object AndroidSplashScreen : Screen {
    /**
     * These fields are written at the top of Content, so the show helpers and their callbacks only
     * work after Content has composed. Because this is a singleton object, they keep the values
     * from the latest composition.
     */
    lateinit var navigator: Navigator
    lateinit var bottomSheet: BottomSheetNavigator
    lateinit var uriHandler: UriHandler
    lateinit var viewModel: SplashViewModel

    @Composable
    override fun Content() {
        navigator = LocalNavigator.currentOrThrow
        viewModel = getScreenModel()
        bottomSheet = LocalBottomSheetNavigator.current
        uriHandler = LocalUriHandler.current
        // The spinner is drawn before the state branch, so it stays on screen beneath any sheet
        // shown below.
        screen()
        // The initial value Create makes the first composition start viewModel.init(), once.
        when (val state = viewModel.uiState.collectAsState(SplashUiState.Create).value) {
            is SplashUiState.Create -> LaunchedEffect(state) { viewModel.init() }
            is SplashUiState.GoToMain -> LaunchedEffect(state) {
                // The navigator first releases what it holds for the splash screen, then the main
                // screen is pushed with the same navigator.
                navigator.dispose(this@AndroidSplashScreen)
                navigator.push(AndroidMainScreen(navigator))
            }

            is SplashUiState.UpdateWindows -> {/*ignore*/ }
            is SplashUiState.OpenLink -> {
                // This runs directly during composition rather than inside an effect, and the app
                // is exited right after the link is handed to the uri handler.
                uriHandler.openUri(state.link)
                exitApplication()
            }

            is SplashUiState.ShowDialogUpdate -> {
                showUpdate(
                    isForce = state.isForce,
                    data = state.data,
                    localVersion = state.localVersion,
                )
            }

            // Keyed on the state (it carries the attempt number), so a repeated failure with the
            // same message shows its sheet again instead of being skipped.
            is SplashUiState.Error -> key(state) { showError(state.error.toString()) }
            is SplashUiState.FailedLogin -> key(state) { showRetryLogin(state.error.toString()) }
        }
    }

    @Composable
    fun showUpdate(
        isForce: Boolean,
        data: ResponseUpdateDto,
        localVersion: String,
    ) {
        // Keyed on data, so a new update payload rebuilds the lambda with its own link. A null
        // link is passed to openLink as an empty string.
        val openUpdate = remember(data) {
            {
                bottomSheet.hide()
                viewModel.openLink(data.link ?: "")
            }
        }
        // Skipping pops the splash and pushes the main screen. When isForce is true, txtCancel is
        // null, so the sheet gets no negative label.
        val skipUpdate = remember {
            {
                bottomSheet.hide()
                navigator.pop()
                navigator.push(AndroidMainScreen(navigator))
            }
        }
        val txtCancel = if (isForce) null else stringResource(Res.string.continue1)
        val txtForce = if (isForce) " (Force)" else ""
        val txtUpdate = stringResource(Res.string.update_application) + txtForce
        val txtCurrentVersion = stringResource(Res.string.current_version)
        val txtForceVersion = stringResource(Res.string.update_version)
        // For example, with localVersion "1.2.0" and isForce true, the message is
        // update_application + " (Force)", a blank line, "current_version : 1.2.0", then
        // "update_version : " plus the converted currentVersion. A null currentVersion prints as
        // "null".
        val message = txtUpdate +
                "\n\n$txtCurrentVersion : $localVersion" +
                "\n$txtForceVersion : ${data.currentVersion?.toVersionString()}"
        // The sheet is shown from composition, so it is requested again whenever this branch
        // recomposes.
        bottomSheet.show(
            AppBottomSheetMessage(
                message = message,
                positive = stringResource(Res.string.update),
                onPositive = openUpdate,
                negative = txtCancel,
                onNegative = skipUpdate
            )
        )
    }

    @Composable
    fun showError(message: String) {
        // Try again hides the sheet and restarts the update check, which emits a new state.
        val callbackConfirm = remember {
            {
                bottomSheet.hide()
                viewModel.checkUpdate()
            }
        }
        // Exit calls exitApplication before hiding the sheet.
        val callbackCancel = remember {
            {
                exitApplication()
                bottomSheet.hide()
            }
        }
        bottomSheet.show(
            AppBottomSheetMessage(
                message = message,
                positive = stringResource(Res.string.try_again),
                onPositive = callbackConfirm,
                negative = stringResource(Res.string.exit),
                onNegative = callbackCancel,
            )
        )
    }

    @Composable
    fun showRetryLogin(message: String) {
        // Try again re-runs the last-login check instead of the update check.
        val callbackConfirm = remember {
            {
                bottomSheet.hide()
                viewModel.checkLastLogin()
            }
        }
        // Continuing as a guest signs the account out through the view model, then replaces the
        // splash with the main screen.
        val callbackCancel = remember {
            {
                bottomSheet.hide()
                viewModel.exitAccount()
                navigator.pop()
                navigator.push(AndroidMainScreen(navigator))
            }
        }
        bottomSheet.show(
            AppBottomSheetMessage(
                message = message,
                positive = stringResource(Res.string.try_again),
                onPositive = callbackConfirm,
                negative = stringResource(Res.string.as_guest),
                onNegative = callbackCancel,
            )
        )
    }

    @Composable
    fun screen() {
        getScreenModel<SplashViewModel>()
        // Full-size box centring the progress indicator inside the app scaffold.
        AppScaffold {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
