/*
 * Draws the main connection screen as a Voyager Screen backed by two Koin-provided screen models.
 * It shows a status heading, a central power button and a light-beam backdrop whose colours and
 * angles animate with the service state, plus a bottom bar with a TUN-mode switch, a server picker
 * and a settings button. Content() first stores the view models in lateinit fields, then composes
 * screen(), then starts viewModel.init(). screen() reads its data from the view models' state
 * values, so changes to serviceState, selectedServer, tunMode or progress recompose the parts that
 * read them, while the tunnel-settings overlay is driven by a local remembered flag.
 */
package screens.view.melreFen

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.*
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
import androidx.compose.ui.draw.clip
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
import components.AppSpacerH
import components.AppSpacerV
import components.AppText
import components.ButtonBase
import components.ConnectionState
import components.LightBeamBackground
import components.NormalSwitch
import components.VpnPowerButton2
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_bolt
import melrefen.composeapp.generated.resources.ic_external_link
import melrefen.composeapp.generated.resources.ic_gear
import melrefen.composeapp.generated.resources.ic_tun
import melrefen.composeapp.generated.resources.pg_vpn_logo
import melrefen.composeapp.generated.resources.tun_mode
import screens.theme.AppTheme
import screens.theme.black
import screens.theme.jetBlack
import screens.theme.lilyWhite
import screens.theme.ash
import screens.theme.red
import screens.theme.red800
import screens.theme.successContrast
import screens.theme.successDark
import screens.theme.warningDeep
import screens.theme.warningStandard
import screens.view.checkRegister.CheckRegisterScreen
import screens.view.tunnelSettings.TunnelSettingsPanel
import screens.view.tunnelSettings.TunnelSettingsViewModel
import unnamed.ExpandableServerlist
import utils.AppFont
import utils.AppToast
import utils.ServiceMainState

/**
 * The navigator passed in is used only by the power button, which pushes the registration screen
 * for users who are not logged in.
 */
class MelreFenScreen(val navigator: Navigator) : Screen {
    /**
     * Assigned in Content, since getScreenModel is composable; reading it before Content has run
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MelreFenViewModel
    lateinit var tunnelViewModel: TunnelSettingsViewModel
    /**
     * Reassigned from LocalBottomSheetNavigator on every pass of screen(), so the server button's
     * click handler, which runs after composition, always finds it set.
     */
    lateinit var bottomSheetNavigator: BottomSheetNavigator

    @Composable
    override fun Content() {
        // The lateinit fields must be assigned before screen() runs, because screen() reads both
        // view models. viewModel.init() runs only after the layout has been composed, once each time
        // the screen enters the composition.
        viewModel = getScreenModel<MelreFenViewModel>()
        // Used only by the tunnel-settings panel in the overlay.
        tunnelViewModel = getScreenModel<TunnelSettingsViewModel>()
        screen()
        // The effect is keyed on the view model instance, so it would start again and call init()
        // on a new instance if getScreenModel ever returned a different one.
        LaunchedEffect(viewModel) { viewModel.init() }
    }



    /**
     * Derives every visual from the view models' state on each recomposition; the only locally
     * owned UI state is hasRemainingData, showTunnelSettings and button.
     */
    @Composable
    fun screen(){

        bottomSheetNavigator = LocalBottomSheetNavigator.current
        // The when block below reassigns this in each of its three branches, so the initial value
        // never reaches the heading.
        var serviceStateText = ServiceMainState.Disconnected.value
        // Null when the account or its day count is absent; the check below treats null the same
        // as zero.
        val remainingData = viewModel.vpnAccount.value?.remainingDays
        var hasRemainingData by remember { mutableStateOf(true) }
        // Set to true by the gear button and back to false by the panel's onClose; being
        // remembered, it starts at false again if the screen leaves the composition.
        var showTunnelSettings by remember { mutableStateOf(false) }

        // For example, remainingDays of 3 gives true, while 0, a negative count or null gives
        // false.
        if (remainingData != null && remainingData > 0) {
            hasRemainingData = true
        }
        else {
            hasRemainingData = false
        }

        // Fades over 500 ms to the new colour on each state change; Connecting uses the warning
        // colour, between red and success.
        val statusColor by animateColorAsState(
            targetValue = when (viewModel.serviceState.value) {
                is ServiceMainState.Disconnected -> red
                is ServiceMainState.Connecting -> warningStandard
                is ServiceMainState.Connected -> successDark
            },
            animationSpec = tween(500)
        )

        // Darker companion colour for the power button's icon, animated in step with statusColor.
        val vectorColor by animateColorAsState(
            targetValue = when (viewModel.serviceState.value) {
                is ServiceMainState.Disconnected -> red800
                is ServiceMainState.Connecting -> warningDeep
                is ServiceMainState.Connected -> successContrast
            },
            animationSpec = tween(500)
        )

        // Disconnected and Connecting share the narrow beam (start 235, sweep 70); on Connected
        // the start drops by 28 to 207 and the sweep grows by 55 to 125.
        val targetStartAngle:Float = when (viewModel.serviceState.value) {
            is ServiceMainState.Disconnected -> 235f
            is ServiceMainState.Connecting -> 235f
            is ServiceMainState.Connected -> 207f
        }
        val targetSweepAngle:Float = when (viewModel.serviceState.value) {
            is ServiceMainState.Disconnected -> 70f
            is ServiceMainState.Connecting -> 70f
            is ServiceMainState.Connected -> 125f
        }
        // Both angles animate over 600 ms, 100 ms longer than the colour fades, so the beam
        // finishes reshaping just after its colour settles.
        val animatedStartAngle by animateFloatAsState(
            targetValue = targetStartAngle ,
            animationSpec = tween(600)
        )
        val animatedSweepAngle by animateFloatAsState(
            targetValue = targetSweepAngle ,
            animationSpec = tween(600)
        )

        // Remembered, but overwritten on every pass by the when block below, so its value always
        // follows serviceState one to one.
        var button by remember { mutableStateOf(ConnectionState.Disconnected) }
        // The when covers all three ServiceMainState cases and sets both the heading text and the
        // button state, so the two cannot disagree.
        when(viewModel.serviceState.value){
            is ServiceMainState.Disconnected -> {
                serviceStateText = ServiceMainState.Disconnected.value
                button = ConnectionState.Disconnected
            }

            is ServiceMainState.Connecting ->  {
                serviceStateText = ServiceMainState.Connecting.value
                button = ConnectionState.Connecting
            }

            is ServiceMainState.Connected -> {
                serviceStateText = ServiceMainState.Connected.value
                button = ConnectionState.Connected
            }
        }

        // Children are layered here: the beam behind at zIndex -1, the heading at the top, the
        // power button centred, the bottom bar, and the loading indicator last.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize().background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        ) {


            // The negative zIndex draws the beam beneath the siblings at the default zIndex 0; its
            // gradient rises from alpha 0.01 to 0.7 toward the bottom, starting 50 px down.
            LightBeamBackground(
                modifier = Modifier.fillMaxSize().zIndex(-1f),
                color = Brush.verticalGradient(
                    colors = listOf(
                        statusColor.copy(alpha = 0.01f),
                        statusColor.copy(alpha = 0.15f),
                        statusColor.copy(alpha = 0.7f)
                    ),
                    startY = 50f
                ),
                startAngle = animatedStartAngle,         // تغییر مرکز زاویه
                sweepAngle = animatedSweepAngle          // فاصله دو پرتو
            )



            Column(
                Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                AppSpacerV(15.dp)

                AppImage(
                    modifier = Modifier.size(35.dp),
                    painter = painterResource(Res.drawable.pg_vpn_logo),
                )

                AppSpacerV(15.dp)

                    // The state's value is shown in upper case, so its stored casing does not
                    // matter here.
                    AppText(
                        text = serviceStateText.uppercase(),
                        color = AppTheme.color.onBackground,
                        fontFamily = AppFont.gothicMediumFont(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontSize = 23.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )

            }



            // It shares zIndex -1 with the beam; among equal zIndex values Compose draws in
            // declaration order, so the button still appears above the beam.
            Box(
                modifier = Modifier.zIndex(-1f).align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {

                // Login is checked on each click; only a logged-in user reaches vpnLunch(), while
                // anyone else gets a toast and the registration screen pushed on top.
                VpnPowerButton2(
                    color = statusColor,
                    iconColor = vectorColor,
                    onClick = {
                        if(viewModel.checkUserLogin()){
                            viewModel.vpnLunch()
                        }
                        else{
                            AppToast.show("Please login to your account.")
                            navigator.push(CheckRegisterScreen(navigator)
                            )
                        }
                    },
                    connectionState = button
                )
            }

            // The bar is a fixed 50 dp high, pinned to the bottom centre, matching the heights of
            // the switch and the server button inside it.
            Row(
                modifier = Modifier.align(Alignment.BottomCenter).height(50.dp),
                horizontalArrangement = Arrangement.Center ,
                verticalAlignment = Alignment.CenterVertically
            ){

                // The handler inverts the stored value and ignores the switch's reported state.
                NormalSwitch(
                    checked = viewModel.tunMode.value,
                    onCheckedChange = {viewModel.tunMode.value = !viewModel.tunMode.value},
                    text = stringResource(Res.string.tun_mode),
                    icon = vectorResource(Res.drawable.ic_tun),
                    modifier = Modifier.height(50.dp)
                )

                AppSpacerH(6.dp)

                // On click, a bottom sheet opens over the current category list. Selecting a
                // server looks up its id in serverSlimList and stores the first match, or null if
                // none matches, then hides the sheet. Auto-select calls createAutoServerSlim() and
                // hides the sheet, while refresh and reordering stay open and go to the view
                // model.
                ButtonBase(
                    content = {
                        Row(
                            modifier = Modifier
                                .background(lilyWhite, RoundedCornerShape(8.dp))
                                .defaultMinSize(minWidth = 250.dp)
                                .width(IntrinsicSize.Min)
                                .height(50.dp)
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // The nullable equals returns false for a missing server, so a null
                            // selection takes the else branch and hands AsyncImage a null model.
                            if (viewModel.selectedServer.value?.name.equals("Auto")) {
                                Icon(
                                    imageVector = vectorResource(Res.drawable.ic_bolt),
                                    contentDescription = null,
                                    modifier = Modifier.size(25.dp).align(Alignment.CenterVertically),
                                    tint = black
                                )
                            } else {
                                AsyncImage(
                                    model = viewModel.selectedServer.value?.image,
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp).align(Alignment.CenterVertically)
                                )
                            }

                            // Falls back to the literal "Server" when nothing is selected.
                            AppText(
                                modifier = Modifier.align(Alignment.CenterVertically),
                                text = viewModel.selectedServer.value?.name ?: "Server",
                                fontSize = 12.sp,
                                lineHeight = 12.sp
                            )

                            Icon(
                                imageVector = vectorResource(Res.drawable.ic_external_link),
                                contentDescription = null,
                                modifier = Modifier.size(25.dp).align(Alignment.CenterVertically),
                                tint = black
                            )
                        }
                    },
                    onClick = {
                          bottomSheetNavigator.show(
                                AppBottomSheetContent(
                                     modifier = Modifier.background(jetBlack),
                                     content = {
                                            ExpandableServerlist(
                                                items = viewModel.serverCategoryList.value,
                                                onServerSelected = {
                                                    viewModel.selectedServer.value = viewModel.serverSlimList.value.firstOrNull { s -> s.id == it }
                                                    bottomSheetNavigator.hide()
                                                },
                                                onRefresh = { viewModel.refresh() } ,
                                                onAutoSelect = {
                                                    viewModel.createAutoServerSlim()
                                                    bottomSheetNavigator.hide()
                                                },
                                                orderBy = {mode -> viewModel.reOrderServers(mode)}

                                            )
                                     }
                                )
                          )
                    }
                )

                AppSpacerH(6.dp)

                // Only raises the flag; the overlay itself is built after the main box.
                ButtonBase(
                    onClick = {
                        showTunnelSettings = true
                    },
                    content = {
                        Icon(
                            imageVector = vectorResource(Res.drawable.ic_gear),
                            contentDescription = "navigation",
                            tint = AppTheme.color.onSecondary
                        )
                })

            }

            // As the last child at the default zIndex, the indicator draws over the heading, the
            // bar and the beam.
            AppLoading(viewModel.progress.value)
        }

        // Emitted after the main box as its sibling; zIndex 999 keeps it drawn above that box
        // within their shared parent.
        if (showTunnelSettings) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(999f),
                contentAlignment = Alignment.TopStart
            ) {
                // Dimmed scrim that swallows touches meant for the content underneath
                Box(modifier = Modifier.matchParentSize().background(Color.Black.copy(alpha = 0.6f)).clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) { })
                // The 30 dp vertical padding keeps the centred panel clear of the screen's top and
                // bottom edges.
                Column(modifier = Modifier.fillMaxSize().padding(vertical = 30.dp), verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                    // Width is held between 600 and 750 dp while the height wraps the panel; clip
                    // comes before background so the fill gets the rounded corners.
                    Box(
                        modifier = Modifier
                            .widthIn(min = 600.dp, max = 750.dp)
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(12.dp))
                            .background(jetBlack)
                            .border(1.dp, ash.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
                            .padding(14.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // It receives the same tunnelViewModel instance fetched in Content, and
                        // its onClose clears the flag, which removes the whole overlay.
                        TunnelSettingsPanel(tunnelViewModel, onClose = { showTunnelSettings = false })
                    }
                }
            }
        }

    }

}
