package com.example.radarpro

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.radarpro.service.wireguard.WireGuardService
import event_bus.Event
import event_bus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import stubs.api.ApiStandIn
import unnamed.wireguardConfigDto
import utils.AppUserManager
import utils.ServiceMainState
import utils.StatusBarBroadcastReceiver
import java.util.UUID

/** Jobs 8, 9, 11 (VPN) and 12 (VPN): servers, the WireGuard VPN, its notification and shortcut. */
class VpnJobsTest : AppTestBase() {
    private val app get() = ApplicationProvider.getApplicationContext<AndroidApp>()

    override fun beforeStart(api: ApiStandIn) {
        val email = "vpn-${UUID.randomUUID()}@example.org"
        api.addUser(email, "secret1")
        AppUserManager.saveToken(api.issueTokens(email))
    }

    @Test
    fun serversAreLoadedPingedGroupedOrderedRefreshedAndPicked() {
        mainScreen()
        click("Auto")
        waitFor("France")
        assertEquals(listOf("Netherlands", "Germany", "France"), texts().filter { it in COUNTRIES })
        // Each category's flag is fetched from the backend.
        until(what = { "images served: ${api.servedImages()}" }) {
            api.servedImages().containsAll(setOf("nl.png", "de.png", "fr.png"))
        }
        click("Germany")
        until { germanServers().size == 2 }
        assertEquals(listOf("Berlin", "Frankfurt"), germanServers())
        assertTrue(texts().filter { it.startsWith("Ping : ") }.none { it == "Ping : -1ms" })

        orderBy("Server load")
        assertEquals(listOf("Frankfurt", "Berlin"), germanServers())
        // A load that a sign-in starts (here one without the Netherlands) keeps the chosen order.
        api.offline = setOf("nl-ams-1")
        EventBus.post(Event.UpdateLoginUser)
        until { "Netherlands" !in texts() }
        if (germanServers().isEmpty()) click("Germany")
        until { germanServers() == listOf("Frankfurt", "Berlin") && "Order by: Server load" in texts() }
        api.offline = emptySet()
        orderBy("Ping")
        val pings = texts().filter { it.startsWith("Ping : ") }.map { it.removePrefix("Ping : ").removeSuffix("ms").toInt() }
        assertEquals(pings.sorted(), pings)
        orderBy("Server load")

        // Refresh loads the list again, in location order (not the load order shown before), with
        // all categories closed.
        click("Refresh")
        waitFor("Order by: Name")
        waitFor("France")
        click("Germany")
        until { germanServers().size == 2 }
        assertEquals(listOf("Berlin", "Frankfurt"), germanServers())

        click("Berlin")
        repeat(10) { step() }
        assertTrue("Auto select" !in texts())
        assertTrue("Berlin" in texts())

        click("Berlin")
        click("Auto select")
        repeat(10) { step() }
        assertTrue("Auto select" !in texts())
        assertTrue("Auto" in texts())
    }

    @Test
    fun powerButtonConnectsToThePickedServerAndDisconnects() {
        mainScreen()
        pick("Germany", "Berlin")
        val service = connect()
        until { shows("CONNECTED") }
        assertEquals("Server: Berlin", vpnNotification()?.extras?.getString(Notification.EXTRA_TEXT))

        powerButton().performClick()
        stopRequestedService(service)
        waitFor("DISCONNECTED")
        // The bus delivers the disconnect's events later; none of them may show Connected again.
        repeat(10) { step() }
        assertTrue("DISCONNECTED" in texts())
        assertEquals(null, vpnNotification())
    }

    /** Rule: a connect to a server taken offline ends DISCONNECTED: refused by the backend, or gone after a refresh. */
    @Test
    fun connectToAnOfflineServerEndsDisconnected() {
        mainScreen()
        pick("Germany", "Berlin")
        api.offline = setOf("de-ber-1")
        ShadowToast.reset()
        powerButton().performClick()
        until { ShadowToast.shownToastCount() > 0 }
        repeat(10) { step() }
        assertTrue(texts().toString(), shows("DISCONNECTED"))

        // The refreshed list has no Berlin; the selector still shows it.
        click("Berlin")
        click("Refresh")
        click("Germany")
        waitFor("Frankfurt")
        compose.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        repeat(10) { step() }
        ShadowToast.reset()
        powerButton().performClick()
        repeat(10) { step() }
        assertTrue(texts().toString(), shows("DISCONNECTED"))
        assertTrue(shadowOf(app).allStartedServices.isEmpty())
    }

    /** Rule: "Activate VPN" from the shortcut with no config saved yet (a fresh process) ends Disconnected. */
    @Test
    fun shortcutActivateWithoutSavedConfigEndsDisconnected() {
        mainScreen()
        wireguardConfigDto = null
        // The user gave the VPN consent before.
        ShadowVpnService.setPrepareResult(null)
        // The launcher starts MainActivity with the shortcut's action.
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).setAction(WireGuardService.ACTION_ACTIVATE)).use {
            until { app.vpnUtil.state.value == ServiceMainState.Disconnected }
            assertTrue(shadowOf(app).allStartedServices.isEmpty())
        }
    }

    @Test
    fun signedOutPowerButtonAsksToSignIn() {
        mainScreen()
        AppUserManager.clearToken()
        // Taps again, as a person would, while the screen has not taken the tap yet (no toast).
        until {
            if (ShadowToast.shownToastCount() == 0) powerButton().performClick()
            repeat(5) { step() }
            shows("Log in or create account")
        }
        assertEquals("Please login to your account.", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(app).allStartedServices.isEmpty())
    }

    @Test
    fun notificationDeactivateStopsTheVpnConnectedToTheLeastLoaded() {
        mainScreen()
        assertTrue("Auto" in texts())
        val service = connect()
        until { shows("CONNECTED") }
        val notification = vpnNotification()!!
        assertEquals("Server: Amsterdam", notification.extras.getString(Notification.EXTRA_TEXT))

        val deactivate = notification.actions.single { it.title == "Deactivate" }
        assertEquals(StatusBarBroadcastReceiver.VPN_DEACTIVATE_CLICK_ACTION, shadowOf(deactivate.actionIntent).savedIntent.action)
        deactivate.actionIntent.send()
        stopRequestedService(service)
        waitFor("DISCONNECTED")
        assertEquals(null, vpnNotification())
        assertEquals("ACTION_ACTIVATE", vpnShortcut().intent.action)

        // The app knows the tunnel is down: the power button connects again.
        serviceThreadEnded()
        val again = connect(askConsent = false)
        until { shows("CONNECTED") }
        again.destroy()
    }

    @Test
    fun launcherShortcutFollowsTheVpnAndToggles() {
        mainScreen()
        val first = connect()
        until { shows("CONNECTED") }
        var shortcut = vpnShortcut()
        assertEquals("Deactivate VPN", shortcut.shortLabel)
        assertEquals("ACTION_DEACTIVATE", shortcut.intent.action)

        // The launcher starts MainActivity with the shortcut's intent.
        ActivityScenario.launch<MainActivity>(shortcut.intent).use {
            stopRequestedService(first)
            until { !shows("CONNECTED") }
            shortcut = vpnShortcut()
            assertEquals("Activate VPN", shortcut.shortLabel)
            assertEquals("ACTION_ACTIVATE", shortcut.intent.action)
            assertEquals(null, vpnNotification())
            serviceThreadEnded()
        }
        ActivityScenario.launch<MainActivity>(shortcut.intent).use {
            val second = startRequestedService()
            assertEquals("ACTION_DEACTIVATE", vpnShortcut().intent.action)
            assertTrue(vpnNotification() != null)
            until { shows("CONNECTED") }
            second.destroy()
        }
    }

    /**
     * Waits for the main screen and for the server load that the splash's login event starts a
     * second later (it resets the list and the shown state), so presses land on a settled screen.
     */
    private fun mainScreen() {
        waitFor("DISCONNECTED", 60)
        repeat(30) { step() }
    }

    /** Whether a node shows exactly [text] ("CONNECTED" is also part of "DISCONNECTED"). */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Presses the power button again, as a person would, while the app says the servers are not loaded yet. */
    private fun pressPower() = until {
        ShadowToast.reset()
        powerButton().performClick()
        repeat(5) { step() }
        ShadowToast.getTextOfLatestToast()?.startsWith("Select a server") != true
    }

    private fun powerButton(): SemanticsNodeInteraction = compose.onNodeWithContentDescription("VPN Power Button")

    /** Clicks the last node showing exactly [text]. */
    private fun click(text: String) {
        waitFor(text)
        val nodes = compose.onAllNodesWithText(text)
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
        step()
    }

    private fun pick(country: String, server: String) {
        click("Auto")
        click(country)
        click(server)
        repeat(10) { step() }
    }

    private fun orderBy(mode: String) {
        click(texts().first { it.startsWith("Order by: ") })
        click(mode)
        waitFor("Order by: $mode")
        step()
    }

    private fun germanServers() = texts().filter { it == "Berlin" || it == "Frankfurt" }

    /**
     * Presses the power button, gives the VPN consent as the user does (Android asks only the first
     * time) and starts the service.
     */
    private fun connect(askConsent: Boolean = true): ServiceController<WireGuardService> {
        if (!askConsent) {
            pressPower()
            return startRequestedService()
        }
        val activity = AndroidApp.currentActivity
        val consent = Intent("com.android.vpndialogs.ConfirmDialog")
        ShadowVpnService.setPrepareResult(consent)
        pressPower()
        until { shadowOf(activity).peekNextStartedActivityForResult()?.intent?.action == consent.action }
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null)
        return startRequestedService()
    }

    /** A destroyed service's thread runs on for up to a second and then marks the VPN inactive. */
    private fun serviceThreadEnded() = until { Thread.getAllStackTraces().keys.none { it.name == "MelreFenVPN" } }

    /** Starts WireGuardService as Android does once the app asked for it. */
    private fun startRequestedService(): ServiceController<WireGuardService> {
        var intent: Intent? = null
        until { intent = shadowOf(app).nextStartedService; intent != null }
        assertEquals(WireGuardService::class.java.name, intent!!.component!!.className)
        return Robolectric.buildService(WireGuardService::class.java, intent).create().startCommand(0, 1)
    }

    /** Destroys the service once the app asked to stop it, as Android does. */
    private fun stopRequestedService(service: ServiceController<WireGuardService>) {
        var intent: Intent? = null
        until { intent = shadowOf(app).nextStoppedService; intent != null }
        assertEquals(WireGuardService::class.java.name, intent!!.component!!.className)
        service.destroy()
    }

    private fun vpnNotification(): Notification? =
        app.getSystemService(NotificationManager::class.java)!!.activeNotifications
            .map { it.notification }
            .firstOrNull { it.extras.getString(Notification.EXTRA_TEXT)?.startsWith("Server: ") == true }

    private fun vpnShortcut() = ShortcutManagerCompat.getDynamicShortcuts(app).single { it.id == "shortcut_wireguard_dns" }

    private companion object {
        val COUNTRIES = setOf("Netherlands", "Germany", "France")
    }
}
