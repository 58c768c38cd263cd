/*
 * Renders a DNS on/off screen whose visuals are all derived from the view model's serviceState
 * during composition. Each pass maps that state to target colors, beam angles, a header label and
 * a ConnectionState. The colors animate over 500 ms and the angles over 600 ms. Content fetches
 * DnsViewModel, stores it in the lateinit field that screen() reads, and then launches init(). The
 * centre power button calls connect() and the bottom button calls flushDns(), so every action goes
 * through the view model.
 */
package screens.view.dns

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.Navigator

import components.AppImage
import components.AppSpacerV
import components.AppText
import components.ConnectionState
import components.LightBeamBackground
import components.VpnPowerButton2

import java.util.Locale

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.disabled
import melrefen.composeapp.generated.resources.enabled
import melrefen.composeapp.generated.resources.ic_connected
import melrefen.composeapp.generated.resources.ic_connecting
import melrefen.composeapp.generated.resources.ic_disconnect
import melrefen.composeapp.generated.resources.ic_dns_fill
import melrefen.composeapp.generated.resources.pg_dns_logo
import melrefen.composeapp.generated.resources.state

import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.blue800
import screens.theme.red
import screens.theme.red800
import screens.theme.semiBlack
import screens.theme.warningDeep
import screens.theme.warningStandard
import screens.theme.white

import utils.AppFont
import utils.ServiceMainState

/**
 * Voyager screen that keeps the navigator it was given as a public property; its view model is
 * attached inside Content rather than in the constructor.
 */
class DnsScreen(val navigator: Navigator): Screen {

    @Composable
    override fun Content() {
        // This must run before screen(), because screen() reads the lateinit field, and reading it
        // unassigned throws UninitializedPropertyAccessException. It is reassigned on every
        // recomposition of Content, and getScreenModel keeps returning the model scoped to this
        // screen.
        viewModel = getScreenModel<DnsViewModel>()
        screen()
        // Runs after screen() has been composed, once each time the screen enters the composition.
        LaunchedEffect(viewModel) { viewModel.init() }
    }

    /**
     * Assigned only in Content, so it is valid only from the first composition onward.
     */
    lateinit var viewModel: DnsViewModel

    /**
     * Reads viewModel.serviceState.value several times per pass, and each read feeds one animation
     * target or one branch of the when below.
     */
    @Composable
    fun screen() {
        // Overwritten only in the Disconnected and Connected branches, so while Connecting the
        // header shows this initial value uppercased.
        var stateConnect = ServiceMainState.Disconnected.value
        val connectButton = vectorResource(Res.drawable.ic_disconnect)

        // This var is reused: it first holds the bright button color and is then reassigned to the
        // darker icon color. Each animateColorAsState takes the value current at its call, so the
        // reassignment must stay between the two calls.
        var targetColor = when (viewModel.serviceState.value) {
            is ServiceMainState.Disconnected -> red
            is ServiceMainState.Connecting -> warningStandard
            is ServiceMainState.Connected -> blue
        }
        // If the state changes mid-animation, the animation retargets from the color currently
        // shown instead of jumping.
        val buttonColor by animateColorAsState(
            targetValue = targetColor,
            animationSpec = tween(500)
        )
        targetColor = when (viewModel.serviceState.value) {
            is ServiceMainState.Disconnected -> red800
            is ServiceMainState.Connecting -> warningDeep
            is ServiceMainState.Connected -> blue800
        }
        // Example: on Connected, buttonColor moves toward blue while iconColor moves toward
        // blue800, both over 500 ms.
        val iconColor by animateColorAsState(
            targetValue = targetColor,
            animationSpec = tween(500)
        )

        // --- Beam Start/Sweep Angle ---
        val targetBeamStartAngle = when (viewModel.serviceState.value) {
            is ServiceMainState.Disconnected -> 235f
            is ServiceMainState.Connecting -> 235f
            is ServiceMainState.Connected -> 207f
        }
        // Disconnected and Connecting share 235°/70°, so the beam moves only on transitions to or
        // from Connected. On connect, the start angle goes 235→207 and the sweep goes 70→126, so
        // the far edge moves from 305° to 333°.
        val animatedBeamStartAngle by animateFloatAsState(
            targetValue = targetBeamStartAngle,
            animationSpec = tween(durationMillis = 600) // Beam animation duration
        )

        val targetBeamSweepAngle = when (viewModel.serviceState.value) {
            is ServiceMainState.Disconnected -> 70f
            is ServiceMainState.Connecting -> 70f
            is ServiceMainState.Connected -> 126f
        }
        val animatedBeamSweepAngle by animateFloatAsState(
            targetValue = targetBeamSweepAngle,
            animationSpec = tween(durationMillis = 600) // Beam animation duration
        )
        // Remembered across recompositions, then set by the when below and passed to
        // VpnPowerButton2 as the button's state.
        var connectionState = remember { mutableStateOf(ConnectionState.Disconnected) }
        // Lists all three ServiceMainState cases with no else branch, and fills the header label
        // and connectionState for each case.
        when (viewModel.serviceState.value) {
            is ServiceMainState.Disconnected -> {
                vectorResource(resource = Res.drawable.ic_disconnect)
                // Localized text, later uppercased with Locale.ROOT so the casing does not depend
                // on the device locale.
                stateConnect = stringResource(Res.string.disabled)
                connectionState.value = ConnectionState.Disconnected
            }

            is ServiceMainState.Connecting -> {
                vectorResource(resource = Res.drawable.ic_connecting)
                connectionState.value = ConnectionState.Connecting

            }

            is ServiceMainState.Connected -> {
                vectorResource(resource = Res.drawable.ic_connected)
                stateConnect = stringResource(Res.string.enabled)
                connectionState.value = ConnectionState.Connected

            }

        }
        // Children are stacked in the same box; both the beam background and the button box use
        // zIndex(-1f) and are drawn beneath the header and bottom columns.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize()
        ) {
            // The gradient runs from 1% to 15% to 70% alpha of the animated buttonColor, starting
            // at y = 50 px. The beam tint and its angles therefore follow the state transitions
            // together.
            LightBeamBackground(
                modifier = Modifier.fillMaxSize().zIndex(-1f),
                color = Brush.verticalGradient(
                    colors = listOf(
                        buttonColor.copy(alpha = 0.01f), buttonColor.copy(
                            alpha = 0.15f
                        ), buttonColor.copy(alpha = 0.7f)
                    ), startY = 50f
                ), startAngle = animatedBeamStartAngle, // Use the animated angle
                sweepAngle = animatedBeamSweepAngle
            )
            // Header pinned to the top: logo, then the status label, separated by 15 dp spacers.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ){
                AppSpacerV(15.dp)
                AppImage(
                    modifier = Modifier.size(35.dp),
                    painter = painterResource(resource = Res.drawable.pg_dns_logo)
                )
                AppSpacerV(15.dp)
                AppText(
                    text = stateConnect.uppercase(Locale.ROOT),
                    color = AppTheme.color.onBackground,
                    fontFamily = AppFont.gothicMediumFont(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontWeight = FontWeight.W700,
                        fontSize = 23.sp
                    )
                )
            }
            // Centred in the full-size box, independent of the header and footer columns.
            Box(
                modifier = Modifier.zIndex(-1f)
                    .align(Alignment.Center),
                contentAlignment = Alignment.Center
            ){
                // Issues the same connect() call in every state, and the view model handles
                // whatever happens next. The icon is always ic_dns_fill; only its colors and
                // connectionState vary.
                VpnPowerButton2(
                    onClick = {
                        viewModel.connect()
                    },
                    color = buttonColor,
                    iconColor = iconColor,
                    icon = vectorResource(resource = Res.drawable.ic_dns_fill),
                    connectionState = connectionState.value, // Pass the current connection state

                    )
            }
            // Footer anchored to the bottom centre, holding fixed labels and the flush control.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Center
            ) {
                AppText(text = "DNS :", fontSize = 10.sp, lineHeight = 10.sp, fontFamily = AppFont.gothicMediumFont(), textAlign = TextAlign.Center,color = white, modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 20.dp))
                AppText(text = "10.202.10.10", fontSize = 15.sp, lineHeight = 15.sp,fontFamily = AppFont.gothicMediumFont(),textAlign = TextAlign.Center, color = white, modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 5.dp, bottom = 5.dp))
                AppText(text = "10.202.10.11", fontSize = 15.sp, lineHeight = 15.sp,fontFamily = AppFont.gothicMediumFont(), textAlign = TextAlign.Center, color = white, modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 5.dp, bottom = 10.dp))

                // Background is applied before padding, so the 5 dp horizontal padding sits inside
                // the rounded semiBlack pill.
                Row(
                    modifier = Modifier
                        .height(50.dp)
                        .background(
                            color = semiBlack,
                            shape = RoundedCornerShape(8.dp)
                        )
                        .padding(horizontal = 5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    AppText(
                        text = "Flush DNS",
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        color = white,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 5.dp)
                    )
                    // Padding comes before size, so each side gets 5 dp of outer spacing around a
                    // 30 dp button, 40 dp wide in total. The hand cursor appears only with a
                    // hovering pointer.
                    OutlinedIconButton(
                        modifier = Modifier
                            .pointerHoverIcon(PointerIcon.Hand)
                            .padding(horizontal = 5.dp)
                            .size(30.dp),
                        border = BorderStroke(
                            width = 2.dp,
                            color = white
                        ),
                        shape = RoundedCornerShape(5.dp),
                        onClick = {
                            viewModel.flushDns()
                        }
                    ) {
                        // Color.Unspecified leaves the painter's own colors untinted.
                        Icon(
                            painter = painterResource(Res.drawable.disabled),
                            contentDescription = stringResource(Res.string.state),
                            tint = Color.Unspecified,
                            )
                    }
                }


            }
        }
    }




}
