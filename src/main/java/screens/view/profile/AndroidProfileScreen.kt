/*
 * Shows a profile editing screen built with Voyager and Compose. Content fetches a
 * ProfileViewModel from Koin and stores it in a field, then screen() reads the username, the two
 * name fields and the progress flag from that view model. Edits write straight back to the view
 * model. The Update and exit buttons hand off to its methods. Three background layers register
 * with one shared HazeState, so the central card can blur what lies behind it.
 */
package screens.view.profile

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
import components.AppSpacerH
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
import dev.chrisbanes.haze.materials.ExperimentalHazeMaterialsApi
import dev.chrisbanes.haze.materials.HazeMaterials

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.exit_account
import melrefen.composeapp.generated.resources.firstname
import melrefen.composeapp.generated.resources.ic_user_notfill
import melrefen.composeapp.generated.resources.lastname
import melrefen.composeapp.generated.resources.update
import melrefen.composeapp.generated.resources.welcome

import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.red
import screens.theme.white

import utils.AppFont

/**
 * The opt-in is required because the card uses HazeMaterials.ultraThin. The navigator passed in is
 * shared with the top bar and is used to pop this screen on exit.
 */
@OptIn(ExperimentalHazeMaterialsApi::class)
class AndroidProfileScreen(val navigator: Navigator) : Screen {

    /**
     * Assigned in Content before screen() runs. Reading it earlier would throw
     * UninitializedPropertyAccessException, so screen() must only be called through Content.
     */
    lateinit var viewModel: ProfileViewModel

    @Composable
    override fun Content() {
        // Resolves the screen model through Koin for this screen. This must come before screen(),
        // which dereferences viewModel throughout.
        viewModel = getScreenModel()
        screen()
        // Called in an effect, so it runs once each time the screen enters the composition, after
        // screen() has been composed.
        LaunchedEffect(viewModel) { viewModel.init() }
    }

    @Composable
    fun screen() {

        // Remembered so the same HazeState survives recompositions. The three hazeSource layers
        // and the card's hazeEffect must all point at this one instance for the blur to pick up
        // the backgrounds.
        val hazeState = remember { HazeState() }
        // A Box draws its children in order, each on top of the last. So the backgrounds come
        // first, the top bar and form sit above them, and AppLoading, placed last, overlays
        // everything.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        ) {
            // hazeSource registers this layer's pixels with hazeState so the hazeEffect on the
            // card can sample and blur them.
            AppBackground(
                Modifier
                    .hazeSource(hazeState)
            )
            // The red radar sits at half opacity over the base background. It is also registered
            // as a haze source, so it shows through the blurred card.
            BottomLeftRadarBackground(
                red,
                Modifier
                    .fillMaxSize()
                    .alpha(0.5f)
                    .hazeSource(hazeState)
            )
            // This is the same setup with blue for the bottom-right corner. Both radars fill the
            // whole screen, so their 0.5 alphas stack over AppBackground.
            BottomRightRadarBackground(
                blue,
                Modifier
                    .fillMaxSize()
                    .alpha(0.5f)
                    .hazeSource(hazeState)
            )

            // Placed after the backgrounds so it renders above them. It receives the same
            // navigator the exit button pops.
            AppTopBarPage(navigator)

            // Centers the greeting and form in the screen, independent of the top bar, which stays
            // at TopCenter from the outer Box.
            Box(
                modifier = Modifier.align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppText(
                        text = stringResource(Res.string.welcome),
                        color = AppTheme.color.onBackground,
                        fontFamily = AppFont.gothicMediumFont(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontWeight = FontWeight.W700,
                            fontSize = 23.sp,
                        )
                    )

                    AppSpacerH(10.dp)
                    AppText(
                        text = "${viewModel.username.value}",
                        color = AppTheme.color.onBackground,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(0.dp, 0.dp, 0.dp, 32.dp),
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontWeight = FontWeight.W700,
                            fontSize = 23.sp,
                        )
                    )

                    // Modifier order matters here. The padding is applied first, so the rounded
                    // clip and the haze blur cover only the area inside the 20 dp side margins and
                    // above the 100 dp bottom gap.
                    Box(
                        modifier = Modifier
                            .padding(20.dp, 0.dp, 20.dp, 100.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .hazeEffect(
                                state = hazeState,
                                style = HazeMaterials.ultraThin(charcoalGray)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The width is kept between 400 and 800 dp within what the parent allows.
                        // The 30 dp horizontal padding is then taken from inside that width.
                        Column(
                            modifier = Modifier
                                .widthIn(400.dp, 800.dp)
                                .padding(30.dp, 0.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            AppSpacerV(15.dp)

                            AppText(
                                text = stringResource(Res.string.firstname),
                                color = white,
                                fontSize = 12.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp)
                            )
                            // Each keystroke is written straight into viewModel.firstName. The
                            // error flag treats null as an empty string and flags anything shorter
                            // than 2 characters: null, "" and "A" are errors, while "Al" is not.
                            AppTextFieldWithIcon(
                                value = "${viewModel.firstName.value}",
                                onValueChange = { newText ->
                                    viewModel.firstName.value = newText
                                },
                                modifier = Modifier.height(45.dp),
                                isError = (viewModel.firstName.value ?: "").length < 2,
                                icon = vectorResource(Res.drawable.ic_user_notfill)
                            )
                            AppSpacerV(5.dp)
                            AppText(
                                text = stringResource(Res.string.lastname),
                                color = white,
                                fontSize = 12.sp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp)
                            )
                            // This follows the same rule as the first name: lastName edits go
                            // straight to the view model, and fewer than 2 characters (null
                            // counting as 0) marks the field as an error.
                            AppTextFieldWithIcon(
                                value = "${viewModel.lastName.value}",
                                onValueChange = { newText ->
                                    viewModel.lastName.value = newText
                                },
                                modifier = Modifier.height(45.dp),
                                isError = (viewModel.lastName.value ?: "").length < 2,
                                icon = vectorResource(Res.drawable.ic_user_notfill)
                            )
                            AppSpacerV(5.dp)

                            // The click calls viewModel.update() directly. It does not check the
                            // two isError results computed above.
                            AppButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp),
                                text = stringResource(Res.string.update),
                                onClick = {
                                    viewModel.update()
                                })
                            AppSpacerV(5.dp)

                            // exitAccount runs first, while this screen is still on the stack.
                            // pop() then removes the screen and returns to the previous one.
                            AppTextButton(
                                text = stringResource(Res.string.exit_account),
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                style = MaterialTheme.typography.bodyLarge,
                                contentColor = AppTheme.color.onBackground,
                                onClick = {
                                    viewModel.exitAccount()
                                    navigator.pop()
                                }
                            )
                            AppSpacerV(15.dp)
                        }
                    }
                }
            }
            // Composed last in the outer Box so the loading indicator draws over the whole screen.
            // It is driven by the view model's progress value.
            AppLoading(viewModel.progress.value)
        }
    }
}
