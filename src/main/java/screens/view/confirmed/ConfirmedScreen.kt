/*
 * Shows a registration confirmation screen where the user enters a four-character code sent to
 * their username, can request a resend, and submits the code for checking. Content gets the
 * ConfirmedViewModel, copies the constructor's username and password into it, draws screen(), and
 * watches uiState. When uiState becomes Confirmed, it replaces this screen with MainScreen.
 * screen() reads the code, username and progress from the view model and writes typed input back
 * into it, so the view model is the state shared by the code field, the resend button and the
 * check button. The resend button's label and enabled flag live in local remembered state, driven
 * by Counter countdowns.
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
import components.AppButton
import components.AppLoading
import components.AppSpacerV
import components.AppText
import components.AppTopBarPage
import components.BottomLeftRadarBackground
import components.BottomRightRadarBackground
import components.OtpViewDashedLine
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.HazeState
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
import screens.view.main.MainScreen
import utils.AppFont
import utils.Counter

class ConfirmedScreen(
    val navigator: Navigator,
    val username: String,
    val password: String,
) : Screen {
    /**
     * Assigned at the start of Content before screen() runs, and screen() reads it throughout.
     * Calling screen() or touching this property before Content has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ConfirmedViewModel

    @Composable
    override fun Content() {
        // Obtained through Voyager's Koin integration for this screen, so recompositions reuse the
        // same view model and its state instead of starting fresh.
        viewModel = getScreenModel<ConfirmedViewModel>()
        // Create is the value used until the flow emits, so the first frame never takes the
        // Confirmed branch below.
        val uiState by viewModel.uiState.collectAsState(ConfirmedUiState.Create)
        // Reassigned on every recomposition of Content, which keeps the view model holding this
        // screen's credentials before screen() shows the username and before confirmed() can run.
        viewModel.username.value = username
        viewModel.password.value = password
        screen()

        // The effect is keyed to uiState, so it runs once for a given Confirmed value rather than
        // on every recomposition. Popping before pushing leaves MainScreen in this screen's place,
        // so going back does not return to code entry.
        if (uiState is ConfirmedUiState.Confirmed) LaunchedEffect(uiState) {
            navigator.pop()
            MainScreen(navigator).also {
                navigator.push(it)
            }
        }
    }


    @Composable
    fun screen() {
        // Remembered so the same HazeState links the three hazeSource layers below to the
        // hazeEffect on the card across recompositions.
        val hazeState = remember { HazeState() }
        val titleStyle = MaterialTheme.typography.headlineMedium.copy(
            fontSize = 23.sp,
            fontWeight = FontWeight.W700,
        )
        // Resolved during composition because stringResource is composable. The value is kept for
        // the click callbacks to restore the label after a countdown.
        val resend = stringResource(Res.string.resend)
        // True while a resend countdown runs, and the button is enabled only when this is false.
        val isCountingDown = remember {
            mutableStateOf(false)
        }
        // Holds either the plain resend label or a countdown such as "45s", and is the text shown
        // on the resend button.
        val textResend = remember {
            mutableStateOf(resend)
        }

        // Scope tied to this composition, so any countdown started here is cancelled when the
        // screen leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // Children of a Box stack in order, so the background and radar layers are drawn first and
        // the top bar, card and loading overlay sit above them.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopCenter,
        ) {
            AppBackground(
                modifier = Modifier
                    .hazeSource(hazeState),
            )

            BottomLeftRadarBackground(
                color = red,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.5f)
                    .hazeSource(hazeState),
            )
            BottomRightRadarBackground(
                color = blue,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.5f)
                    .hazeSource(hazeState),
            )
            AppTopBarPage(navigator)

            // The 75.dp top padding keeps the title and card below the top bar drawn just above.
            Box(
                modifier = Modifier.padding(top = 75.dp),
                contentAlignment = Alignment.Center,
            ) {

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppText(
                        text = stringResource(Res.string.confirm_registration),
                        modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                        textAlign = TextAlign.Center,
                        fontFamily = AppFont.gothicMediumFont(),
                        color = AppTheme.color.onBackground,
                        style = titleStyle
                    )

                    // Clip comes before hazeEffect so the blurred card keeps its rounded 8.dp
                    // corners. The effect blurs whatever the hazeSource layers draw behind it.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 250.dp,
                                top = 0.dp,
                                end = 250.dp,
                                bottom = 100.dp
                            )
                            .clip(RoundedCornerShape(8.dp))
                            .hazeEffect(hazeState, HazeMaterials.ultraThin(charcoalGray)),
                        contentAlignment = Alignment.Center,
                    ) {

                        // Keeps the form between 400.dp and 800.dp wide, whatever width the
                        // surrounding 250.dp side padding leaves.
                        Column(
                            modifier = Modifier
                                .widthIn(
                                    min = 400.dp,
                                    max = 800.dp,
                                )
                                .padding(
                                    start = 30.dp,
                                    end = 30.dp,
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            AppSpacerV(32.dp)

                            AppText(
                                text = "Code sent to",
                                modifier = Modifier.padding(
                                    start = 5.dp,
                                    bottom = 5.dp
                                ),
                                color = white,
                                fontSize = 12.sp
                            )
                            // Shows the view model's username, filled from the constructor in
                            // Content, as the destination of the code.
                            AppText(
                                text = viewModel.username.value,
                                modifier = Modifier.padding(
                                    start = 5.dp,
                                    bottom = 10.dp
                                ),
                                color = white,
                                fontSize = 16.sp
                            )

                            AppText(
                                text = stringResource(Res.string.please_enter_code),
                                modifier = Modifier.padding(
                                    start = 5.dp,
                                    bottom = 5.dp
                                ),
                                color = white,
                                fontSize = 12.sp
                            )


                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    modifier = Modifier.padding(end = 5.dp)

                                ) {
                                    // Displays viewModel.code in four slots and writes every edit
                                    // back to it. The check button reads the same value, so typing
                                    // the fourth character enables it.
                                    OtpViewDashedLine(
                                        otpText = viewModel.code.value,
                                        otpCount = 4,
                                        showOtp = true,
                                        textColor = white,
                                        textSize = 16.sp,
                                        textStyle = TextStyle(fontWeight = FontWeight.Bold),
                                        onOtpTextChange = { viewModel.code.value = it }
                                    )
                                }

                                Column(
                                    verticalArrangement = Arrangement.Top,
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // Disabled whenever isCountingDown is true. The label and the
                                    // flag are updated together from each remaining value Counter
                                    // reports.
                                    AppButton(
                                        text = textResend.value,
                                        onClick = {
                                            // Resend stays locked while the countdown runs
                                            viewModel.sendConfirmCode {
                                                // The callback's flag picks the lockout length: true
                                                // starts a 120 countdown, false a 10 countdown. If
                                                // Counter reports 45, the label reads "45s" and the
                                                // button stays disabled. When it reports 0, the
                                                // label returns to the resend text and the button is
                                                // enabled again.
                                                if (it) {
                                                    Counter.startCountdown(coroutineScope, 120) { remaining ->
                                                    isCountingDown.value = remaining > 0

                                                    textResend.value =
                                                        if (remaining > 0) "${remaining}s" else resend
                                                    }
                                                }else{
                                                    // The shorter lockout on a false result lets the
                                                    // user try again sooner than after a successful
                                                    // send.
                                                    Counter.startCountdown(coroutineScope, 10) { remaining ->
                                                        isCountingDown.value = remaining > 0

                                                        textResend.value =
                                                            if (remaining > 0) "${remaining}s" else resend
                                                    }
                                                }
                                            }

                                        },
                                        enabled = !isCountingDown.value,
                                        modifier = Modifier.height(45.dp).fillMaxWidth()
                                    )
                                }
                            }

                            AppSpacerV(10.dp)
                            // Enabled only when the code is exactly four characters long, so "123"
                            // keeps it disabled. Navigation after success is handled by Content,
                            // which reacts when uiState becomes Confirmed.
                            AppButton(
                                text = stringResource(Res.string.check),
                                style = AppTheme.typography.labelLarge,
                                onClick = {
                                    viewModel.confirmed()
                                },
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                enabled = viewModel.code.value.length == 4
                            )

                            AppSpacerV(30.dp)
                        }

                    }

                }

            }
            // Drawn last inside the outer Box, so the loading indicator covers the whole screen
            // according to the view model's progress value.
            AppLoading(viewModel.progress.value)
        }
    }
}
