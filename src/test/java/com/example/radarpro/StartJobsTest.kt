/*
 * Drives the app's start through the splash against the run-wide loopback backend. beforeStart
 * picks each test's backend state and saved token by the running test's method name. It also
 * subscribes to the event bus and records every event, so tests can ask whether a login event was
 * posted. Tests then wait for screen texts through the base class's step loop. tidy cancels the
 * subscription and clears the broken-update flag, because the backend outlives each test.
 */
package com.example.radarpro

import android.content.Intent
import android.os.Process
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import data.InMemoryDataStorage
import data.model.ResponseJwtDto
import data.model.ResultModel
import event_bus.Event
import event_bus.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import remote.RemoteService
import stubs.api.ApiStandIn
import utils.AppUserManager
import utils.Streams
import java.io.File
import java.time.Duration
import java.util.UUID

/**
 * Jobs 1, 2 and 7: the splash's update check and auto-login (renewing an expired session) against
 * the stand-in backend, and the try-again sheet when the update check fails; a failed update
 * download is not reported finished; API calls close their clients.
 */
class StartJobsTest : AppTestBase() {
    /** Outermost, so beforeStart knows which test it starts. */
    @get:Rule(order = Int.MIN_VALUE)
    val name = TestName()

    /**
     * A fresh address per test, so addUser on the shared backend never meets a user left by an
     * earlier test.
     */
    private val email = "start-${UUID.randomUUID()}@example.com"
    private val link = "http://127.0.0.1/download/melrefen.apk"
    private val events = mutableListOf<Event>()
    /**
     * Events arrive on Default-dispatcher threads, so every read and write of events goes through
     * synchronized(events).
     */
    private val listening = CoroutineScope(Dispatchers.Default)
    private var expired: ResponseJwtDto? = null

    override fun beforeStart(api: ApiStandIn) {
        EventBus.subscribe(listening) { synchronized(events) { events += it } }
        // The method name is already set here because the TestName rule is outermost; a name with
        // no branch starts with the defaults the base rule set.
        when (name.methodName) {
            "optionalUpdateContinuesToMain" -> api.currentVersion = 101
            "forcedUpdateOpensLink" -> {
                api.currentVersion = 101
                api.minVersion = 101
                api.link = link
            }
            "savedTokenSignsIn" -> {
                api.addUser(email, "secret1")
                AppUserManager.saveToken(api.issueTokens(email))
            }
            "expiredTokenIsRenewed" -> {
                api.addUser(email, "secret1")
                // Lifetime zero saves a token that has already expired, so the splash must renew
                // it; it is kept to compare with the saved token afterwards.
                expired = api.issueTokens(email, lifetime = Duration.ZERO)
                AppUserManager.saveToken(expired!!)
            }
            "refusedTokenOffersGuest" ->
                AppUserManager.saveToken(ResponseJwtDto("never-issued", "never-issued"))
            "failedUpdateCheckOffersTryAgain" -> api.brokenUpdate = true
        }
    }

    @After
    fun tidy() {
        // The base rule resets version, link and offline servers but not this flag, so a failing
        // update check would otherwise reach later tests.
        api.brokenUpdate = false
        listening.cancel()
    }

    @Test
    fun startOpensMainScreen() {
        waitFor("PLUS", seconds = 60)
        waitFor("DNS")
        waitFor("DISCONNECTED")
        // No token is saved in this test, so no login event should be posted.
        assertFalse(loginPosted())
        // Back closes the open server sheet first; then, on the main screen, it closes the app.
        compose.onNodeWithText("Auto").performClick()
        waitFor("Auto select")
        back()
        until { "Auto select" !in texts() }
        // Checked between the two presses, so the first press is known to have closed only the
        // sheet.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        back()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun optionalUpdateContinuesToMain() {
        waitFor("Update application", seconds = 60)
        // currentVersion 101 is above minVersion 100, so the update is optional and the title
        // lacks the forced mark.
        assertFalse("(Force)" in texts().joinToString())
        compose.onNodeWithText("Continue").performClick()
        waitFor("PLUS")
    }

    @Test
    fun forcedUpdateOpensLink() {
        waitFor("Update application (Force)", seconds = 60)
        assertTrue(compose.onAllNodesWithText("Continue").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Update").performClick()
        // The steps let the click's activity start be recorded before nextStartedActivity is read.
        repeat(10) { step() }
        val started = shadowOf(compose.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(link, started.dataString)
    }

    @Test
    fun savedTokenSignsIn() {
        waitFor("PLUS", seconds = 60)
        repeat(10) { step() }
        assertTrue(loginPosted())
        assertTrue(AppUserManager.isToken())
    }

    @Test
    fun expiredTokenIsRenewed() {
        waitFor("PLUS", seconds = 60)
        repeat(10) { step() }
        assertFalse("Auto login failed" in texts())
        assertTrue(loginPosted())
        val saved = AppUserManager.token
        // Both tokens differ from the expired pair, which shows the session was renewed rather
        // than reused.
        assertNotEquals(expired!!.accessToken, saved.accessToken)
        assertNotEquals(expired!!.refreshToken, saved.refreshToken)
    }

    @Test
    fun refusedTokenOffersGuest() {
        waitFor("As guest", seconds = 60)
        // Trying again with the same refused token asks again (by then the old sheet is hidden or
        // replaced).
        compose.onNodeWithText("Try again").performClick()
        repeat(10) { step() }
        waitFor("As guest")
        compose.onNodeWithText("As guest").performClick()
        waitFor("PLUS")
        repeat(10) { step() }
        // Going on as a guest saves no token, yet the login event is still posted.
        assertFalse(AppUserManager.isToken())
        assertTrue(loginPosted())
    }

    @Test
    fun failedUpdateCheckOffersTryAgain() {
        waitFor("Try again", seconds = 60)
        waitFor("Exit")
        // Failing again asks again (by then the old sheet is hidden or replaced).
        compose.onNodeWithText("Try again").performClick()
        repeat(10) { step() }
        waitFor("Try again")
        // The backend works again only for the second retry, which must then reach the main
        // screen.
        api.brokenUpdate = false
        compose.onNodeWithText("Try again").performClick()
        waitFor("PLUS", seconds = 60)
    }

    @Test
    fun apiCallsCloseTheirClients() {
        waitFor("PLUS", seconds = 60)
        val remote = RemoteService(InMemoryDataStorage())
        fun openFiles() = File("/proc/self/fd").list()!!.size
        // A first call runs before counting, so descriptors opened once on first use are not
        // counted as left open.
        runBlocking { remote.getSocials().last() }
        val before = openFiles()
        val results = runBlocking { List(20) { remote.getSocials().last() } }
        assertTrue(results.all { it is ResultModel.Success })
        // With 20 calls, a difference of 20 or more means each call kept at least one file open.
        assertTrue("${openFiles() - before} files left open", openFiles() - before < 20)
    }

    @Test
    fun failedUpdateDownloadIsNotFinished() {
        // The stand-in's own update link (<baseUrl>/download/<platform>) is not served: 404.
        val file = File.createTempFile("update", ".apk").apply { deleteOnExit() }
        var finished = false
        // finished || done keeps a true once any callback reports done; runBlocking returns only
        // when downloadFile does.
        runBlocking {
            Streams.downloadFile("${api.baseUrl}/download/android", file.path) { _, _, _, done -> finished = finished || done }
        }
        assertFalse(finished)
    }

    private fun back() {
        // Back goes through the activity's dispatcher on the UI thread, as a key press would.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        repeat(5) { step() }
    }

    /**
     * True once the bus has posted UpdateLoginUser at any time since beforeStart subscribed.
     */
    private fun loginPosted() = synchronized(events) { Event.UpdateLoginUser in events }
}
