/*
 * Shows a registration form whose fields write straight into a `RegisterViewModel` obtained
 * through Koin, and moves to the next screen when the view model's `uiState` changes. `Content`
 * gets the view model, collects its state starting from `Create`, draws the form through
 * `screen()`, and then reacts to the current state. On `Register` or `IsNotConfirmed` it replaces
 * itself with `AndroidConfirmedScreen`, passing the email and a password. The form checks field
 * lengths and the email format inline to decide which fields show an error and whether the
 * register button is enabled. `screen()` reads `viewModel`, so it can only run after `Content` has
 * assigned it.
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
import components.AppText
import components.AppTextButton
import components.AppTextFieldWithIcon
import components.AppTopBarPage
import components.BottomLeftRadarBackground
import components.BottomRightRadarBackground
import components.PasswordTextField
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.materials.HazeMaterials
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.register_form
import melrefen.composeapp.generated.resources.firstname
import melrefen.composeapp.generated.resources.lastname
import melrefen.composeapp.generated.resources.email
import melrefen.composeapp.generated.resources.password
import melrefen.composeapp.generated.resources.register
import melrefen.composeapp.generated.resources.have_account
import melrefen.composeapp.generated.resources.signin
import melrefen.composeapp.generated.resources.ic_user_notfill
import melrefen.composeapp.generated.resources.mail
import screens.theme.AppTheme
import screens.theme.blue
import screens.theme.charcoalGray
import screens.theme.red
import screens.theme.white
import screens.view.checkRegister.AndroidCheckRegisterScreen
import screens.view.confirmed.AndroidConfirmedScreen
import utils.AppFont
import utils.AppUserManager
import utils.RegexChecker

/**
 * The constructor's `navigator` drives every transition out of this screen, both to the
 * confirmation screen and to the sign-in screen.
 */
class AndroidRegisterScreen(val navigator: Navigator) : Screen {
    /**
     * This is assigned on each composition of `Content`. Reading it before then, for example by
     * calling `screen()` directly, throws `UninitializedPropertyAccessException`.
     */
    lateinit var viewModel: RegisterViewModel

    @Composable
    override fun Content() {
        // `getScreenModel` scopes the view model to this screen, so recompositions get the same
        // instance and the typed field values persist.
        viewModel = getScreenModel<RegisterViewModel>()
        // `Create` is the value used until the flow first emits, so the first frame shows only the
        // form and triggers no navigation.
        val state by viewModel.uiState.collectAsState(RegisterUiState.Create)

        // The form is composed in every state, so it stays visible while a navigation effect below
        // is running.
        screen()

        when (state) {
            is RegisterUiState.Register -> LaunchedEffect(state) {
                // Popping before pushing replaces the register screen, so going back from the
                // confirmation screen skips the form.
                navigator.pop()

                navigator.push(
                    AndroidConfirmedScreen(
                        navigator,
                        viewModel.username.value,
                        viewModel.password.value
                    )
                )
            }

            is RegisterUiState.IsNotConfirmed -> LaunchedEffect(state) {
                // This branch uses the same replacement, but the password comes from
                // `AppUserManager`'s stored value, and an empty string is used when nothing is
                // stored.
                navigator.pop()

                navigator.push(
                    AndroidConfirmedScreen(
                        navigator,
                        viewModel.username.value,
                        AppUserManager.loadAccountPassword() ?: ""
                    )
                )
            }
            else -> {

            }
        }
    }

    /**
     * Draws the layered background, the top bar, the frosted form card and a loading overlay in
     * one `Box`; later children are drawn above earlier ones.
     */
    @Composable
    fun screen() {
        // The `HazeState` is remembered so it survives recomposition. It links the `hazeSource`
        // layers below to the `hazeEffect` on the form card.
        val state = remember { HazeState() }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.TopCenter
        )
        {

            // Only layers marked with `hazeSource(state)` are what the card's blur samples.
            AppBackground(modifier = Modifier.hazeSource(state))
            // The two radar layers are drawn at half opacity over the base background.
            BottomLeftRadarBackground(
                color = red,
                modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state)
            )
            BottomRightRadarBackground(
                color = blue,
                modifier = Modifier.fillMaxSize().alpha(0.5f).hazeSource(state)
            )

            // The top bar gets the same navigator this screen uses for its own transitions.
            AppTopBarPage(navigator)

            Box(
                modifier = Modifier.align(Alignment.Center),
                contentAlignment = Alignment.Center
            ) {

                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                )
                {


                    AppText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 32.dp),
                        text = stringResource(Res.string.register_form),
                        color = AppTheme.color.onBackground,
                        fontFamily = AppFont.gothicMediumFont(),
                        style = MaterialTheme.typography.headlineMedium.copy(
                            fontWeight = FontWeight.W700,
                            fontSize = 23.sp
                        ),
                        textAlign = TextAlign.Center
                    )

                    // `clip` comes before `hazeEffect`, so the blur is confined to the 8 dp
                    // rounded card instead of a square area.
                    Box(
                        modifier = Modifier
                            .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 15.dp)
                            .clip(shape = RoundedCornerShape(8.dp))
                            .hazeEffect(state = state, style = HazeMaterials.ultraThin(charcoalGray)),
                        contentAlignment = Alignment.Center
                    ) {


                        // The width is kept between 400 and 800 dp, so on narrow displays the
                        // minimum can exceed the available width.
                        Column(
                            modifier = Modifier
                                .widthIn(min = 400.dp, max = 800.dp)
                                .padding(start = 30.dp, end = 30.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            AppSpacerV(height = 32.dp)

                            AppText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp),
                                text = stringResource(Res.string.firstname),
                                color = white,
                                fontSize = 12.sp
                            )
                            // The first name shows an error while it has fewer than 2 characters,
                            // so an empty field is flagged from the start. For example, "A" is an
                            // error and "Al" is accepted.
                            AppTextFieldWithIcon(
                                value = viewModel.firstname.value,
                                onValueChange = { newText ->
                                    viewModel.firstname.value = newText
                                },
                                modifier = Modifier.height(45.dp),
                                isError = viewModel.firstname.value.length < 2,
                                icon = vectorResource(Res.drawable.ic_user_notfill)
                            )

                            AppText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp),
                                text = stringResource(Res.string.lastname),
                                color = white,
                                fontSize = 12.sp
                            )
                            // The last name uses the same 2-character rule as the first name.
                            AppTextFieldWithIcon(
                                value = viewModel.lastname.value,
                                onValueChange = { newText ->
                                    viewModel.lastname.value = newText
                                },
                                modifier = Modifier.height(45.dp),
                                isError = viewModel.lastname.value.length < 2,
                                icon = vectorResource(Res.drawable.ic_user_notfill)
                            )

                            AppText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp),
                                text = stringResource(Res.string.email),
                                color = white,
                                fontSize = 12.sp
                            )
                            // A null `username` yields null from `?.let`, so the `== true`
                            // comparison shows no error. Only a non-null value that fails
                            // `RegexChecker.isValidEmail` is flagged.
                            AppTextFieldWithIcon(
                                value = viewModel.username.value,
                                onValueChange = { newText ->
                                    viewModel.username.value = newText
                                },
                                modifier = Modifier.height(45.dp),
                                isError = viewModel.username.value?.let {
                                    !RegexChecker.isValidEmail(
                                        it
                                    )
                                } == true,
                                icon = vectorResource(Res.drawable.mail),
                                label = stringResource(Res.string.email)
                            )

                            AppText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp),
                                text = stringResource(Res.string.password),
                                color = white,
                                fontSize = 12.sp
                            )
                            // The password shows an error below 4 characters, the same limit the
                            // register button checks.
                            PasswordTextField(
                                value = viewModel.password.value,
                                onValueChange = { newText ->
                                    viewModel.password.value = newText
                                },
                                modifier = Modifier.height(45.dp),
                                isError = viewModel.password.value.length < 4,
                            )

                            AppSpacerV(height = 10.dp)

                            // The button is enabled only when every rule the fields display
                            // passes, except that a null email counts as valid through `?: true`.
                            // For example, first name "Jo", last name "Li", a valid email and
                            // password "abcd" enable it, while password "abc" disables it.
                            AppButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(50.dp),
                                onClick = {
                                    viewModel.register()
                                },
                                enabled = (viewModel.username.value?.let {
                                    RegexChecker.isValidEmail(
                                        it
                                    )
                                } ?: true)
                                        && viewModel.firstname.value.length >= 2
                                        && viewModel.lastname.value.length >= 2
                                        && viewModel.password.value.length >= 4,
                                text = stringResource(Res.string.register),
                                style = AppTheme.typography.labelLarge
                            )

                            AppSpacerV(height = 5.dp)

                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            )
                            {
                                AppText(
                                    text = stringResource(Res.string.have_account),
                                    color = white,
                                    fontSize = 12.sp
                                )
                                AppSpacerV(height = 2.dp)
                                // This replaces the register screen with
                                // `AndroidCheckRegisterScreen` by popping before pushing, so back
                                // does not return here.
                                AppTextButton(
                                    stringResource(Res.string.signin),
                                    onClick = {
                                        navigator.pop()
                                        navigator.push(AndroidCheckRegisterScreen(navigator))
                                    },
                                    modifier = Modifier
                                        .padding(bottom = 5.dp)
                                )
                            }
                        }
                    }
                }
            }

            // `AppLoading` is the last child of the outer `Box`, so it draws above the whole form.
            // It is driven by the view model's `progress` value.
            AppLoading(viewModel.progress.value)
        }
    }
}
