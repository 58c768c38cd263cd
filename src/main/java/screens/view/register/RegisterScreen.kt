/*
 * Shows a registration form for first name, last name, email and password over a layered, blurred
 * background, and writes each edit straight into the view model's state holders. Content() gets
 * the screen model, collects its uiState starting from Create, and draws the form through
 * screen(). When the state becomes Register or IsNotConfirmed, it hands off to ConfirmedScreen.
 * screen() reads viewModel everywhere, so Content() must assign it first. The sign-in link and the
 * loading overlay also live in screen(), and the link takes its own navigation path.
 */
package screens.view.register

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
import components.AppText
import components.AppTextButton
import components.AppTextFieldWithIcon
import components.AppTopBarPage
import components.BottomLeftRadarBackground
import components.BottomRightRadarBackground
import components.PasswordTextField

import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.email
import melrefen.composeapp.generated.resources.firstname
import melrefen.composeapp.generated.resources.have_account
import melrefen.composeapp.generated.resources.ic_user_notfill
import melrefen.composeapp.generated.resources.lastname
import melrefen.composeapp.generated.resources.mail
import melrefen.composeapp.generated.resources.password
import melrefen.composeapp.generated.resources.register
import melrefen.composeapp.generated.resources.register_form
import melrefen.composeapp.generated.resources.signin

import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.red
import screens.theme.white
import screens.view.checkRegister.CheckRegisterScreen
import screens.view.confirmed.ConfirmedScreen

import utils.AppFont
import utils.AppUserManager
import utils.RegexChecker

/**
 * The navigator is passed in through the constructor and does all the navigation, both the
 * state-driven hand-off in Content() and the sign-in link click.
 */
class RegisterScreen(val navigator: Navigator) : Screen {

    /**
     * This is assigned at the start of every Content() composition. Reading it before then,
     * including calling screen() on its own, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RegisterViewModel

    @Composable
    override fun Content() {
        // This must run before screen() below, because every field, the button and the loading
        // overlay read their values from this instance.
        viewModel = getScreenModel<RegisterViewModel>()
        // Create is the value used until the flow emits. It falls into the else branch, so a fresh
        // screen never navigates on its own.
        val uiState = viewModel.uiState.collectAsState(RegisterUiState.Create)
        screen()
        // Navigation is driven by the collected state, once per state in an effect: pop() then
        // push() replaces this screen instead of stacking on it, so going back does not return to
        // the form.
        when (val state = uiState.value) {
            is RegisterUiState.Register -> LaunchedEffect(state) {
                navigator.pop()
                // The confirmation screen gets the email and password the user typed, read from
                // the view model's holders when the effect runs.
                navigator.push(ConfirmedScreen(navigator, viewModel.username.value, viewModel.password.value))
            }
            is RegisterUiState.IsNotConfirmed -> LaunchedEffect(state) {
                navigator.pop()
                // For an account that is not confirmed, the password comes from
                // AppUserManager.loadAccountPassword(), not from the typed field. A null result
                // becomes an empty string.
                navigator.push(ConfirmedScreen(navigator, viewModel.username.value,
                    AppUserManager.loadAccountPassword() ?: ""))
            }
            else -> { }
        }
    }

    @Composable
    fun screen(){
        // remember keeps one HazeState across recompositions, so the three source layers and the
        // frosted form box below share the same blur data.
        val hazeState = remember { HazeState() }
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        ) {
            // The three layers are drawn in order, each later one over the earlier. Each is
            // registered as a haze source so the form box can blur what lies behind it.
            AppBackground(Modifier.hazeSource(hazeState))
            // An alpha of 0.5 draws each radar layer at half opacity over the base background.
            BottomLeftRadarBackground(red,
                Modifier.fillMaxSize().alpha(0.5f).hazeSource(hazeState))
            BottomRightRadarBackground(blue,
                Modifier.fillMaxSize().alpha(0.5f).hazeSource(hazeState))

            // The top bar is drawn after the backgrounds, so it sits above them. It receives the
            // same navigator.
            AppTopBarPage(navigator)

            Box(modifier = Modifier.padding(top = 5.dp), contentAlignment = Alignment.Center){
                Column(verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally){
                        // The title spans the full width with centred text, and 32 dp of bottom
                        // padding separates it from the frosted box.
                        AppText(
                            modifier = Modifier.fillMaxWidth().padding(bottom = 32.dp),
                            text = stringResource(Res.string.register_form),
                            color = AppTheme.color.onBackground,
                            style = MaterialTheme.typography.headlineMedium.copy(
                                fontSize = 23.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                            fontFamily = AppFont.gothicMediumFont(),
                            textAlign = TextAlign.Center
                        )

                    // clip comes before hazeEffect, so the ultra-thin charcoal blur is cut to the
                    // 8 dp rounded corners. The 250 dp side padding insets the box from both
                    // edges.
                    Box(
                        modifier = Modifier
                            .padding(start = 250.dp,top = 0.dp, end = 250.dp, bottom = 15.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .hazeEffect(state = hazeState, style = HazeMaterials.ultraThin(charcoalGray)),
                        contentAlignment = Alignment.Center) {
                        // The column stays between 400 and 800 dp wide, and its 30 dp side padding
                        // is taken inside that width.
                        Column(Modifier.widthIn(400.dp,800.dp).padding(start = 30.dp, end = 30.dp,)) {
                            AppText(
                                text = stringResource(Res.string.firstname), color = white,
                                modifier = Modifier.fillMaxWidth().padding(5.dp),
                                fontSize = 12.sp,)

                            // A name shorter than two characters is flagged as an error. An empty
                            // field and "A" are both flagged, and "Al" is not. The same rule
                            // applies to the last name below.
                            AppTextFieldWithIcon(
                                modifier = Modifier.height(45.dp),
                                value = viewModel.firstname.value,
                                onValueChange = { newText -> viewModel.firstname.value = newText },
                                isError = viewModel.firstname.value.length < 2,
                                icon = vectorResource(Res.drawable.ic_user_notfill),)

                            AppText(text = stringResource(Res.string.lastname), color = white,
                                modifier = Modifier.fillMaxWidth().padding(5.dp),
                                fontSize = 12.sp,)

                            AppTextFieldWithIcon(
                                modifier = Modifier.height(45.dp),
                                value = viewModel.lastname.value,
                                onValueChange = { newText -> viewModel.lastname.value = newText },
                                isError = viewModel.lastname.value.length < 2,
                                icon = vectorResource(Res.drawable.ic_user_notfill),)

                            AppText(text = stringResource(Res.string.email), color = white,
                                modifier = Modifier.fillMaxWidth().padding(5.dp),
                                fontSize = 12.sp,)

                            // The error shows only when the text is present and fails
                            // RegexChecker.isValidEmail. If username.value is null, let yields
                            // null, null == false is false, and the field shows no error.
                            AppTextFieldWithIcon(
                                modifier = Modifier.height(45.dp),
                                value = viewModel.username.value,
                                onValueChange = { newText -> viewModel.username.value = newText },
                                label = stringResource(Res.string.email),
                                isError = viewModel.username.value?.let { RegexChecker.isValidEmail(it) } == false,
                                icon = vectorResource(Res.drawable.mail),)

                            AppText(text = stringResource(Res.string.password), color = white,
                                modifier = Modifier.fillMaxWidth().padding(5.dp),
                                fontSize = 12.sp,)

                            // A password shorter than four characters is flagged. For example,
                            // "abc" is an error and "abcd" is not.
                            PasswordTextField(
                                value = viewModel.password.value,
                                onValueChange = { newText -> viewModel.password.value = newText },
                                modifier = Modifier.height(45.dp),
                                isError = viewModel.password.value.length < 4,)

                            AppSpacerV(10.dp)

                            // The button is enabled only when every field's isError check would be
                            // false. For example, first name "Al", last name "Li", a valid email
                            // and password "abcd" enable it, while "A" as the first name or "abc"
                            // as the password keeps it disabled.
                            AppButton(
                                text = stringResource(Res.string.register),
                                modifier = Modifier.fillMaxWidth().height(50.dp),
                                enabled = viewModel.username.value?.let { RegexChecker.isValidEmail(it) } != false
                                        && viewModel.firstname.value.length >= 2 &&
                                        viewModel.lastname.value.length >= 2 &&
                                        viewModel.password.value.length >= 4,
                                style = AppTheme.typography.labelLarge,
                                onClick = {viewModel.register()},)
                            // A small gap separates the register button from the sign-in prompt.
                            AppSpacerV(5.dp)
                            // The full-width inner column centres the prompt text and the link
                            // under the button.
                            Column(
                                Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally) {

                                    AppText(text = stringResource(Res.string.have_account), color = white,fontSize = 12.sp)
                                    AppSpacerV(2.dp)
                                    // This click bypasses uiState entirely. It pops this screen
                                    // and pushes CheckRegisterScreen directly, so the view model
                                    // is never consulted.
                                    AppTextButton(text = stringResource(Res.string.signin),
                                        onClick = {
                                            navigator.pop()
                                            navigator.push(CheckRegisterScreen(navigator))
                                        },
                                        modifier = Modifier.padding(bottom = 5.dp) )
                            }
                        }
                    }
                }
            }
            // The overlay is the last child of the outer Box, so it draws above the form. It reads
            // viewModel.progress.value during composition, so a change in progress recomposes it.
            AppLoading(viewModel.progress.value)
        }
    }
}
