/*
 * Renders the second step of a password reset, where the user sees the username the code went to,
 * types a four-character code and a new password, and submits them. Content fetches the view
 * model, copies the constructor username into it, draws the form through screen(), and navigates
 * when the view model's uiState flow leaves Create. The form reads and writes the view model's
 * confirmCode, newPassword, username and progress holders directly. The resend countdown is kept
 * only in state remembered inside screen(). Content must assign viewModel before screen() runs,
 * because screen() reads that lateinit field.
 */
package screens.view.forgetPassword.confirm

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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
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
import components.OtpViewDashedLine
import components.PasswordTextField
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.check_forget_password
import melrefen.composeapp.generated.resources.dont_have_account
import melrefen.composeapp.generated.resources.edit
import melrefen.composeapp.generated.resources.email
import melrefen.composeapp.generated.resources.password
import melrefen.composeapp.generated.resources.please_enter_code
import melrefen.composeapp.generated.resources.resend
import melrefen.composeapp.generated.resources.signup
import melrefen.composeapp.generated.resources.update
import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.red
import screens.theme.white
import screens.view.forgetPassword.ForgetPasswordScreen
import screens.view.login.LoginScreen
import screens.view.register.RegisterScreen
import utils.AppFont
import utils.Counter

/**
 * The navigator is used for every screen change here, and username is the account shown on the
 * form and forwarded to LoginScreen after a successful reset.
 */
class ConfirmForgetPasswordScreen(
    val navigator: Navigator,
    val username: String
):Screen {
    /**
     * Assigned at the start of every Content composition. Reading it before Content has run throws
     * UninitializedPropertyAccessException, so screen() must only be called from Content.
     */
    lateinit var viewModel: ConfirmForgetPasswordViewModel
    @Composable
    override fun Content() {
        // Voyager keeps one screen model per screen instance, so recompositions get back the same
        // view model and keep its state.
        viewModel = getScreenModel()
        // Create is the value before the flow's first emission, so the first frame always renders
        // the form without navigating.
        val state = viewModel.uiState.collectAsState(initial = ConfirmForgetPasswordUiState.Create)
        // Runs on every recomposition, so any other value put into viewModel.username is replaced
        // by the constructor value the next time Content recomposes.
        viewModel.username.value = username
        // The form is drawn before the state is checked, so it stays visible while a navigation
        // effect is pending.
        screen()

        // Navigation runs in an effect, once each time the flow emits a non-Create state.
        // IsConfirmed replaces this screen with LoginScreen, and IsNotConfirmed sends the user back
        // to ForgetPasswordScreen.
        when (state.value) {
            is ConfirmForgetPasswordUiState.IsConfirmed -> LaunchedEffect(state.value) {
                // Popping first keeps this screen off the back stack, so Back from the login
                // screen does not return to the reset form.
                navigator.pop()
                navigator.push(LoginScreen(navigator,viewModel.username.value))
            }
            is ConfirmForgetPasswordUiState.IsNotConfirmed -> LaunchedEffect(state.value) {
                // Same pop-then-push pattern, so the user restarts the reset instead of stacking a
                // second form.
                navigator.pop()
                navigator.push(ForgetPasswordScreen(navigator))
            }
            // No navigation: the user stays on the form.
            ConfirmForgetPasswordUiState.Create ->{

            }
        }
    }
    @Composable
    fun screen(){
        // One remembered HazeState links the three background layers, registered with hazeSource,
        // to the card below, which blurs them through hazeEffect.
        val state = remember { HazeState() }

        // stringResource is composable and cannot be called inside the click or countdown lambdas,
        // so the resend label is read here and reused to restore the button text when a countdown
        // ends.
        val resendConfirmCode = stringResource(Res.string.resend)
        // True while a countdown is above zero, and used to disable the resend button.
        val isCountingDown = remember { mutableStateOf(false) }
        // Holds either the resend label or the remaining count, for example "45s".
        val resendText = remember { mutableStateOf(resendConfirmCode) }
        // The countdown coroutines run in this composition-bound scope, so they are cancelled when
        // the screen leaves composition.
        val scope: CoroutineScope = rememberCoroutineScope()
        // Children are drawn in order, so the backgrounds sit at the bottom and AppLoading,
        // declared last, covers everything else.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        ) {
            AppBackground(modifier = Modifier.hazeSource(state))
            // Both radar layers are drawn at half opacity, and each is also a blur source for the
            // card.
            BottomLeftRadarBackground(color = red, modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state))
            BottomRightRadarBackground(color = blue, modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state))

            // The top bar receives the same navigator, so its actions work on this screen's back
            // stack.
            AppTopBarPage(navigator)

            Box(modifier = Modifier.padding(top = 25.dp), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    //header

                    AppText(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                        text = stringResource(Res.string.check_forget_password),
                        color = AppTheme.color.onBackground,
                        fontFamily = AppFont.gothicMediumFont(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 23.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    // The 250.dp inset on each side takes 500.dp from the card's width. The clip
                    // comes before hazeEffect, so the blur follows the 8.dp rounded corners.
                    Box(modifier = Modifier.padding(start = 250.dp,end = 250.dp, bottom = 50.dp).clip(
                        RoundedCornerShape(8.dp)
                    ).hazeEffect(state, style = HazeMaterials.ultraThin(charcoalGray)), contentAlignment = Alignment.Center) {
                        // The content column stays between 400.dp and 800.dp wide, whatever width
                        // the outer padding leaves.
                        Column(modifier = Modifier.widthIn(min = 400.dp, max = 800.dp).padding(start = 30.dp, end = 30.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                            AppSpacerV(height = 10.dp)
                            //confirm code msg
                            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                                Column( verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                    //username
                                    AppText(
                                        modifier = Modifier.padding(start = 5.dp,bottom = 5.dp),
                                        text = stringResource(Res.string.email), color = white, fontSize = 12.sp)

                                    // Shows the username that Content copied into the view model.
                                    AppText(modifier = Modifier.padding(start = 5.dp), text = viewModel.username.value, color = white, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                                }
                                // IntrinsicSize.Min on the row limits the button's fillMaxSize to
                                // the username column's height. Edit returns to
                                // ForgetPasswordScreen with the same pop-then-push as
                                // IsNotConfirmed.
                                AppTextButton(modifier = Modifier.fillMaxSize().padding(start = 5.dp, top = 5.dp), text = stringResource(Res.string.edit), onClick = {
                                    navigator.pop()
                                    navigator.push(ForgetPasswordScreen(navigator))
                                })
                            }

                            AppText(modifier = Modifier.fillMaxWidth().padding(5.dp), text = stringResource(Res.string.please_enter_code), color = white, fontSize = 12.sp)

                            //confirm code
                            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                                Column(
                                    modifier = Modifier.padding(end = 5.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    //confirm code
                                    OtpViewDashedLine(
                                        otpText = viewModel.confirmCode.value,
                                        otpCount = 4,
                                        showError = false,
                                        onOtpTextChange = { viewModel.confirmCode.value = it },
                                        textColor = white,
                                        textSize = 16.sp,
                                        textStyle = TextStyle(fontWeight = FontWeight.Bold)
                                    )
                                }

                                // Resend asks the view model to send a new code, and the
                                // callback's result picks how long the button stays locked.
                                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                                    //resend code button
                                    AppButton(  modifier = Modifier.height(45.dp).fillMaxWidth(), text = resendText.value, onClick = {
                                        viewModel.sendConfirmCode { isSuccess ->
                                            if (isSuccess) {
                                                // After a successful send the countdown starts at
                                                // 120. Each tick with, say, 37 remaining sets the
                                                // label to "37s" and keeps the button disabled. At 0
                                                // the label goes back to the resend text and the
                                                // button is enabled again.
                                                Counter.startCountdown(scope, 120) { remainingTime ->
                                                    isCountingDown.value = remainingTime > 0
                                                    resendText.value = if (remainingTime > 0) "${remainingTime}s" else resendConfirmCode
                                                }
                                            } else {
                                                // After a failed send the lock is shorter, starting
                                                // at 10, with the same label and enable logic.
                                                Counter.startCountdown(scope, 10) { remainingTime ->
                                                    isCountingDown.value = remainingTime > 0
                                                    resendText.value = if (remainingTime > 0) "${remainingTime}s" else resendConfirmCode
                                                }
                                            }
                                        }

                                    }, enabled = !isCountingDown.value)
                                }
                            }

                            //new password
                            AppText(modifier = Modifier.fillMaxWidth().padding(5.dp), text = stringResource(Res.string.password), color = white, fontSize = 12.sp)

                            // The error flag covers any password under 6 characters, including the
                            // empty starting value. For example, "abc12" (5) is flagged, while
                            // "abc123" (6) clears the flag and enables Update.
                            PasswordTextField(
                                value = viewModel.newPassword.value,
                                onValueChange = { newText ->
                                    viewModel.newPassword.value = newText
                                },
                                modifier = Modifier.fillMaxWidth(),
                                label = stringResource(Res.string.password),
                                isError = viewModel.newPassword.value.length < 6
                            )

                            // The Update button below uses the same 6-character threshold, so the
                            // error flag and the button stay in step; change both together. Its
                            // enabled check ignores the code, and pressing it only calls
                            // viewModel.confirmed(), whose result arrives through uiState.
                            AppSpacerV(10.dp)

                            //update button
                            AppButton(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                text = stringResource(Res.string.update),
                                onClick = {
                                    viewModel.confirmed()
                                },
                                style = AppTheme.typography.labelLarge,
                                enabled = viewModel.newPassword.value.length >= 6
                            )

                            AppSpacerV(15.dp)

                            //dont have account
                            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                                // Offered for users without an account, and unrelated to the reset
                                // itself.
                                AppText(text = stringResource(Res.string.dont_have_account), color = white, fontSize = 12.sp)
                                AppSpacerV(10.dp)
                                // Replaces this screen with RegisterScreen, leaving the reset form
                                // off the back stack.
                                AppTextButton(modifier = Modifier.padding(bottom = 5.dp), text = stringResource(Res.string.signup), onClick = {
                                    navigator.pop()
                                    navigator.push(RegisterScreen(navigator))
                                })
                            }

                        }
                    }
                }
            }

            // Driven by viewModel.progress and drawn last so the loading overlay sits above the
            // form while a request runs.
            AppLoading(viewModel.progress.value)
        }
    }
}
