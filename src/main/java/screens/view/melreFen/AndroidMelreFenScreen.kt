/*
 * Renders the main VPN connection screen from the observable state of a MelreFenViewModel. The
 * current ServiceMainState becomes a status label, animated colours, beam angles and a
 * ConnectionState for the power button. Content resolves the model first and then composes screen,
 * which reads that model everywhere, so screen must not run before Content has set it. Taps flow
 * back into the model. The power button either calls vpnLunch or, when checkUserLogin is false,
 * pushes the register screen. The server chip opens a bottom sheet whose callbacks change
 * selectedServer, refresh, reorder or auto-select servers. The label, colours, chip and loading
 * overlay read the model's state on each recomposition.
 */
package screens.view.melreFen

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.getScreenModel
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import coil3.compose.AsyncImage
import components.AppBottomSheetContent
import components.AppImage
import components.AppLoading
import components.AppSpacerV
import components.AppText
import components.ButtonBase
import components.ConnectionState
import components.LightBeamBackground
import components.VpnPowerButton2
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_bolt
import melrefen.composeapp.generated.resources.ic_external_link
import melrefen.composeapp.generated.resources.pg_vpn_logo
import screens.theme.AppTheme
import screens.theme.black
import screens.theme.jetBlack
import screens.theme.lilyWhite
import screens.theme.red
import screens.theme.red800
import screens.theme.successContrast
import screens.theme.successDark
import screens.theme.warningDeep
import screens.theme.warningStandard
import screens.view.checkRegister.AndroidCheckRegisterScreen
import unnamed.ExpandableServerlist
import utils.AppFont
import utils.AppToast
import utils.ServiceMainState

/**
 * Keeps the navigator it was built with so the power button can push the register screen onto that
 * same stack.
 */
class AndroidMelreFenScreen(
    val navigator: Navigator,
) : Screen {
    /**
     * Assigned at the start of each Content call; screen and every click lambda read it, so
     * calling screen before Content throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MelreFenViewModel

    /**
     * Captured from LocalBottomSheetNavigator during screen because the chip's onClick and the
     * sheet callbacks run outside composition, where a CompositionLocal cannot be read.
     */
    lateinit var bottomSheetNavigator: BottomSheetNavigator

    @Composable
    override fun Content() {
        // Voyager's getScreenModel resolves the model through Koin and keeps it for this screen,
        // so recompositions get the same instance and the LaunchedEffect key below stays stable.
        viewModel = getScreenModel<MelreFenViewModel>()
        screen()

        // Called after screen() once the screen enters the composition (not on every recomposition,
        // which started a new server load and event collector each time), so the first frame
        // renders from whatever state the model already holds.
        LaunchedEffect(viewModel) { viewModel.init() }
    }

    @Composable
    fun screen() {
        // Starts as the disconnected label but is always overwritten by the when below; being a
        // plain local, it is recomputed on every recomposition rather than remembered.
        var serviceStateText = ServiceMainState.Disconnected.value
        bottomSheetNavigator = LocalBottomSheetNavigator.current
        val remainingDays = viewModel.vpnAccount.value?.remainingDays
        val hasRemainingDays = remember { mutableStateOf(true) }
        hasRemainingDays.value = remainingDays != null && remainingDays > 0

        // Colour of the power button and the light beam, animated over 500 ms whenever
        // serviceState changes. Each of these when blocks lists the three states with no else
        // branch, so adding a state means updating every one of them.
        val buttonColor by animateColorAsState(
            targetValue = when (viewModel.serviceState.value) {
                is ServiceMainState.Disconnected -> red
                is ServiceMainState.Connecting -> warningStandard
                is ServiceMainState.Connected -> successDark
            },
            animationSpec = tween(durationMillis = 500)
        )

        // Icon tint follows the same three states and the same 500 ms tween, so it changes in step
        // with buttonColor.
        val iconColor by
        animateColorAsState(
            targetValue = when (viewModel.serviceState.value) {
                is ServiceMainState.Disconnected -> red800
                is ServiceMainState.Connecting -> warningDeep
                is ServiceMainState.Connected -> successContrast
            },
            animationSpec = tween(durationMillis = 500)
        )

        // Beam start in degrees, animated over 600 ms; Connecting shares the Disconnected
        // geometry, so only reaching Connected moves the beam.
        val beamStartAngle by animateFloatAsState(
            targetValue = when (viewModel.serviceState.value) {
                is ServiceMainState.Disconnected -> 212f
                is ServiceMainState.Connected -> 192.5f
                is ServiceMainState.Connecting -> 212f
            },
            animationSpec = tween(600)
        )

        // Worked example: disconnected, start 212 and sweep 116 give a midpoint of 212 + 58 = 270.
        // Connected, 192.5 and 155 give 192.5 + 77.5 = 270. The sweep therefore grows by 39
        // degrees, 19.5 on each side, while its midpoint stays put.
        val beamSweepAngle by animateFloatAsState(
            targetValue = when (viewModel.serviceState.value) {
                is ServiceMainState.Disconnected -> 116f
                is ServiceMainState.Connected -> 155f
                is ServiceMainState.Connecting -> 116f
            },
            animationSpec = tween(600)
        )

        // Remembered across recompositions but rewritten from serviceState on every composition
        // below, so it mirrors the model rather than keeping its own history.
        var connectionState by remember {
            mutableStateOf(
                ConnectionState.Disconnected
            )
        }

        // Sets the label text and the ConnectionState passed to the power button in the same
        // branch, so the two cannot disagree with each other.
        when (viewModel.serviceState.value) {
            is ServiceMainState.Disconnected -> {
                serviceStateText = ServiceMainState.Disconnected.value
                connectionState = ConnectionState.Disconnected
            }

            is ServiceMainState.Connected -> {
                serviceStateText = ServiceMainState.Connected.value
                connectionState = ConnectionState.Connected
            }

            is ServiceMainState.Connecting -> {
                serviceStateText = ServiceMainState.Connecting.value
                connectionState = ConnectionState.Connecting
            }
        }



        BoxWithConstraints(
            Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        ) {
            // Drawn first and at zIndex -1, so it sits behind the header. The gradient goes from
            // 1% through 15% to 70% opacity of buttonColor from top to bottom, starting 50 px
            // down, so its hue follows the connection state.
            LightBeamBackground(
                modifier = Modifier.fillMaxSize().zIndex(-1f),
                color = Brush.verticalGradient(
                    colors = listOf(
                        buttonColor.copy(alpha = 0.01f),
                        buttonColor.copy(alpha = 0.15f),
                        buttonColor.copy(alpha = 0.70f)
                    ),
                    startY = 50f
                ),
                startAngle = beamStartAngle,
                sweepAngle = beamSweepAngle
            )
            // Header with the logo and status label; at default zIndex it draws above the beam.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppSpacerV(45.dp)
                AppImage(
                    painter = painterResource(Res.drawable.pg_vpn_logo),
                    modifier = Modifier.size(35.dp)
                )
                AppSpacerV(30.dp)
                // Shows the upper-cased form of the ServiceMainState value string chosen in the
                // when above.
                AppText(
                    text = serviceStateText.uppercase(),
                    style = MaterialTheme.typography.headlineMedium.copy(
                        fontWeight = FontWeight.W700,
                        fontSize = 23.sp
                    ),
                    color = AppTheme.color.onBackground,
                    fontFamily = AppFont.gothicMediumFont(),
                    textAlign = TextAlign.Center,
                )
            }
            // Centred on the whole screen rather than stacked under the header. Like the beam it
            // sits at zIndex -1, so declaration order puts it above the beam but below the header
            // and the bottom row.
            Box(
                modifier = Modifier
                    .zIndex(-1f)
                    .align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {
                VpnPowerButton2(
                    color = buttonColor,
                    iconColor = iconColor,
                    onClick = {
                        if (viewModel.checkUserLogin()) {
                            // Every tap by a logged-in user goes to vpnLunch whatever the current
                            // serviceState, so the model alone decides whether that tap connects
                            // or disconnects.
                            viewModel.vpnLunch()
                        }
                        else{
                            // Not logged in: show a toast and push the register screen onto the
                            // constructor's navigator, so going back returns to this screen.
                            AppToast.show("Please login to your account.")
                            navigator.push(AndroidCheckRegisterScreen(navigator))
                        }


                    },
                    scale = 2.5f,
                    connectionState = connectionState
                )

            }
            // Pinned to the bottom centre in a fixed 110 dp band that holds the server chip.
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(110.dp)
                    .offset(y = 0.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Tapping the chip opens the server picker in the bottom sheet.
                    // onServerSelected looks the id up in serverSlimList; if no server has that
                    // id, find returns null and selectedServer becomes null, which brings back the
                    // Server fallback label. Selecting and auto-selecting close the sheet, while
                    // refresh and reorder leave it open.
                    ButtonBase(
                        onClick = {
                            bottomSheetNavigator.show(
                                AppBottomSheetContent(
                                    modifier = Modifier
                                        .background(jetBlack),
                                    content = {
                                        ExpandableServerlist(
                                            items = viewModel.serverCategoryList.value,
                                            onServerSelected = { serverId ->
                                                viewModel.selectedServer.value =
                                                    viewModel.serverSlimList.value.find { server ->
                                                        server.id == serverId
                                                    }
                                                bottomSheetNavigator.hide()
                                            },
                                            onRefresh = {
                                                viewModel.refresh()
                                            },
                                            onAutoSelect = {
                                                viewModel.createAutoServerSlim()
                                                bottomSheetNavigator.hide()
                                            },
                                            orderBy = { serverOrderMode ->
                                                viewModel.reOrderServers(serverOrderMode)
                                            }
                                        )
                                    }
                                )
                            )
                        },
                        content = {
                            Row(
                                verticalAlignment = Alignment.Top,
                                horizontalArrangement = Arrangement.SpaceBetween,
                                modifier = Modifier
                                    .background(
                                        lilyWhite,
                                        RoundedCornerShape(8.dp)
                                    )
                                    .defaultMinSize(
                                        minWidth = 250.dp
                                    )
                                    .width(IntrinsicSize.Min)
                                    .height(50.dp)
                                    .padding(8.dp)
                            ) {
                                // An exact, case-sensitive match on the name Auto swaps the server
                                // image for the bolt icon; any other name, or a null selection,
                                // goes to AsyncImage.
                                if (viewModel.selectedServer.value?.name == "Auto") {
                                    Icon(
                                        vectorResource(Res.drawable.ic_bolt),
                                        null,
                                        modifier = Modifier
                                            .size(25.dp)
                                            .align(Alignment.CenterVertically),
                                        tint = black
                                    )
                                } else {
                                    // With no selected server the model is null, so no image is
                                    // loaded into the 40 dp slot.
                                    AsyncImage(
                                        model = viewModel.selectedServer.value?.image,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(40.dp)
                                            .align(Alignment.CenterVertically),

                                        )
                                }
                                // Falls back to the text Server while selectedServer is null.
                                AppText(
                                    text = viewModel.selectedServer.value?.name ?: "Server",
                                    fontSize = 12.sp,
                                    lineHeight = 12.sp,
                                    modifier = Modifier
                                        .align(Alignment.CenterVertically)
                                )
                                Icon(
                                    vectorResource(Res.drawable.ic_external_link),
                                    null,
                                    modifier = Modifier
                                        .size(25.dp)
                                        .align(Alignment.CenterVertically),
                                    tint = black
                                )
                            }
                        },
                    )

                }
            }
            // Declared last inside the Box at default zIndex, so it draws over every other child;
            // it reads progress on each recomposition.
            AppLoading(loading = viewModel.progress.value)
        }

    }
}
