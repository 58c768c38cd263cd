/*
 * Builds the login screen: the email passed in as username is shown read-only, the user types a
 * password, and the login button hands off to LoginViewModel. Content obtains the view model,
 * stores it in the viewModel field and only then calls screen(), which reads that field for the
 * email, the password, the progress value and the login action. The UI state is collected as a
 * flow, and reaching LoginUiState.Login swaps this screen for MainScreen. Background layers are
 * registered as haze sources so the central card can blur what lies behind it. The edit and
 * reset-password buttons each replace this screen on the navigator stack.
 */
package screens.view.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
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
import components.AppSpacerV
import components.AppTextButton
import components.AppText
import components.AppTopBarPage
import components.BottomLeftRadarBackground
import components.BottomRightRadarBackground
import components.PasswordTextField

import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.materials.HazeMaterials

import org.jetbrains.compose.resources.stringResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.check_register
import melrefen.composeapp.generated.resources.email
import melrefen.composeapp.generated.resources.edit
import melrefen.composeapp.generated.resources.forget_password
import melrefen.composeapp.generated.resources.login
import melrefen.composeapp.generated.resources.password
import melrefen.composeapp.generated.resources.please_enter_password
import melrefen.composeapp.generated.resources.reset_password

import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.red
import screens.theme.white
import screens.view.checkRegister.CheckRegisterScreen
import screens.view.forgetPassword.ForgetPasswordScreen
import screens.view.main.MainScreen

import utils.AppFont

/**
 * The navigator is held for every screen change made here, and username seeds the view model's
 * email, so with the default empty string the email shown is empty.
 */
class LoginScreen(val navigator: Navigator, val username: String = "") : Screen {

    /**
     * Assigned in Content before screen() runs, so screen() must not be called first or reading
     * the field throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LoginViewModel

    @Composable
    override fun Content() {
        // Voyager's Koin integration supplies the screen model, scoped to this screen, so
        // recompositions reuse the same instance.
        viewModel = getScreenModel()

        // Until the flow emits, state is LoginUiState.Create, so the navigation branch below stays
        // inactive on first composition.
        val state by viewModel.uiState.collectAsState(LoginUiState.Create)

        // This runs on every recomposition, so any other value put into email is replaced with
        // username again the next time Content recomposes.
        viewModel.email.value = username

        // Called only after viewModel is assigned, because screen() reads the field directly.
        screen()

        // LaunchedEffect keyed on state runs its block once per distinct Login value rather than
        // on every recomposition, and popping before pushing leaves MainScreen in this screen's
        // place on the stack.
        if (state is LoginUiState.Login) LaunchedEffect(state) {
            navigator.pop()
            navigator.push(MainScreen(navigator))
        }
    }

    @Composable
    fun screen() {

        // remember keeps one HazeState across recompositions, which the hazeSource layers below
        // register with and the card's hazeEffect reads to blur them.
        val state = remember { HazeState() }

        // Children of this Box are drawn in order, so the backgrounds come first and AppLoading,
        // added last, is drawn above the form.
        Box(modifier = Modifier.fillMaxSize().background(Color.Transparent), contentAlignment = Alignment.TopCenter) {
            AppBackground(Modifier.hazeSource(state))
            // Both radar layers are drawn at half opacity and are also haze sources, so they
            // appear blurred through the card.
            BottomLeftRadarBackground(
                color = red, modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state)
            )
            BottomRightRadarBackground(
                color = blue, modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state)
            )

            AppTopBarPage(navigator)

            // The form is pushed 50dp down from the top of the screen so it starts below the top
            // bar drawn just before it.
            Box(modifier = Modifier.padding(top = 50.dp), contentAlignment = Alignment.Center) {
                Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    AppText(
                        text = stringResource(Res.string.check_register),
                        color = AppTheme.color.onBackground,
                        fontFamily = AppFont.gothicMediumFont(),
                        style = MaterialTheme.typography.headlineMedium.copy(fontSize = 23.sp, fontWeight = FontWeight.Bold),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                    )

                    // Clipping comes before hazeEffect so the blur follows the 8dp rounded
                    // corners, and the 250dp start and end padding narrows the card on both sides.
                    Box(
                        modifier = Modifier.padding(start = 250.dp, end = 250.dp, top = 0.dp, bottom = 75.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .hazeEffect(state, style = HazeMaterials.ultraThin(charcoalGray)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The form column may be as narrow as 400dp and as wide as 800dp, with
                        // 30dp inner padding on each side.
                        Column(
                            modifier = Modifier.widthIn(400.dp, 800.dp).padding(start = 30.dp, end = 30.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            AppSpacerV(32.dp)

                            // IntrinsicSize.Min gives the row the height of its tallest child,
                            // which lets the edit button's fillMaxHeight match the two-line email
                            // column.
                            Row(
                                modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top,
                            ) {
                                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                    AppText(text = stringResource(Res.string.email), color = white, fontSize = 12.sp, modifier = Modifier.padding(start = 5.dp, bottom = 5.dp),)
                                    AppText(text = viewModel.email.value, color = white, fontSize = 16.sp, modifier = Modifier.padding(start = 5.dp), fontWeight = FontWeight.Bold)
                                }
                                // Edit removes this screen and opens CheckRegisterScreen in its
                                // place, so going back does not return to this login form.
                                AppTextButton(
                                    text = stringResource(Res.string.edit),
                                    modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(start = 5.dp),
                                    onClick = { navigator.pop(); navigator.push(CheckRegisterScreen(navigator)) },
                                    )

                            }

                            AppText(
                                text = stringResource(Res.string.please_enter_password),
                                color = white,
                                fontSize = 12.sp,
                                modifier = Modifier.fillMaxWidth().padding(5.dp),
                            )

                            // Fewer than 4 characters shows the
                            // error state, so "abc" (length 3) is an error.
                            PasswordTextField(
                                value = viewModel.password.value,
                                label = stringResource(Res.string.password),
                                modifier = Modifier.fillMaxWidth().height(40.dp),
                                onValueChange = { viewModel.password.value = it },
                                isError = viewModel.password.value.length < 4
                            )

                            AppSpacerV(10.dp)

                            // The enabled rule uses the same threshold as isError, so "abcd"
                            // (length 4) both clears the error and enables the button, while "abc"
                            // leaves it disabled.
                            AppButton(
                                text = stringResource(Res.string.login),
                                onClick = { viewModel.login() },
                                style = AppTheme.typography.labelLarge,
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                enabled = viewModel.password.value.length >= 4
                            )

                            AppSpacerV(15.dp)

                            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                                AppText(text = stringResource(Res.string.forget_password), color = white, fontSize = 12.sp)
                                AppSpacerV(15.dp)
                                // Reset removes this screen and pushes ForgetPasswordScreen,
                                // following the same pop-then-push pattern as the edit button.
                                AppTextButton(
                                    text = stringResource(Res.string.reset_password),
                                    modifier = Modifier.padding(bottom = 10.dp),
                                    onClick = { navigator.pop(); navigator.push(ForgetPasswordScreen(navigator)) },
                                )
                            }
                        }
                    }
                }
            }

            // The view model's progress value is passed to AppLoading, drawn last so it sits above
            // the whole form.
            AppLoading(viewModel.progress.value)

        }
    }

}
