/*
 * Renders a DNS toggle screen that maps the view model's current ServiceMainState onto animated
 * colours, a light-beam arc, a status label and a ConnectionState for a central power button.
 * Content must assign viewModel before screen() reads it, and it then starts viewModel.init() once
 * per view-model instance. Reading serviceState during composition means every state change
 * recomposes the screen and retargets all animations. A tap on the button calls
 * viewModel.connect(), and two fixed address strings are shown at the bottom whatever the state.
 */
package screens.view.dns

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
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

import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.blue800
import screens.theme.red
import screens.theme.red800
import screens.theme.warningDeep
import screens.theme.warningStandard
import screens.theme.white

import utils.AppFont
import utils.ServiceMainState

@Suppress("ktlint:standard:function-naming", "ktlint:standard:non-backing-property-naming")
class AndroidDnsScreen(
    val navigator: Navigator,
) : Screen {
    /**
     * Lateinit, so it exists only after Content has run; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: DnsViewModel

    @Composable
    override fun Content() {
        // Reassigned on every composition and placed before screen(), because screen()
        // dereferences this field directly.
        viewModel = getScreenModel<DnsViewModel>()
        screen()
        // Keyed on the view-model instance, so init() runs once for it rather than on each
        // recomposition, and runs again only if getScreenModel returns a different instance.
        LaunchedEffect(viewModel) { viewModel.init() }
    }

    @Composable
    fun screen() {
        // Starts as the raw Disconnected value. The Connecting branch below never overwrites it,
        // so while connecting the label shows that value rather than a string resource.
        var serviceStateText: String = ServiceMainState.Disconnected.value
        var powerButtonIcon = vectorResource(Res.drawable.ic_disconnect)
        // Reading .value here subscribes this composable to the state, so each change triggers
        // recomposition and new animation targets.
        val serviceState = viewModel.serviceState.value
        // Fill colour and icon colour both fade over 500 ms toward the colour pair of the new
        // state. Their when expressions have no else branch and must cover every ServiceMainState
        // subtype.
        val powerButtonColor by animateColorAsState(
            targetValue =
                when (serviceState) {
                    is ServiceMainState.Disconnected -> red
                    is ServiceMainState.Connecting -> warningStandard
                    is ServiceMainState.Connected -> blue
                },
            animationSpec = tween(durationMillis = 500),
        )

        val powerButtonIconColor by animateColorAsState(
            targetValue =
                when (serviceState) {
                    is ServiceMainState.Disconnected -> red800
                    is ServiceMainState.Connecting -> warningDeep
                    is ServiceMainState.Connected -> blue800
                },
            animationSpec = tween(durationMillis = 500),
        )

        // Disconnected and Connecting share one arc, from 212 to 212 + 116 = 328. Connected widens
        // it to 192.5 + 155 = 347.5. Both arcs are centred on 270 (212 + 58 and 192.5 + 77.5), so
        // the beam spreads evenly to both sides over 600 ms.
        val radialBeamStartDegrees by animateFloatAsState(
            targetValue =
                when (serviceState) {
                    is ServiceMainState.Disconnected -> 212f
                    is ServiceMainState.Connecting -> 212f
                    is ServiceMainState.Connected -> 192.5f
                },
            animationSpec = tween(durationMillis = 600),
        )

        val radialBeamSweepDegrees by animateFloatAsState(
            targetValue =
                when (serviceState) {
                    is ServiceMainState.Disconnected -> 116f
                    is ServiceMainState.Connecting -> 116f
                    is ServiceMainState.Connected -> 155f
                },
            animationSpec = tween(durationMillis = 600),
        )

        // Remembered across recompositions and overwritten by the when below on every pass, so it
        // holds the latest serviceState by the time VpnPowerButton2 reads it.
        var connectionState by remember { mutableStateOf(ConnectionState.Disconnected) }

        when (serviceState) {
            is ServiceMainState.Disconnected -> {
                powerButtonIcon = vectorResource(Res.drawable.ic_disconnect)
                serviceStateText = stringResource(Res.string.disabled)
                connectionState = ConnectionState.Disconnected
            }

            is ServiceMainState.Connecting -> {
                powerButtonIcon = vectorResource(Res.drawable.ic_connecting)
                connectionState = ConnectionState.Connecting
            }

            is ServiceMainState.Connected -> {
                powerButtonIcon = vectorResource(Res.drawable.ic_connected)
                serviceStateText = stringResource(Res.string.enabled)
                connectionState = ConnectionState.Connected
            }
        }

        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // Beam fades from nearly transparent (alpha 0.01) through 0.15 to 0.7 of the animated
            // button colour, starting 50 px down. zIndex -1 keeps it beneath the header column,
            // whose zIndex is the default 0.
            LightBeamBackground(
                modifier = Modifier.fillMaxSize().zIndex(-1f),
                color =
                    Brush.verticalGradient(
                        colors =
                            listOf(
                                powerButtonColor.copy(alpha = 0.01f),
                                powerButtonColor.copy(alpha = 0.15f),
                                powerButtonColor.copy(alpha = 0.7f),
                            ),
                        startY = 50f,
                    ),
                startAngle = radialBeamStartDegrees,
                sweepAngle = radialBeamSweepDegrees,
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fixed 45 dp top gap, then the logo, then a 30 dp gap before the status label.
                AppSpacerV(45.dp)

                AppImage(
                    Modifier.size(35.dp),
                    painter = painterResource(Res.drawable.pg_dns_logo),
                )

                AppSpacerV(30.dp)

                // Locale.ROOT makes the uppercasing the same on every device locale, so no
                // locale-specific case rules change the label.
                AppText(
                    text = serviceStateText.uppercase(Locale.ROOT),
                    color = AppTheme.color.onBackground,
                    style = MaterialTheme.typography.headlineMedium.copy(fontWeight = FontWeight.W700, fontSize = 23.sp),
                    fontFamily = AppFont.gothicMediumFont(),
                    textAlign = TextAlign.Center,
                )
            }

            // Shares zIndex -1 with the background but is placed after it, so the button draws
            // above the beam and below the header column. Alignment.Center places it in the middle
            // of the full-size constraints box.
            Box(
                modifier = Modifier.zIndex(-1f).align(Alignment.Center),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is always ic_dns_fill, so the state shows only through the colours and
                // connectionState. Every tap calls connect() whatever the current state.
                VpnPowerButton2(
                    color = powerButtonColor,
                    iconColor = powerButtonIconColor,
                    icon = vectorResource(Res.drawable.ic_dns_fill),
                    onClick = { viewModel.connect() },
                    scale = 2.5f,
                    connectionState = connectionState,
                )
            }

            // The Start alignment is overridden on each child by align(CenterHorizontally), so all
            // three lines are centred. The 60 dp bottom padding lifts the block off the bottom
            // edge.
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 60.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // The label and both address lines are literals, so their text does not change
                // with serviceState or locale.
                AppText(
                    text = "DNS :",
                    color = white,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = AppFont.gothicMediumFont(),
                    lineHeight = 15.sp,
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 15.dp, bottom = 5.dp),
                )
                // Top and bottom paddings of 5 dp here and 15 dp on the outer lines space the
                // three rows.
                AppText(
                    text = "10.202.10.10",
                    color = white,
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = AppFont.gothicMediumFont(),
                    lineHeight = 22.sp,
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 5.dp, bottom = 5.dp),
                )
                AppText(
                    text = "10.202.10.11",
                    color = white,
                    fontSize = 22.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = AppFont.gothicMediumFont(),
                    lineHeight = 22.sp,
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 5.dp, bottom = 15.dp),
                )
            }
        }
    }
}
