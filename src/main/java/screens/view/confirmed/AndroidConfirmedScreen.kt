/*
 * Shows a registration-confirmation screen where the user enters a four-digit code, can ask for it
 * to be resent, and submits it for checking. Content copies the screen's username and password
 * into the ConfirmedViewModel, draws the form through screen, and watches the view model's UI
 * state so that a Confirmed state replaces this screen with the main screen. The form reads the
 * code, username and progress values from the view model and writes typed digits back into its
 * code value. The resend button's label and enabled flag are local Compose state, driven by a
 * countdown that starts only after sendConfirmCode calls back.
 */
package screens.view.confirmed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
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
import components.OtpViewDashedLine
import components.AppTopBarPage
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials
import org.jetbrains.compose.resources.stringResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.check
import melrefen.composeapp.generated.resources.confirm_registration
import melrefen.composeapp.generated.resources.please_enter_code
import melrefen.composeapp.generated.resources.resend
import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.red
import screens.theme.white
import screens.view.main.AndroidMainScreen
import utils.AppFont
import utils.Counter

/**
 * The navigator serves both the top bar and the move to the main screen. The username and password
 * are copied into the view model on every composition of Content.
 */
class AndroidConfirmedScreen(
    val navigator: Navigator,
    val username: String,
    val password: String,
) : Screen {
    /**
     * Assigned at the start of Content before screen reads it, so screen must only run from
     * Content after that assignment.
     */
    lateinit var viewModel: ConfirmedViewModel

    @Composable
    override fun Content() {
        // Voyager's Koin integration scopes the view model to this screen, so recompositions get
        // the same instance back.
        viewModel = getScreenModel<ConfirmedViewModel>()
        // Until the view model's flow emits, the collected state is Create, so the Confirmed check
        // below is false on the first frame.
        val state = viewModel.uiState.collectAsState(ConfirmedUiState.Create)
        // These writes repeat on every recomposition and keep the view model's copies equal to the
        // constructor values. The username shown under "Code sent to" is read back from here.
        viewModel.username.value = username
        viewModel.password.value = password
        screen()
        // The Confirmed check runs during composition, its navigation once, in an effect. Popping
        // before pushing removes this screen, so Back from the main screen does not return to
        // confirmation.
        if (state.value is ConfirmedUiState.Confirmed) LaunchedEffect(state.value) {
            navigator.pop()
            navigator.push(AndroidMainScreen(navigator))
        }
    }

    @Composable
    fun screen() {
        // One blur state is shared across the layout: the three background layers register as
        // sources and the form card applies the effect, so the card frosts whatever the
        // backgrounds draw beneath it.
        val hazeState = remember { HazeState() }
        // Kept as the idle label so the countdown can restore it when it reaches zero.
        val baseStateText = stringResource(Res.string.resend)
        var isCountingDown by remember { mutableStateOf(false) }
        var waiting: String by remember { mutableStateOf(baseStateText) }
        // Countdowns are started in this scope, which Compose cancels when screen leaves the
        // composition.
        val coroutineScope = rememberCoroutineScope()

        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // A Box draws its children in declaration order, so these layers sit behind the title
            // and card declared after them.
            AppBackground(Modifier.hazeSource(hazeState))
            BottomLeftRadarBackground(red, Modifier.fillMaxSize().alpha(0.5f).hazeSource(hazeState))
            BottomRightRadarBackground(blue, Modifier.fillMaxSize().alpha(0.5f).hazeSource(hazeState))
            AppTopBarPage(navigator)

            Box(
                Modifier.align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {

                    AppText(
                        Modifier.fillMaxWidth().padding(bottom = 32.dp),
                        stringResource(Res.string.confirm_registration),
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontWeight = FontWeight.W700,
                            fontSize = 23.sp
                        ),
                        color = AppTheme.color.onBackground,
                        fontFamily = AppFont.gothicMediumFont(),
                        textAlign = TextAlign.Center,
                    )

                    // The 100 dp bottom padding lifts the card above the centre of the column. The
                    // clip keeps the blur inside the rounded corners.
                    Box(
                        modifier = Modifier
                            .padding(20.dp, 0.dp, 20.dp, 100.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .hazeEffect(
                                state = hazeState,
                                style = HazeMaterials.ultraThin(charcoalGray)
                            ),
                        Alignment.Center,
                    ) {
                        Column(
                            Modifier
                                .widthIn(400.dp, 800.dp)
                                .padding(start = 30.dp, end = 30.dp),
                            Arrangement.Top,
                            Alignment.Start
                        ) {

                            AppSpacerV(32.dp)

                            AppText(
                                Modifier
                                    .padding(start = 5.dp, bottom = 5.dp),
                                "Code sent to",
                                color = white, fontSize = 12.sp
                            )
                            AppText(
                                Modifier
                                    .padding(start = 5.dp, bottom = 10.dp),
                                viewModel.username.value,
                                color = white, fontSize = 16.sp
                            )

                            AppText(
                                Modifier
                                    .padding(start = 5.dp, bottom = 5.dp),
                                stringResource(Res.string.please_enter_code),
                                color = white, fontSize = 12.sp
                            )

                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .align(Alignment.CenterHorizontally),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                Column(
                                    modifier = Modifier
                                        .padding(end = 5.dp),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {

                                    // Four cells match the length test on the Check button. Each
                                    // change replaces the view model's code with the full text the
                                    // field reports.
                                    OtpViewDashedLine(
                                        otpText = viewModel.code.value,
                                        otpCount = 4,
                                        showOtp = true,
                                        textColor = white,
                                        textSize = 16.sp,
                                        textStyle = TextStyle(
                                            fontWeight = FontWeight.Bold
                                        ),
                                        onOtpTextChange = { viewModel.code.value = it }
                                    )
                                }
                            }

                            AppSpacerV(10.dp)

                            Column(Modifier, Arrangement.Top, Alignment.Start) {

                                // The label is either the resend text or the seconds left. The
                                // button is disabled only while isCountingDown is true, and that
                                // flag is set only inside the countdown callbacks below.
                                AppButton(
                                    Modifier.height(45.dp).fillMaxWidth(),
                                    waiting,
                                    enabled = !isCountingDown,
                                    onClick = {
                                        viewModel.sendConfirmCode { resend ->
                                            if(resend) {
                                                // A true result from sendConfirmCode starts a
                                                // countdown from 60, otherwise from 10. For each
                                                // value the callback receives, a value above zero
                                                // disables the button and shows the number with an
                                                // "s" (45 gives "45s"). Zero re-enables the button
                                                // and restores the resend label.
                                                Counter.startCountdown(coroutineScope, 60) {
                                                    isCountingDown = it > 0
                                                    waiting = if(it > 0) "${it}s" else baseStateText
                                                }
                                            } else {
                                                // This is the same callback as in the 60 case, so a
                                                // false result still locks the button, only for a
                                                // shorter span.
                                                Counter.startCountdown(coroutineScope, 10) {
                                                    isCountingDown = it > 0
                                                    waiting = if(it > 0) "${it}s" else baseStateText
                                                }
                                            }
                                        }
                                    }
                                )
                            }

                            AppSpacerV(10.dp)

                            // Enabled only when exactly four characters are entered; "123" keeps
                            // it disabled. The click hands confirmation to the view model, whose
                            // Confirmed state then drives the navigation in Content.
                            AppButton(
                                Modifier.fillMaxWidth().height(50.dp),
                                stringResource(Res.string.check),
                                enabled = viewModel.code.value.length == 4,
                                style = AppTheme.typography.labelLarge,
                                onClick = {
                                    viewModel.confirmed()
                                }
                            )

                            AppSpacerV(30.dp)

                        }
                    }
                }
            }

            // Declared last in the outer Box, so the loading overlay, driven by the view model's
            // progress value, is drawn above everything else.
            AppLoading(viewModel.progress.value)
        }
    }
}
