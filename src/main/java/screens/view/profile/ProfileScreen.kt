/*
 * Builds a profile page that greets the user by name and lets them edit their first and last name,
 * save the names, or leave the account. Content fetches the view model, draws the layout through
 * screen(), and then starts the view model's init in an effect. The layout stacks the background
 * layers in a Box. Those layers feed one shared HazeState, and a frosted card in front of them
 * blurs them. The card's text fields write each keystroke straight into the view model's name
 * values. The buttons hand saving and leaving to the view model, and leaving also pops this screen
 * off the navigator.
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
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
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
import dev.chrisbanes.haze.materials.HazeMaterials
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
 * A Voyager screen that receives its Navigator through the constructor. The same navigator is
 * passed to the top bar, and it is popped when the user leaves the account, which removes this
 * screen from the stack.
 */
class ProfileScreen(val navigator: Navigator) : Screen {

    /**
     * Content assigns this before it calls screen(), and every read of username, firstName,
     * lastName and progress goes through it. Calling screen() before Content has run at least once
     * would throw UninitializedPropertyAccessException. Content assigns it again on each
     * composition.
     */
    lateinit var viewModel : ProfileViewModel


    /**
     * Content is the entry point Voyager calls. The order is fixed: assign the view model, compose
     * the layout that reads it, then start the init effect keyed on that same view model.
     */
    @Composable
    override fun Content() {

        // The view model is resolved through Voyager's Koin integration. Voyager keeps screen
        // models per screen, so recompositions get the same instance, and the LaunchedEffect key
        // below stays stable rather than restarting init.
        viewModel = getScreenModel<ProfileViewModel>()

        // This must come after the assignment above, because screen() dereferences viewModel at
        // once when it shows the username.
        screen()

        // This runs in an effect, once each time the screen enters the composition, not on every
        // recomposition. It runs after screen() has built the UI, so that first pass shows
        // whatever the view model held before init.
        LaunchedEffect(viewModel) { viewModel.init() }
    }

    /**
     * Lays out the whole page and reads the view model's values while composing. Each name field
     * is flagged as an error when its value has fewer than 2 characters, and a null value counts
     * as empty. For example, "A" gives length 1 and is flagged, "Al" gives 2 and is not, and null
     * becomes "" with length 0 and is flagged. The flag only changes how the field is shown; the
     * update button calls update() on its own. Exiting calls exitAccount() before navigator.pop(),
     * so the view model acts while this screen is still on the stack. The card is inset 250dp at
     * each side and 100dp at the bottom, and its inner column is held between 400dp and 800dp
     * wide.
     */
    @Composable
    fun screen(){

        // The HazeState is remembered so it survives recompositions. The three background layers
        // register with it through hazeSource, and the card's hazeEffect reads from the same
        // instance to blur what lies behind it. A new state on each recomposition would break that
        // link.
        val state = remember { HazeState() }

        // Children of this Box are drawn in order, each on top of the last. The backgrounds come
        // first and the two radar layers draw at half alpha over them. Next come the top bar and
        // the content block, which is pushed 75dp down so it clears the top bar. AppLoading is
        // last, so while progress is true it draws above every other layer.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopCenter,
            content = {

                AppBackground(modifier = Modifier.hazeSource(state))

                BottomLeftRadarBackground(
                    color = red,
                    modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state),
                )
                BottomRightRadarBackground(
                    color = blue,
                    modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state),
                )

                AppTopBarPage(navigator =  navigator)


                Box(
                    modifier = Modifier
                        .padding(top = 75.dp),
                    contentAlignment = Alignment.Center,
                    content = {

                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            content = {

                                AppText(
                                    text = stringResource(Res.string.welcome),
                                    style = MaterialTheme.typography.headlineMedium.copy(
                                        fontSize = 23.sp,
                                        fontWeight = FontWeight.Bold
                                    ),
                                    color = AppTheme.color.onBackground,
                                    fontFamily = utils.AppFont.gothicMediumFont(),
                                    textAlign = TextAlign.Center
                                )

                                AppSpacerV(height = 10.dp)

                                AppText(
                                    text = "${viewModel.username.value}",
                                    style = MaterialTheme.typography.headlineMedium.copy(
                                        fontSize = 23.sp,
                                        fontWeight = FontWeight.Bold
                                    ),
                                    modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                                    color = AppTheme.color.onBackground,
                                    textAlign = TextAlign.Center
                                )

                                // Frosted card that blurs the backgrounds marked as haze sources
                                Box(
                                    modifier = Modifier.padding(250.dp,0.dp,250.dp,100.dp)
                                        .clip(RoundedCornerShape(8.dp))
                                        .hazeEffect(
                                            state = state,
                                            style = HazeMaterials.ultraThin(charcoalGray)
                                        ),
                                    contentAlignment = Alignment.Center,
                                    content =  {


                                        Column(
                                            modifier = Modifier
                                                .widthIn(min = 400.dp, max = 800.dp)
                                                .padding(start = 30.dp, end = 30.dp),
                                            verticalArrangement = Arrangement.Top,
                                            horizontalAlignment = Alignment.Start,
                                            content = {

                                                AppSpacerV(height = 15.dp)

                                                AppText(
                                                    text = stringResource(Res.string.firstname),
                                                    color = white,
                                                    fontSize = 12.sp,
                                                    modifier = Modifier.fillMaxWidth().padding(5.dp)
                                                )

                                                AppTextFieldWithIcon(
                                                    value = "${viewModel.firstName.value}",
                                                    onValueChange = {viewModel.firstName.value = it},
                                                    icon = vectorResource(Res.drawable.ic_user_notfill),
                                                    isError = (viewModel.firstName.value ?: "").length < 2,
                                                    modifier = Modifier.height(45.dp)
                                                )

                                                AppSpacerV(height = 5.dp)

                                                AppText(
                                                    text = stringResource(Res.string.lastname),
                                                    color = white,
                                                    fontSize = 12.sp,
                                                    modifier = Modifier.fillMaxWidth().padding(5.dp)
                                                )

                                                AppTextFieldWithIcon(
                                                    value = "${viewModel.lastName.value}",
                                                    onValueChange = {viewModel.lastName.value = it},
                                                    icon = vectorResource(Res.drawable.ic_user_notfill),
                                                    isError = (viewModel.lastName.value ?: "").length < 2,
                                                    modifier = Modifier.height(45.dp)
                                                )

                                                AppSpacerV(height = 5.dp)

                                                AppButton(
                                                    modifier = Modifier.fillMaxWidth().height(50.dp),
                                                    text = stringResource(Res.string.update),
                                                    onClick = { viewModel.update() }
                                                )

                                                AppSpacerV(height = 5.dp)

                                                AppTextButton(
                                                    modifier = Modifier.align(Alignment.CenterHorizontally),
                                                    text = stringResource(Res.string.exit_account),
                                                    contentColor = AppTheme.color.onBackground,
                                                    style = MaterialTheme.typography.bodyLarge,
                                                    onClick = {
                                                        viewModel.exitAccount()
                                                        navigator.pop()
                                                    }
                                                )

                                                AppSpacerV(height = 15.dp)
                                            }
                                        )
                                    }
                                )
                            }
                        )
                    }
                )

                AppLoading(loading = viewModel.progress.value)
            }

        )
    }
}
