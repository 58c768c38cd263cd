/*
 * Shows the password step of sign-in for an email chosen on an earlier screen. The constructor's
 * username is written into the view model's email state, shown read-only, and paired with a
 * password field whose length gates the login button. The button calls login(). The view model's
 * uiState flow is collected in Content, and when it turns into LoginUiState.Login the screen is
 * swapped for the main screen. The edit and reset links swap it for the check-register and
 * forget-password screens the same way: pop, then push. The background layers feed one HazeState
 * that the card blurs from, and viewModel must be assigned in Content before screen() reads it.
 */
package screens.view.login

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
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
import components.AppText
import components.AppTextButton
import components.AppTopBarPage
import components.BottomLeftRadarBackground
import components.BottomRightRadarBackground
import components.PasswordTextField

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials

import org.jetbrains.compose.resources.stringResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.check_register
import melrefen.composeapp.generated.resources.edit
import melrefen.composeapp.generated.resources.email
import melrefen.composeapp.generated.resources.forget_password
import melrefen.composeapp.generated.resources.login
import melrefen.composeapp.generated.resources.password
import melrefen.composeapp.generated.resources.please_enter_password
import melrefen.composeapp.generated.resources.reset_password

import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.red
import screens.theme.silver
import screens.theme.white
import screens.view.checkRegister.AndroidCheckRegisterScreen
import screens.view.forgetPassword.AndroidForgetPasswordScreen
import screens.view.main.AndroidMainScreen

import utils.AppFont

/**
 * Holds the navigator so every exit from this screen can replace it, and the username that seeds
 * the view model's email state.
 */
class AndroidLoginScreen(val navigator: Navigator, val username: String = "") : Screen {
    /**
     * Assigned only in Content. Reading it earlier, for example by calling screen() from elsewhere
     * first, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel

    @Composable
    override fun Content() {
        // Voyager's Koin integration resolves a screen model tied to this screen, so
        // recompositions get the same instance and its password and progress state survive.
        viewModel = getScreenModel<LoginViewModel>()
        // LoginUiState.Create is the value until the flow first emits. The delegated read makes
        // Content recompose on every new state.
        val uiState by viewModel.uiState.collectAsState(LoginUiState.Create)
        // Runs on each composition of Content, so the email shown always equals the constructor's
        // username, whatever else wrote to that state.
        viewModel.email.value = username
        // Drawn before the state check, so the form stays visible even while the Login state is
        // being handled.
        screen()

        // Navigation follows, once, in an effect as soon as the state becomes Login.
        when (uiState) {
            is LoginUiState.Login -> LaunchedEffect(uiState) {
                // Popping first removes this screen from the stack, so going back from the main
                // screen does not return to the login form.
                navigator.pop()
                navigator.push(AndroidMainScreen(navigator))
            }

            else -> {}
        }
    }

    @Composable
    fun screen() {
        // remember keeps a single HazeState across recompositions. The three source layers and the
        // card's hazeEffect must share this instance, or the card has nothing to blur.
        val hazeState = remember { HazeState() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Children of this Box draw in order: the background, then the two radar layers, then
            // the top bar and card, with the loading overlay last and on top.
            AppBackground(
                modifier = Modifier
                    .hazeSource(state = hazeState)
            )
            // Both radar layers are half transparent and are also haze sources, so their red and
            // blue tints show through the frosted card.
            BottomLeftRadarBackground(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.5f)
                    .hazeSource(state = hazeState), color = red
            )
            BottomRightRadarBackground(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.5f)
                    .hazeSource(state = hazeState), color = blue
            )
            // The top bar receives the navigator, so any back action it offers runs on the same
            // stack as this screen's buttons.
            AppTopBarPage(navigator)
            Box(modifier = Modifier.align(Alignment.Center), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 32.dp),
                        text = stringResource(Res.string.check_register),
                        color = AppTheme.color.onBackground,
                        fontFamily = AppFont.gothicMediumFont(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 23.sp,
                            fontWeight = FontWeight.Bold
                        ),
                    )
                    // The corners are clipped to 8dp before the blur, so the frosted effect stays
                    // inside the rounded card. The 75dp bottom padding lifts the card above the
                    // centre.
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp, bottom = 75.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .hazeEffect(state = hazeState, style = HazeMaterials.ultraThin(charcoalGray)),
                        contentAlignment = Alignment.Center
                    ) {
                        // The form column stays between 400dp and 800dp wide, and keeps 30dp of
                        // inner padding on each side.
                        Column(
                            modifier = Modifier
                                .widthIn(min = 400.dp, max = 800.dp)
                                .padding(start = 30.dp, end = 30.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            AppSpacerV(32.dp)
                            // IntrinsicSize.Min gives the row the height of its tallest child's
                            // minimum intrinsic height, so the label and value column sets its
                            // height.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(IntrinsicSize.Min),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    AppText(
                                        modifier = Modifier.padding(start = 5.dp, bottom = 5.dp),
                                        text = stringResource(Res.string.email),
                                        color = white,
                                        fontSize = 12.sp
                                    )
                                    // Shows the value written at the top of Content. There is no
                                    // field here to change it; the edit button below is the only
                                    // way to pick another email.
                                    AppText(
                                        modifier = Modifier.padding(start = 5.dp),
                                        text = viewModel.email.value,
                                        color = white,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                            // Replaces this screen with the check-register screen rather than
                            // stacking on it, so back from there does not reopen this form.
                            AppTextButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp),
                                text = stringResource(Res.string.edit),
                                onClick = {
                                    navigator.pop()
                                    navigator.push(AndroidCheckRegisterScreen(navigator))
                                },
                                border = BorderStroke(2.dp, silver)
                            )
                            // Prompt label above the password field, drawn in the same white 12sp
                            // style as the email label.
                            AppText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp),
                                text = stringResource(Res.string.please_enter_password),
                                color = white,
                                fontSize = 12.sp
                            )
                            // Anything shorter than 4 characters
                            // is shown as an error. For example, "abc" (3 characters) is an error
                            // and "abcd" (4 characters) is not.
                            PasswordTextField(
                                value = viewModel.password.value,
                                onValueChange = { viewModel.password.value = it },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(40.dp),
                                label = stringResource(Res.string.password),
                                isError = viewModel.password.value.length < 4,
                            )
                            // Spacing between the password field and the login button.
                            AppSpacerV(10.dp)
                            // Uses the same threshold of 4 as the field's error flag, so the
                            // button is enabled exactly when the field is not in error: "abc"
                            // disables it and "abcd" enables it. The outcome of login() comes back
                            // only through uiState, which Content watches.
                            AppButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp),
                                text = stringResource(Res.string.login),
                                onClick = { viewModel.login() },
                                enabled = viewModel.password.value.length >= 4,
                                style = AppTheme.typography.labelLarge,
                            )
                            // Spacing between the login button and the reset-password section.
                            AppSpacerV(15.dp)
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Centred prompt shown above the reset link.
                                AppText(
                                    text = stringResource(Res.string.forget_password),
                                    color = white,
                                    fontSize = 12.sp
                                )
                                AppSpacerV(15.dp)
                                // Replaces this screen with the forget-password screen by the same
                                // pop-then-push pattern as the edit button.
                                AppTextButton(
                                    modifier = Modifier
                                        .padding(bottom = 10.dp),
                                    text = stringResource(Res.string.reset_password),
                                    onClick = {
                                        navigator.pop()
                                        navigator.push(AndroidForgetPasswordScreen(navigator))
                                    }
                                )
                            }
                        }
                    }
                }
            }
            // Placed last in the outer Box, so the loading indicator driven by the view model's
            // progress value draws above the background, top bar and card.
            AppLoading(viewModel.progress.value)
        }
    }
}
