/*
 * Shows an email form that checks whether an address is registered, then sends the user on
 * according to the answer. Content gets the CheckRegisterViewModel, collects its uiState flow and
 * always composes the form through screen(). It then reacts to the current state: a registered
 * address goes to login, an unconfirmed one goes to confirmation, and a not-found or invalid
 * address puts a localized message into the view model's errorDiscription. The form reads and
 * writes the view model's email, isError, errorDiscription and progress values, so viewModel must
 * be assigned before screen() runs. Each navigation pops this screen before pushing the next one,
 * so it is replaced rather than stacked.
 */
package screens.view.checkRegister

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.Navigator

import components.AppBackground
import components.AppButton
import components.AppLoading
import components.AppSpacerV
import components.AppTextButton
import components.AppTextFieldWithIcon
import components.AppText
import components.AppTopBarPage
import components.BottomLeftRadarBackground
import components.BottomRightRadarBackground

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.check_register
import melrefen.composeapp.generated.resources.dont_have_account
import melrefen.composeapp.generated.resources.email
import melrefen.composeapp.generated.resources.email_notregistered
import melrefen.composeapp.generated.resources.email_notvalid
import melrefen.composeapp.generated.resources.login
import melrefen.composeapp.generated.resources.mail
import melrefen.composeapp.generated.resources.please_enter_email
import melrefen.composeapp.generated.resources.signup

import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.errorMuted
import screens.theme.red
import screens.theme.white
import screens.view.confirmed.AndroidConfirmedScreen
import screens.view.login.AndroidLoginScreen
import screens.view.register.AndroidRegisterScreen

import utils.AppFont
import utils.AppUserManager

/**
 * All transitions go through the navigator passed in here. The screen keeps no navigation state of
 * its own.
 */
class AndroidCheckRegisterScreen(val navigator: Navigator) : Screen {

    /**
     * This is assigned at the start of every Content composition, and screen() reads it. Calling
     * screen() before Content has run would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CheckRegisterViewModel


    @Composable
    override fun Content() {
        // Voyager's getScreenModel with Koin gives a model scoped to this screen, so its email,
        // error and progress values survive recomposition.
        viewModel = getScreenModel<CheckRegisterViewModel>()
        // Create is the value used until the flow emits. The delegate recomposes Content on each
        // new state, which re-runs the when below.
        val uiState by viewModel.uiState.collectAsState(CheckRegisterUIState.Create)

        // The form is composed on every pass, whatever the state; the branches below only add
        // navigation (once per state, in an effect) or an error text on top of it.
        screen()

        // Create and any other state fall through to else, leaving only the form on screen.
        when (uiState) {

            is CheckRegisterUIState.IsRegistered -> LaunchedEffect(uiState) {

                // LaunchedEffect is keyed on uiState, so this navigation runs once per distinct
                // state value rather than on every recomposition. The email typed so far is passed
                // on to the login screen.
                navigator.pop()
                navigator.push(AndroidLoginScreen(navigator, viewModel.email.value))
            }

            is CheckRegisterUIState.NotExist -> {

                // stringResource can only be called from a composable, so the localized text is
                // resolved here and written into the view model, where the form's error text reads
                // it.
                viewModel.errorDiscription.value = stringResource(Res.string.email_notregistered)
            }

            is CheckRegisterUIState.NotValid -> {
                // This works the same way as the not-registered case, but with the invalid-format
                // message.
                viewModel.errorDiscription.value = stringResource(Res.string.email_notvalid)
            }

            is CheckRegisterUIState.IsNotConfirmed -> LaunchedEffect(uiState) {

                // This runs once per state value, like the registered branch, and replaces this
                // screen with the confirmation screen.
                navigator.pop()
                // The password comes from AppUserManager's stored account. If nothing is stored it
                // falls back to an empty string, so the constructor always gets a non-null value.
                navigator.push(
                    AndroidConfirmedScreen(
                        navigator = navigator,
                        username = viewModel.email.value,
                        password = AppUserManager.loadAccountPassword() ?: "",
                    )
                )
            }

            else -> {}
        }
    }


    @Composable
    fun screen() {

        // The state is remembered so that every hazeSource layer and the card's hazeEffect share
        // one HazeState across recompositions. The card blurs only what was registered on this
        // same state.
        val state = remember { HazeState() }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopCenter,
        ) {

            // The background is registered as a haze source so that it shows blurred through the
            // card.
            AppBackground(modifier = Modifier.hazeSource(state))

            // The radar layer is drawn at half opacity and also registered as a haze source. That
            // makes it part of what the card blurs.
            BottomLeftRadarBackground(color = red, modifier = Modifier
                .fillMaxSize()
                .alpha(0.5f)
                .hazeSource(state)
            )

            // This mirrors the left radar layer in the other corner and colour, and is also a haze
            // source.
            BottomRightRadarBackground(color = blue, modifier = Modifier
                .fillMaxSize()
                .alpha(0.5f)
                .hazeSource(state)
            )

            // The top bar gets the same navigator, so any back action it takes acts on this
            // screen's stack.
            AppTopBarPage(navigator = navigator)

            Box(
                modifier = Modifier.align(Alignment.Center),
                contentAlignment = Alignment.Center,
            ) {

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    AppText(
                        text = stringResource(Res.string.check_register),
                        color = AppTheme.color.onBackground,
                        fontFamily = AppFont.gothicMediumFont(),
                        textAlign = TextAlign.Center,

                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 23.sp,
                            fontWeight = FontWeight.W700
                        ),

                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 32.dp),
                    )

                    // The modifier order matters here. Padding comes first, so the clip and blur
                    // apply only inside it, and clipping before hazeEffect gives the frosted panel
                    // its rounded corners.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 20.dp,
                                top = 0.dp,
                                end = 20.dp,
                                bottom = 100.dp,
                            )
                            .clip(RoundedCornerShape(8.dp))

                            .hazeEffect(
                                state = state,
                                style = HazeMaterials.ultraThin(containerColor = charcoalGray),
                            ),
                        contentAlignment = Alignment.Center,
                    ) {

                        // The content column is held between 400 and 800 dp wide, whatever the
                        // width of its parent.
                        Column(
                            modifier = Modifier
                                .widthIn(400.dp, 800.dp)
                                .padding(start = 30.dp, end = 30.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            AppSpacerV(32.dp)

                            AppText(
                                text = stringResource(Res.string.please_enter_email),
                                color = white,
                                fontSize = 12.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp),
                            )

                            // Each edit stores the new text and clears both the error flag and the
                            // message. A stale error therefore disappears as soon as the user
                            // types.
                            AppTextFieldWithIcon(
                                value = viewModel.email.value,
                                onValueChange = { newText ->
                                    viewModel.email.value = newText
                                    viewModel.isError.value = false
                                    viewModel.errorDiscription.value = ""
                                },
                                label = stringResource(Res.string.email),
                                isError = viewModel.isError.value,
                                icon = vectorResource(Res.drawable.mail),
                                modifier = Modifier.height(45.dp),
                            )

                            // This text is always composed. It is empty unless a state branch in
                            // Content has written a message.
                            AppText(
                                text = viewModel.errorDiscription.value,
                                color = errorMuted,
                                fontSize = 12.sp,
                                modifier = Modifier.fillMaxWidth(),
                            )

                            AppSpacerV(5.dp)

                            // The click only starts the check. The outcome arrives later through
                            // uiState and is handled in Content.
                            AppButton(
                                text = stringResource(Res.string.login),
                                onClick = {
                                    viewModel.checkRegister()
                                },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp),
                            )

                            AppSpacerV(15.dp)

                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                AppText(
                                    text = stringResource(Res.string.dont_have_account),
                                    color = white,
                                    fontSize = 12.sp,
                                )

                                AppSpacerV(15.dp)

                                // Sign-up swaps this screen for the register screen instead of
                                // stacking on top of it.
                                AppTextButton(
                                    text = stringResource(Res.string.signup),
                                    onClick = {
                                        navigator.pop()
                                        navigator.push(AndroidRegisterScreen(navigator = navigator))
                                    },
                                    modifier = Modifier.padding(bottom = 10.dp),
                                )
                            }
                        }
                    }
                }
            }

            // This is composed last in the outer Box, so the loading indicator draws over the
            // whole form while progress is set.
            AppLoading(loading = viewModel.progress.value)
        }
    }
}
