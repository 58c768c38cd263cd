/*
 * Shows a password-recovery screen where the user enters an email on a frosted card drawn over
 * layered backgrounds, then moves on once the view model reports a result. Content gets the screen
 * model, collects its uiState, draws the form through screen(), and reacts to Exist or NotExist by
 * swapping this screen for another on the navigator stack. screen() reads and writes the view
 * model's email and progress values directly, so Content must assign viewModel before screen()
 * runs. The check button calls checkForgetPassword, and its outcome returns through uiState to
 * drive navigation.
 */
package screens.view.forgetPassword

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
import components.AppTextFieldWithIcon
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
import melrefen.composeapp.generated.resources.check
import melrefen.composeapp.generated.resources.check_forget_password
import melrefen.composeapp.generated.resources.dont_have_account
import melrefen.composeapp.generated.resources.email
import melrefen.composeapp.generated.resources.mail
import melrefen.composeapp.generated.resources.please_enter_email
import melrefen.composeapp.generated.resources.signup
import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.red
import screens.theme.white
import screens.view.forgetPassword.confirm.ConfirmForgetPasswordScreen
import screens.view.register.RegisterScreen
import utils.AppFont
import utils.RegexChecker

/**
 * The navigator is supplied at construction and is used for every pop and push on this screen,
 * including the top bar's.
 */
class ForgetPasswordScreen(val navigator: Navigator): Screen {
    /**
     * Assigned in Content on each composition, before screen() first reads it; reading it earlier
     * would throw because it is lateinit.
     */
    lateinit var viewModel: ForgetPasswordViewModel

    @Composable
    override fun Content() {
        // Voyager's getScreenModel resolves the model through Koin and keeps it for this screen,
        // so recompositions reuse one instance instead of creating a fresh one.
        viewModel = getScreenModel()
        // Create is shown until the flow emits, and it falls into the else branch, so nothing
        // navigates on first display.
        val state = viewModel.uiState.collectAsState(ForgetPasswordUiState.Create)
        // The form is drawn in every state, so it stays visible for the frame in which an Exist or
        // NotExist effect starts.
        screen()
        // Move on once the email check has a result
        when (state.value) {
            is ForgetPasswordUiState.Exist -> LaunchedEffect(state.value) {
                // Popping before pushing replaces this screen, so going back from the confirm
                // screen skips the form; the typed email is passed on as the username.
                navigator.pop()
                navigator.push(ConfirmForgetPasswordScreen(navigator = navigator, username = viewModel.email.value))
            }
            is ForgetPasswordUiState.NotExist -> LaunchedEffect(state.value) {
                // The same replace pattern sends an unknown email to registration instead of the
                // confirm step.
                navigator.pop()
                navigator.push(RegisterScreen(navigator))
            }
            else -> {}
        }
    }
    @Composable
    fun screen() {
        // Remembered so the three background sources and the card's blur share one HazeState
        // across recompositions.
        val state = remember { HazeState() }
        Box(
            Modifier.fillMaxSize().background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        ) {
            // Each of the three background layers registers as a haze source, which is what the
            // card's hazeEffect later blurs behind itself.
            AppBackground(
                modifier = Modifier
                    .hazeSource(state)
            )
            // Drawn at half opacity over the base background; the right-hand layer below does the
            // same in blue.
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
            AppTopBarPage(navigator)
            Box(
                modifier = Modifier.padding(top = 75.dp),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppText(
                        Modifier.fillMaxWidth()
                            .padding(bottom = 32.dp),
                        stringResource(Res.string.check_forget_password),
                        AppTheme.color.onBackground,
                        fontFamily = AppFont.gothicMediumFont(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 23.sp,
                            fontWeight = FontWeight.W700
                        )
                    )
                    // Modifier order matters here: padding is applied first, then clip, then
                    // hazeEffect, so the blur fills only the rounded 8dp card and not the 250dp
                    // side margins.
                    Box(
                        modifier = Modifier
                            .padding(start = 250.dp, top = 0.dp, end = 250.dp, bottom = 100.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .hazeEffect(
                                state = state,
                                style = HazeMaterials.ultraThin(charcoalGray)
                            ), contentAlignment = Alignment.Center
                    ) {
                        // The width stays between 400 and 800dp, and 30dp of padding on each side
                        // leaves 340 to 740dp for the field and button.
                        Column(
                            modifier = Modifier
                                .widthIn(min = 400.dp, max = 800.dp)
                                .padding(start = 30.dp,end = 30.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            AppSpacerV(32.dp)
                            AppText(
                                Modifier.fillMaxWidth()
                                    .padding(5.dp),
                                stringResource(Res.string.please_enter_email),
                                fontSize = 12.sp,
                                color = white
                            )
                            // Each keystroke is written straight into the view model's email,
                            // which also feeds the error flag and the button's enabled state
                            // below.
                            AppTextFieldWithIcon(
                                value = viewModel.email.value,
                                onValueChange = { newText ->
                                    viewModel.email.value = newText
                                },
                                label = stringResource(Res.string.email),
                                icon = vectorResource(Res.drawable.mail),
                                isError = viewModel.email.value?.let {
                                    !RegexChecker.isValidEmail(it)
                                } ?: false,
                                modifier = Modifier
                                    .height(45.dp)
                            )
                            AppSpacerV(10.dp)
                            AppButton(
                                text = stringResource(Res.string.check),
                                modifier = Modifier.fillMaxWidth()
                                    .height(50.dp),
                                enabled = !(viewModel.email.value?.let {
                                    !RegexChecker.isValidEmail(it)
                                } ?: false),
                                style = AppTheme.typography.labelLarge,
                                onClick = { viewModel.checkForgetPassword() }
                            )
                            AppSpacerV(15.dp)
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ){
                                AppText(
                                    text = stringResource(Res.string.dont_have_account),
                                    color = white,
                                    fontSize = 12.sp
                                )
                                AppSpacerV(15.dp)
                                // Signing up uses the same pop-then-push replace as the NotExist
                                // branch, so back does not return to this form.
                                AppTextButton(
                                    stringResource(Res.string.signup),
                                    Modifier.padding(bottom = 10.dp),
                                    onClick = {
                                        navigator.pop()
                                        navigator.push(RegisterScreen(navigator = navigator))
                                    }
                                )
                            }

                        }

                    }
                }
            }
            // Placed last in the outer Box so the loading overlay is drawn above every other
            // layer, driven by the view model's progress value.
            AppLoading(viewModel.progress.value)
        }
    }
}
