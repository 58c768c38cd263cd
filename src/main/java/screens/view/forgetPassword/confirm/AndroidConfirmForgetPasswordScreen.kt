/*
 * Shows a form where the user enters a confirmation code and a new password for an account, then
 * moves to the login screen or back to the request screen depending on the result. Content obtains
 * the screen model, copies the username into it, draws the form through screen(), and reacts to
 * uiState by replacing this screen on the navigator. The form reads and writes the model's mutable
 * values (username, confirmCode, newPassword, progress) directly. Its buttons call sendConfirmCode
 * and confirmed on the model, and the outcome of confirmed reaches Content only through uiState. A
 * blurred card sits over layered backgrounds that share one HazeState.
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
import androidx.compose.runtime.getValue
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
import components.BottomLeftRadarBackground
import components.BottomRightRadarBackground
import components.AppButton
import components.AppLoading
import components.AppSpacerV
import components.AppText
import components.AppTextButton
import components.AppTopBarPage
import components.OtpViewDashedLine
import components.PasswordTextField

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials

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
import screens.view.forgetPassword.AndroidForgetPasswordScreen
import screens.view.login.AndroidLoginScreen
import screens.view.register.AndroidRegisterScreen

import utils.AppFont
import utils.Counter

/**
 * Every transition in this screen pops and pushes on this navigator; username is the account being
 * reset, shown on the card and handed to the login screen after a successful confirmation.
 */
class AndroidConfirmForgetPasswordScreen(val navigator: Navigator, val username: String) : Screen {

    /**
     * Assigned at the start of each Content call and read by screen() and the navigation effects,
     * so screen() must only run after Content has set it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ConfirmForgetPasswordViewModel

    @Composable
    override fun Content() {
        // Voyager keeps the model resolved through Koin for this screen, so each recomposition
        // reassigns the same instance rather than creating a new one.
        viewModel = getScreenModel<ConfirmForgetPasswordViewModel>()
        // Until the flow emits, the state is taken as Create, which falls into the else branch
        // below, so the first composition triggers no navigation.
        val uiState by viewModel.uiState.collectAsState(ConfirmForgetPasswordUiState.Create)
        // Runs on every recomposition, so the model's username is reset to the constructor value
        // each pass; this is the value later passed to the login screen.
        viewModel.username.value = username
        // Called only after the model and username are set, because screen() reads both.
        this.screen()
        // Navigation runs in an effect, once per collected state. Popping before
        // pushing replaces this screen, so Back does not return to a finished or failed
        // confirmation.
        when (uiState) {
            is ConfirmForgetPasswordUiState.IsConfirmed -> LaunchedEffect(uiState) {
                navigator.pop()
                navigator.push(AndroidLoginScreen(navigator, viewModel.username.value))
            }
            is ConfirmForgetPasswordUiState.IsNotConfirmed -> LaunchedEffect(uiState) {
                navigator.pop()
                navigator.push(AndroidForgetPasswordScreen(navigator))
            }
            else -> Unit
        }
    }

    @Composable
    fun screen() {
        // One haze state links the blur sources, which are the background layers, to the blur
        // effect on the card; the card blurs whatever was registered with hazeSource behind it.
        val hazeState = remember { HazeState() }
        // Resolved here in composable scope so the countdown callbacks, which run outside
        // composition, can restore the label without calling stringResource.
        val resendText = stringResource(Res.string.resend)
        // Local to this composition, so leaving the screen drops the countdown state and a new
        // visit starts with the resend button enabled.
        val isCountingDown = remember { mutableStateOf(false) }
        // Starts as the resend label and shows the remaining seconds, such as "45s", while a
        // countdown runs.
        val countdownText = remember { mutableStateOf(resendText) }
        // Compose cancels this scope when screen() leaves composition, so any work Counter
        // launches in it stops with the screen.
        val coroutineScope = rememberCoroutineScope()

        // Children are drawn in order: the backgrounds sit at the back, and AppLoading, the last
        // child, is drawn over everything.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        ) {
            AppBackground(
                modifier = Modifier.hazeSource(state = hazeState)
            )
            // Each radar layer is half transparent and is also a haze source, so its colour shows
            // through the card's blur.
            BottomLeftRadarBackground(
                color = red,
                modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state = hazeState)
            )
            BottomRightRadarBackground(
                color = blue,
                modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state = hazeState)
            )
            AppTopBarPage(navigator = navigator)
            Box(modifier = Modifier.align(Alignment.Center), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                    AppText(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                        text = stringResource(Res.string.check_forget_password),
                        style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.W700, fontSize = 23f.sp),
                        textAlign = TextAlign.Center,
                        fontFamily = AppFont.gothicMediumFont(),
                        color = AppTheme.color.onBackground,
                    )
                    // The clip keeps the blur inside the 8 dp rounded corners, and the haze effect
                    // applies a charcoalGray-tinted material over the registered sources.
                    Box(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 50.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .hazeEffect(state = hazeState, style = HazeMaterials.ultraThin(charcoalGray)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Card content is between 400 dp and 800 dp wide, with 30 dp of padding
                        // inside on each side.
                        Column(
                            modifier = Modifier.widthIn(min = 400.dp, max = 800.dp).padding(start = 30.dp, end = 30.dp),
                        ) {
                            AppSpacerV(32.dp)
                            // With a minimum intrinsic height, the row is only as tall as its
                            // children need, so the edit button's fillMaxSize stretches to that
                            // height instead of the whole screen.
                            Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                                Column(modifier = Modifier, horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
                                    AppText(
                                        modifier = Modifier.padding(start = 5.dp, bottom = 5.dp),
                                        text = stringResource(Res.string.email),
                                        color = white,
                                        fontSize = 12f.sp,
                                    )
                                    AppText(
                                        modifier = Modifier.padding(start = 5.dp),
                                        text = viewModel.username.value,
                                        color = white,
                                        fontWeight = FontWeight.W700,
                                        fontSize = 16f.sp,
                                    )
                                }
                                // Uses the same pop-then-push as the IsNotConfirmed path,
                                // returning to the request screen so another username can be
                                // entered without leaving this screen on the back stack.
                                AppTextButton(
                                    text = stringResource(Res.string.edit),
                                    modifier = Modifier.fillMaxSize().padding(start = 5.dp, top = 5.dp),
                                    onClick = {
                                        navigator.pop()
                                        navigator.push(
                                            AndroidForgetPasswordScreen(navigator)
                                        )
                                    },
                                )
                            }
                            AppText(
                                modifier = Modifier.fillMaxWidth().padding(5.dp),
                                text = stringResource(Res.string.please_enter_code),
                                color = white,
                                fontSize = 12f.sp,
                            )
                            Row(
                                modifier = Modifier.fillMaxWidth().align(Alignment.CenterHorizontally),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Column(
                                    modifier = Modifier.padding(end = 5.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Shows four code cells backed by confirmCode and writes every
                                    // edit back to it, so the model already holds the typed code
                                    // when Update is pressed.
                                    OtpViewDashedLine(
                                        otpText = viewModel.confirmCode.value,
                                        otpCount = 4,
                                        showOtp = true,
                                        textStyle = TextStyle(fontWeight = FontWeight.Bold),
                                        textSize = 16.sp,
                                        textColor = white,
                                        onOtpTextChange = { text: String ->
                                            viewModel.confirmCode.value = text
                                        },
                                    )
                                }
                            }
                            AppSpacerV()
                            Column(
                                modifier = Modifier
                            ) {
                                // The send result comes back through the callback passed to
                                // sendConfirmCode rather than through uiState, so the countdown is
                                // started and driven from here.
                                AppButton(
                                    modifier = Modifier.height(45.dp).fillMaxWidth(),
                                    onClick = {
                                        // Disable resending while the countdown runs; a failed send waits a shorter time
                                        viewModel.sendConfirmCode { sent ->
                                            if (sent) {
                                                // For each reported value above zero, the button is
                                                // disabled and labelled with that value, so 45 shows
                                                // "45s". A report of 0 enables the button again and
                                                // restores the resend text.
                                                Counter.startCountdown(coroutineScope, 120) { seconds ->
                                                    isCountingDown.value = seconds > 0
                                                    countdownText.value = if (seconds > 0) "${seconds}s" else resendText
                                                }
                                            } else {
                                                // This handler matches the one above apart from the
                                                // 10-second length, so any change to the label or
                                                // enabling logic must be made in both lambdas.
                                                Counter.startCountdown(coroutineScope, 10) { seconds ->
                                                    isCountingDown.value = seconds > 0
                                                    countdownText.value = if (seconds > 0) "${seconds}s" else resendText
                                                }
                                            }
                                        }

                                    },
                                    enabled = isCountingDown.value.not(),
                                    text = countdownText.value,
                                )
                            }
                            AppText(
                                modifier = Modifier.fillMaxWidth().padding(5.dp),
                                text = stringResource(Res.string.password),
                                color = white,
                                fontSize = 12f.sp,
                            )
                            // isError is true while the text has fewer than 6 characters, which
                            // includes an empty field, so the error shows until the sixth
                            // character is typed.
                            PasswordTextField(
                                modifier = Modifier.fillMaxWidth(),
                                value = viewModel.newPassword.value,
                                onValueChange = { newText: String ->
                                    viewModel.newPassword.value = newText
                                },
                                label = stringResource(Res.string.password),
                                isError = viewModel.newPassword.value.length < 6,
                            )
                            AppSpacerV(10.dp)
                            // Enabled by the exact complement of the field's error rule: 5
                            // characters gives an error and a disabled button, and 6 clears both.
                            // The click only calls confirmed(), and navigation happens only when
                            // uiState becomes IsConfirmed or IsNotConfirmed in Content.
                            AppButton(
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                text = stringResource(Res.string.update),
                                enabled = viewModel.newPassword.value.length >= 6,
                                style = AppTheme.typography.labelLarge,
                                onClick = {
                                    viewModel.confirmed()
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
                                    fontSize = 12f.sp,
                                )
                                AppSpacerV(10.dp)
                                // Replaces this screen with registration, so Back from there does
                                // not return to this reset form.
                                AppTextButton(
                                    text = stringResource(Res.string.signup),
                                    modifier = Modifier.padding(bottom = 5.dp),
                                    onClick = {
                                        navigator.pop()
                                        navigator.push(AndroidRegisterScreen(navigator))
                                    },
                                )
                            }
                        }
                    }
                }

            }
            // Driven by the model's progress value and placed last in the outer Box, so the
            // loading indicator is drawn over the card and backgrounds.
            AppLoading(
                loading = viewModel.progress.value,
            )
        }
    }

}
