/*
 * Shows a form that asks for an email address, has the view model check it, and routes the user
 * based on the state that comes back. Content gets CheckRegisterViewModel through Voyager's Koin
 * integration and collects its uiState, starting from Create. It draws the form with screen(),
 * then reacts to the current state. IsRegistered and IsNotConfirmed replace this screen with
 * LoginScreen or ConfirmedScreen. NotExist and NotValid put a localized message into
 * viewModel.errorDiscription, which the form shows under the field. The form and the view model
 * share email, isError, errorDiscription and progress, and screen() needs viewModel to be assigned
 * first.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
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
import screens.view.confirmed.ConfirmedScreen
import screens.view.login.LoginScreen
import screens.view.register.RegisterScreen

import utils.AppUserManager

/**
 * Every transition goes through the injected navigator as pop followed by push. This replaces the
 * current screen, so going back does not return here.
 */
class CheckRegisterScreen(
    val navigator: Navigator
) : Screen {
    /**
     * Assigned at the start of each Content composition. screen() and the state branches read it,
     * so calling screen() before Content would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CheckRegisterViewModel

    @Composable
    override fun Content() {
        // This assignment must stay before screen() and the when block below, because both
        // dereference viewModel.
        viewModel = getScreenModel<CheckRegisterViewModel>()
        // Create is the initial value, so before the flow emits nothing navigates and no message
        // is set.
        val uiState by viewModel.uiState.collectAsState(CheckRegisterUIState.Create)
        // The form is drawn in every state, including the ones that navigate away, so it stays
        // composed until the new screen takes over.
        screen()
        // This block runs on every recomposition while uiState holds a value; the navigation in it
        // runs once per state, in an effect. Create and any other state fall through to the empty else.
        when (uiState) {
            is CheckRegisterUIState.IsRegistered -> LaunchedEffect(uiState) {
                // Keyed on uiState, so the pop and push run once per new state value, not on every
                // recomposition. The typed email is handed to LoginScreen.
                navigator.pop()
                navigator.push(LoginScreen(navigator, viewModel.email.value))
            }

            is CheckRegisterUIState.NotExist -> {
                // The message is resolved here because stringResource is composable and can only
                // be called during composition. It is written on every recomposition while the
                // state is NotExist.
                viewModel.errorDiscription.value = stringResource(Res.string.email_notregistered)
            }

            is CheckRegisterUIState.NotValid -> {
                // Same as NotExist, but uses the invalid-format message instead.
                viewModel.errorDiscription.value = stringResource(Res.string.email_notvalid)
            }

            is CheckRegisterUIState.IsNotConfirmed -> LaunchedEffect(uiState) {
                // Keyed like IsRegistered. The stored account password is passed along, and an
                // empty string is used when loadAccountPassword returns null.
                navigator.pop()
                navigator.push(
                    ConfirmedScreen(
                        navigator,
                        viewModel.email.value,
                        AppUserManager.loadAccountPassword() ?: ""
                    ))
            }
            else -> {}
        }
    }

    @Composable
    fun screen() {
        // remember keeps one HazeState across recompositions. The three background layers register
        // with it as sources, and the card below blurs whatever they draw.
        val state = remember { HazeState() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        ) {
            // hazeSource marks the background as content that the card's hazeEffect samples.
            AppBackground(
                modifier = Modifier.hazeSource(state)
            )

            // Drawn at half opacity over the whole area and also registered as a blur source. The
            // blue layer below does the same on the opposite corner.
            BottomLeftRadarBackground(
                color = red,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.5f)
                    .hazeSource(state)
            )

            BottomRightRadarBackground(
                color = blue,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.5f)
                    .hazeSource(state)
            )

            // Placed after the backgrounds in this Box, so it draws on top of them.
            AppTopBarPage(navigator = navigator)
            // Offsets the title and card 75dp down from the top edge of the outer Box.
            Box(
                modifier = Modifier.padding(top = 75.dp),
                contentAlignment = Alignment.Center
            ) {

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppText(
                        text = stringResource(Res.string.check_register),
                        color = AppTheme.color.onBackground,
                        style = MaterialTheme.typography.headlineMedium
                            .copy(fontSize = 23.sp, fontWeight = FontWeight.Bold),
                        fontFamily = utils.AppFont.gothicMediumFont(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 32.dp),
                    )
                    // The card keeps 250dp free on each side and 100dp below. clip comes before
                    // hazeEffect, so the ultraThin charcoalGray blur is confined to the 8dp
                    // rounded shape.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 250.dp,
                                top = 0.dp,
                                end = 250.dp,
                                bottom = 100.dp
                            )
                            .clip(RoundedCornerShape(8.dp))
                            .hazeEffect(state, style = HazeMaterials.ultraThin(charcoalGray))
                        ,
                        contentAlignment = Alignment.Center
                    ) {
                        // Keeps the form between 400dp and 800dp wide, within the space the card's
                        // padding leaves.
                        Column(
                            modifier = Modifier
                                .widthIn(min = 400.dp, max = 800.dp)
                                .padding(start = 30.dp, end = 30.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            AppSpacerV(32.dp)

                            AppText(
                                modifier = Modifier.fillMaxWidth().padding(all = 5.dp),
                                text = stringResource(Res.string.please_enter_email),
                                color = white,
                                fontSize = 12.sp
                            )
                            // Bound to viewModel.email. Each keystroke also resets isError and
                            // empties errorDiscription, so the field's error styling and the
                            // message below clear as soon as the user edits.
                            AppTextFieldWithIcon(
                                value = viewModel.email.value,
                                onValueChange = { newText ->
                                    viewModel.email.value = newText
                                    viewModel.isError.value = false
                                    viewModel.errorDiscription.value = ""
                                },
                                modifier = Modifier
                                    .height(45.dp),
                                label = stringResource(Res.string.email),
                                isError = viewModel.isError.value,
                                icon = vectorResource(Res.drawable.mail),
                            )
                            // Always composed and shows errorDiscription, which is empty unless a
                            // NotExist or NotValid state has filled it.
                            AppText(
                                modifier = Modifier.fillMaxWidth(),
                                text = viewModel.errorDiscription.value,
                                color = errorMuted,
                                fontSize = 12.sp
                            )
                            AppSpacerV(5.dp)
                            // The click only starts checkRegister. Its outcome arrives through
                            // uiState and is handled in Content, not here.
                            AppButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp),
                                text = stringResource(Res.string.login),
                                onClick = {
                                    viewModel.checkRegister()
                                },
                            )
                            AppSpacerV(15.dp)
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                AppText(
                                    text = stringResource(Res.string.dont_have_account),
                                    color = white,
                                    fontSize = 12.sp
                                )

                                AppSpacerV(15.dp)
                                // Replaces this screen with RegisterScreen, using the same pop
                                // then push pattern as the state transitions.
                                AppTextButton(
                                    text = stringResource(Res.string.signup),
                                    modifier = Modifier.padding(bottom = 10.dp),
                                    onClick = {
                                        navigator.pop()
                                        navigator.push(RegisterScreen(navigator))
                                    },
                                )
                            }
                        }

                    }

                }

            }
            // Last child of the outer Box, so the loading indicator draws above everything else.
            // It is driven by viewModel.progress.
            AppLoading(viewModel.progress.value)
        }
    }
}
