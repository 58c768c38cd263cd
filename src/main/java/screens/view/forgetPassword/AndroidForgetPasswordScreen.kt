/*
 * Shows a forgot-password form in which the user types an email, presses Check, and is then sent
 * on according to the view model's answer. Content gets the view model and collects its ui state,
 * then draws screen(). An Exist state replaces this screen with the confirm screen, carrying the
 * typed email, and a NotExist state replaces it with the register screen. screen() reads and
 * writes viewModel.email and passes viewModel.progress to the loading overlay. The background
 * layers are haze sources, and the form card blurs them through hazeEffect.
 */
package screens.view.forgetPassword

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
import components.AppTextButton
import components.AppLoading
import components.AppSpacerV
import components.AppText
import components.AppTextFieldWithIcon
import components.AppTopBarPage
import components.BottomLeftRadarBackground
import components.BottomRightRadarBackground

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.check
import melrefen.composeapp.generated.resources.check_forget_password
import melrefen.composeapp.generated.resources.dont_have_account
import melrefen.composeapp.generated.resources.email
import melrefen.composeapp.generated.resources.mail
import melrefen.composeapp.generated.resources.please_enter_email
import melrefen.composeapp.generated.resources.signup

import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.red
import screens.theme.white
import screens.view.forgetPassword.confirm.AndroidConfirmForgetPasswordScreen
import screens.view.register.AndroidRegisterScreen

import utils.AppFont
import utils.RegexChecker

/**
 * The navigator is supplied by the caller rather than looked up here, and the same instance is
 * handed on to every screen this one pushes.
 */
class AndroidForgetPasswordScreen(val navigator: Navigator): Screen{
    /**
     * Assigned only inside Content, so screen() and its click handlers rely on Content having run
     * first; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ForgetPasswordViewModel
    @Composable
    override fun Content() {
        // getScreenModel returns the view model scoped to this screen, so the same instance is
        // reused while the screen is on the navigator stack.
        viewModel = getScreenModel<ForgetPasswordViewModel>()
        // Create is the value used until uiState emits, so the when below does nothing on the
        // first frame.
        val state by  viewModel.uiState.collectAsState(ForgetPasswordUiState.Create)
        screen()
        // Leave this screen once the email check has a result
        when(state){
            is ForgetPasswordUiState.Exist -> LaunchedEffect(state) {
                navigator.pop()
                // The email is read when the effect runs, so the confirm screen receives the text
                // present at that moment.
                navigator.push(AndroidConfirmForgetPasswordScreen(navigator, viewModel.email.value))
            }
            is ForgetPasswordUiState.NotExist -> LaunchedEffect(state) {
                navigator.pop()
                navigator.push(AndroidRegisterScreen(navigator))
            }
            else->{}
        }
    }
    @Composable
    fun screen(){
        // remember keeps one HazeState across recompositions, so the sources and the effect below
        // always refer to the same blur state.
        val state = remember { HazeState() }
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Transparent),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Each layer marked hazeSource becomes part of what the card's hazeEffect blurs. A
            // layer without this modifier would show through unblurred.
            AppBackground(modifier = Modifier.hazeSource(state))
            BottomLeftRadarBackground(color = red,modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state))
            BottomRightRadarBackground(color = blue,modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state))

            AppTopBarPage(navigator = navigator)
            Box(modifier = Modifier.align(Alignment.Center),
                contentAlignment = Alignment.Center) {
                Column(verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,) {
                    AppText(
                        text = stringResource(Res.string.check_forget_password),
                        color = AppTheme.color.onBackground,
                        style = MaterialTheme.typography.headlineMedium.copy(fontSize = 23.sp, fontWeight = FontWeight.W700),
                        modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                        textAlign = TextAlign.Center,
                        fontFamily = AppFont.gothicMediumFont()
                    )
                    // The bottom padding of 100 dp lifts the card above the screen's centre. clip
                    // runs before hazeEffect, so the blur stays inside the rounded corners.
                    Box(modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 100.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .hazeEffect(state = state, style = HazeMaterials.ultraThin(charcoalGray)),
                        contentAlignment = Alignment.Center
                    ){
                        // Setting a minimum width of 400 dp keeps the form at least that wide,
                        // even where the parent offers less room.
                        Column(modifier = Modifier.widthIn(min = 400.dp, max = 800.dp).padding(start = 30.dp, end = 30.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {

                            AppSpacerV(32.dp)
                            AppText(
                                text = stringResource(Res.string.please_enter_email),
                                fontSize = 12.sp,
                                color = white,
                                modifier = Modifier.fillMaxWidth().padding(5.dp)
                            )
                            // Each keystroke is written straight into viewModel.email. isError is
                            // false while the value is null, so an untouched field is not shown as
                            // an error; it is true only for a non-null value that RegexChecker
                            // rejects.
                            AppTextFieldWithIcon(
                                onValueChange = { newText -> viewModel.email.value = newText },
                                value = viewModel.email.value,
                                label = stringResource(Res.string.email),
                                modifier = Modifier.height(45.dp),
                                isError = viewModel.email.value?.let { RegexChecker.isValidEmail(it).not() } ?: false,
                                icon = vectorResource(Res.drawable.mail),
                            )
                            AppSpacerV(10.dp)
                            // enabled is true when the email is null, because null != true, and
                            // also when the email passes RegexChecker. It is false only for a
                            // non-null invalid email. This makes the button clickable before
                            // anything is typed.
                            AppButton(
                                text = stringResource(Res.string.check),
                                onClick = {viewModel.checkForgetPassword()},
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                style = AppTheme.typography.labelLarge,
                                enabled = viewModel.email.value?.let { RegexChecker.isValidEmail(it).not() } != true
                            )
                            AppSpacerV(15.dp)
                            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                                AppText(text = stringResource(Res.string.dont_have_account), color = white, fontSize = 12.sp)
                                AppSpacerV(15.dp)
                                // Like the NotExist branch, this pops the current screen before
                                // pushing the register screen, so the form is not left underneath
                                // it.
                                AppTextButton(
                                    text = stringResource(Res.string.signup),
                                    onClick = {
                                        navigator.pop()
                                        navigator.push(AndroidRegisterScreen(navigator))
                                    },
                                    modifier = Modifier.padding(bottom = 10.dp)
                                )
                            }
                        }
                    }
                }
            }
            // Drawn last inside the Box, so the loading indicator sits on top of every other
            // layer. Its visibility follows viewModel.progress.
            AppLoading(viewModel.progress.value)
        }
    }
}
