/*
 * Drives the account flows through MainActivity's screens and checks the results in
 * AppUserManager's saved token and username. Each helper finds its node again on every call:
 * fields by their position among nodes with a set-text action, and buttons by text plus a click
 * action. Every typing or pressing helper calls step() after it acts. beforeStart gives api an
 * account for email and password, and the confirm and reset codes are read back from api with
 * codeFor.
 */
package com.example.radarpro

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStandIn
import utils.AppUserManager
import java.util.UUID

/**
 * Jobs 3-6 (sign in, register with a code, reset the password, profile and log out) through
 * MainActivity against the stand-in backend, then the refusals those jobs rest on.
 */
class AccountJobsTest : AppTestBase() {
    /** Fresh addresses per test (the stand-in's users outlive a test): [email] has an account. */
    private val email = "u${UUID.randomUUID().toString().take(8)}@example.com"
    /**
     * Built from email, so it is unique per test too, and beforeStart adds no user for it, which
     * leaves it free to register.
     */
    private val fresh = "new-$email"
    private val password = "secret12"

    override fun beforeStart(api: ApiStandIn) = api.addUser(email, password, "Alan", "Turing")

    /** The main screen's profile button: its only button with no text. */
    private val profileButton = hasClickAction() and
        SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)

    /**
     * Waits up to 60 seconds for the main screen's PLUS text, then clicks the profile button;
     * which screen opens depends on whether a token is saved, as signIn and
     * profileUpdateNamesAndLogOut show.
     */
    private fun openAccount() {
        waitFor("PLUS", seconds = 60)
        compose.onNode(profileButton).performClick()
    }

    /**
     * Index counts text inputs on the current screen in tree order, so a new screen renumbers
     * them: on the login screen index 0 is the email field and, after the first Login, the
     * password field.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /**
     * Clearing first leaves exactly text in the field even when it already held something, as with
     * the profile names or a refused password.
     */
    private fun type(index: Int, text: String) {
        field(index).performTextClearance()
        field(index).performTextInput(text)
        step()
    }

    private fun button(text: String) = compose.onNode(hasText(text) and hasClickAction())

    /**
     * Requiring a click action keeps plain labels with the same words out of the match, and onNode
     * fails if more than one node still matches.
     */
    private fun press(text: String) {
        button(text).performClick()
        step()
    }

    /** Waits until the latest toast reads [text]. */
    private fun waitForToast(text: String) = until(what = { "toast \"$text\", last: ${ShadowToast.getTextOfLatestToast()}" }) {
        // Only the latest toast is compared; if the wait fails, the what message reports that
        // toast's text.
        ShadowToast.getTextOfLatestToast() == text
    }

    /** Main screen → check-register → "Sign up here" → the form filled for [fresh] → confirm screen. */
    private fun register() {
        openAccount()
        press("Sign up here")
        waitFor("Create your account")
        // Indices 0 to 3 take first name, last name, email and password on the sign-up form.
        type(0, "Grace")
        type(1, "Hopper")
        type(2, fresh)
        type(3, password)
        press("Register")
        waitFor("Confirm registration")
        waitFor(fresh)
    }

    @Test
    fun signIn() {
        openAccount()
        waitFor("Log in or create account")
        type(0, email)
        press("Login")
        waitFor("Reset the password")
        // The password field's label shows in it while it is empty.
        assertTrue(texts().toString(), "Password" in texts())
        type(0, password)
        press("Login")
        waitFor("PLUS")
        assertTrue(AppUserManager.isToken())
        assertEquals(email, AppUserManager.loadAccountUsername())
        // With a token saved, the same button now opens the profile, which shows the seeded
        // surname and the email.
        compose.onNode(profileButton).performClick()
        waitFor("Welcome")
        waitFor("Turing")
        waitFor(email)
    }

    @Test
    fun registerWithCode() {
        register()
        // The code field starts empty, so nothing is cleared; !! fails the test if api has no code
        // for fresh.
        field(0).performTextInput(api.codeFor(fresh)!!)
        press("Check")
        waitFor("PLUS")
        assertTrue(AppUserManager.isToken())
        compose.onNode(profileButton).performClick()
        waitFor("Hopper")
    }

    @Test
    fun resetPasswordThenOldOneRefused() {
        openAccount()
        waitFor("Log in or create account")
        type(0, email)
        press("Login")
        waitFor("Reset the password")
        press("Reset the password")
        waitFor("Forgot password")
        type(0, email)
        press("Check")
        waitFor("Please enter your code")
        field(0).performTextInput(api.codeFor(email)!!)
        // On this screen index 0 takes the code and index 1 the new password.
        type(1, "newpass99")
        press("Update")
        waitFor("Reset the password")
        waitFor(email)
        type(0, password)
        press("Login")
        waitForToast("Wrong password")
        type(0, "newpass99")
        press("Login")
        waitFor("PLUS")
        assertTrue(AppUserManager.isToken())
    }

    @Test
    fun profileUpdateNamesAndLogOut() {
        waitFor("PLUS", seconds = 60)
        // Signed in before (job 3 shows how): the profile button reads the saved token when pressed.
        AppUserManager.saveToken(api.issueTokens(email))
        openAccount()
        waitFor("Welcome")
        waitFor(email)
        waitFor("Turing")
        type(0, "Alonzo")
        type(1, "Church")
        press("Update")
        waitForToast("update profile success")
        // Recreating the activity discards its screen state, so finding the new names afterwards
        // shows the update outlived the screen that sent it.
        compose.activityRule.scenario.recreate()
        openAccount()
        waitFor("Church")
        waitFor("Alonzo")
        press("Log out")
        waitFor("PLUS")
        // Log out must clear the token, after which the profile button leads back to the login
        // screen.
        assertFalse(AppUserManager.isToken())
        compose.onNode(profileButton).performClick()
        waitFor("Log in or create account")
    }

    @Test
    fun signInRefusals() {
        openAccount()
        waitFor("Log in or create account")
        type(0, "not-an-email")
        press("Login")
        waitFor("This email address is invalid")
        type(0, "nobody-$email")
        press("Login")
        waitFor("This email is not registered yet")
        type(0, email)
        press("Login")
        waitFor("Reset the password")
        // Three characters keep Login disabled and flag field 0 with an error, while the ten
        // characters of wrong-pass enable it.
        type(0, "abc")
        button("Login").assertIsNotEnabled()
        field(0).assert(SemanticsMatcher.keyIsDefined(SemanticsProperties.Error))
        type(0, "wrong-pass")
        button("Login").assertIsEnabled()
        press("Login")
        waitForToast("Wrong password")
        assertFalse(AppUserManager.isToken())
    }

    @Test
    fun registerRefusals() {
        register()
        val first = api.codeFor(fresh)!!
        // Guarantees a wrong code: 1111 when the sent code is 0000, otherwise 0000.
        field(0).performTextInput(if (first == "0000") "1111" else "0000")
        press("Check")
        waitForToast("Wrong code")
        press("Resend")
        // A code the stand-in sent locks the button for the full minute (a refused resend: 10 s).
        val countdown = SemanticsMatcher("a countdown label") { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { Regex("\\d+s").matches(it.text) } == true
        }
        until { compose.onAllNodes(countdown).fetchSemanticsNodes().isNotEmpty() }
        val label = compose.onNode(countdown).fetchSemanticsNode().config[SemanticsProperties.Text].first().text
        // A label such as 57s becomes 57 before the comparison.
        assertTrue("countdown $label", label.removeSuffix("s").toInt() > 10)
        compose.onNode(countdown).assertIsNotEnabled()
        // Registered but not confirmed: checking the email again leads to the confirm screen (409).
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        openAccount()
        waitFor("Log in or create account")
        type(0, fresh)
        press("Login")
        waitFor("Confirm registration")
        // The code is fetched again instead of reusing first, since Resend was pressed after it.
        field(0).performTextInput(api.codeFor(fresh)!!)
        press("Check")
        waitFor("PLUS")
        assertTrue(AppUserManager.isToken())
    }
}
