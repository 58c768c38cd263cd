package com.example.radarpro

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.radarpro.service.dns.DnsService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import stubs.api.ApiStandIn
import utils.CrashHandler
import utils.ServiceMainState
import utils.StatusBarBroadcastReceiver
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Jobs 10, 11 (DNS), 12 (DNS) and 13 through MainActivity, and the DNS service's rules: a second
 * activate while it runs, a deactivate when it is off.
 */
@Config(shadows = [RecordingVpnBuilder::class])
class DnsJobsTest : AppTestBase() {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private var service: ServiceController<DnsService>? = null
    private var startId = 0
    private val originalHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val handedOn = CopyOnWriteArrayList<Throwable>()

    /** The handler that CrashHandler finds in place when MainActivity starts. */
    override fun beforeStart(api: ApiStandIn) {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
    }

    @Before
    fun clearRecords() {
        ShadowVpnService.setPrepareResult(CONSENT)
        RecordingVpnBuilder.dnsServers.clear()
    }

    @After
    fun stopDns() {
        service?.destroy()
        service = null
        // The worker ends within a second and reports Disconnected, and DnsUtil.activate reports
        // Connected 500 ms late: let both reach the event bus while this test's app still runs.
        val end = System.currentTimeMillis() + 1500
        while ((dnsThreads() > 0 || System.currentTimeMillis() < end) && System.currentTimeMillis() < end + 5000) step()
        DnsService.state = ServiceMainState.Disconnected
        Thread.setDefaultUncaughtExceptionHandler(originalHandler)
    }

    /** Job 10: power button on the DNS tab → consent → DnsService with its DNS and notification. */
    @Test
    fun dnsPowerButtonRunsDnsServiceAndStopsIt() {
        openDnsTab()
        pressPower()
        giveConsent()
        deliverServiceCalls()
        waitFor("ENABLED")
        until { RecordingVpnBuilder.dnsServers.isNotEmpty() }
        assertEquals(listOf(listOf("10.202.10.10", "10.202.10.11")), RecordingVpnBuilder.dnsServers)
        assertTrue(DnsService.isActivated())
        val notice = dnsNotification()!!
        assertEquals("Activated", notice.extras.getString(Notification.EXTRA_TITLE))
        assertSame(notice, shadowOf(service!!.get()).lastForegroundNotification)

        pressPower()
        deliverServiceCalls()
        waitFor("DISABLED")
        assertFalse(DnsService.isActivated())
        assertNull(dnsNotification())
    }

    /** Job 11: the notification's "Deactivate" stops DNS and the DNS tab shows it. */
    @Test
    fun notificationDeactivateStopsDns() {
        startDns()
        pressDeactivate(dnsNotification()!!)
        deliverServiceCalls()
        waitFor("DISABLED")
        assertFalse(DnsService.isActivated())
        assertNull(dnsNotification())
    }

    /** Job 12: the DNS shortcut offers the opposite of the service's state; launching it toggles DNS. */
    @Test
    fun launcherShortcutFollowsDnsAndToggles() {
        startDns()
        var shortcut = dnsShortcut()
        assertEquals("Deactivate DNS", shortcut.shortLabel)
        assertEquals(DnsService.ACTION_DEACTIVATE_DNS, shortcut.intent.action)

        // The launcher starts MainActivity with the shortcut's intent.
        ActivityScenario.launch<MainActivity>(shortcut.intent).use {
            deliverServiceCalls()
            waitFor("DISABLED")
            assertFalse(DnsService.isActivated())
            assertNull(dnsNotification())
            shortcut = dnsShortcut()
            assertEquals("Activate DNS", shortcut.shortLabel)
            assertEquals(DnsService.ACTION_ACTIVATE_DNS, shortcut.intent.action)
            // The stopped service's worker ends within a second.
            until { dnsThreads() == 0 }
        }
        ActivityScenario.launch<MainActivity>(shortcut.intent).use {
            deliverServiceCalls()
            assertTrue(DnsService.isActivated())
            assertTrue(dnsNotification() != null)
            assertEquals(DnsService.ACTION_DEACTIVATE_DNS, dnsShortcut().intent.action)
        }
    }

    /** Rule: a configuration change recreates MainActivity and leaves DNS running. */
    @Test
    fun configurationChangeKeepsDnsRunning() {
        startDns()
        compose.activityRule.scenario.recreate()
        deliverServiceCalls()
        assertTrue(DnsService.isActivated())
        assertTrue(dnsNotification() != null)
    }

    /** Job 13: an exception on the main thread after start reaches CrashHandler, which logs it and hands it on. */
    @Test
    fun uncaughtExceptionReachesCrashHandler() {
        waitFor("PLUS")
        ShadowLog.clear()
        val main = Looper.getMainLooper().thread
        val boom = IllegalStateException("boom")
        Handler(Looper.getMainLooper()).post { throw boom }
        // As Android's main thread does: the exception leaves the looper and the thread hands it
        // to its uncaught-exception handler.
        val thrown = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        assertSame(boom, thrown)
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        main.uncaughtExceptionHandler!!.uncaughtException(main, boom)
        assertSame(boom, ShadowLog.getLogsForTag("CrashHandler").single().throwable)
        assertEquals(listOf<Throwable>(boom), handedOn.toList())
    }

    /** Rule: two taps before the service is up send two activates; the second starts nothing more. */
    @Test
    fun secondActivateWhileRunningKeepsOneSession() {
        openDnsTab()
        pressPower()
        giveConsent()
        pressPower()
        deliverServiceCalls()
        waitFor("ENABLED")
        until { RecordingVpnBuilder.dnsServers.isNotEmpty() }
        repeat(10) { step() }
        assertEquals(1, RecordingVpnBuilder.dnsServers.size)
        assertEquals(1, dnsThreads())
        assertTrue(DnsService.isActivated())

        pressPower()
        deliverServiceCalls()
        waitFor("DISABLED")
        until { dnsThreads() == 0 }
        repeat(10) { step() }
        assertFalse(DnsService.isActivated())
        assertEquals(listOf("DISABLED"), texts().filter { it == "DISABLED" || it == "ENABLED" })
    }

    /** Rule: "Deactivate" pressed again once DNS is off leaves it off with no notification. */
    @Test
    fun deactivateWhenOffLeavesDnsOff() {
        startDns()
        val notice = dnsNotification()!!
        pressDeactivate(notice)
        deliverServiceCalls()
        waitFor("DISABLED")
        pressDeactivate(notice)
        deliverServiceCalls()
        repeat(10) { step() }
        assertEquals(listOf("DISABLED"), texts().filter { it == "DISABLED" || it == "ENABLED" })
        assertFalse(DnsService.isActivated())
        assertNull(dnsNotification())
    }

    private fun openDnsTab() {
        waitFor("PLUS", seconds = 60)
        compose.onAllNodesWithText("DNS")[0].performClick()
        waitFor("DISABLED")
    }

    private fun startDns() {
        openDnsTab()
        pressPower()
        giveConsent()
        deliverServiceCalls()
        waitFor("ENABLED")
        // DnsUtil.activate reports Connected once more 500 ms after the start request.
        Thread.sleep(600)
        step()
    }

    private fun pressPower() {
        compose.onAllNodesWithContentDescription("VPN Power Button")[0].performClick()
        step()
    }

    /** The user accepts the VPN consent screen that VpnService.prepare asked for. */
    private fun giveConsent() {
        val activity = shadowOf(compose.activity)
        until { activity.peekNextStartedActivityForResult()?.intent?.action == CONSENT.action }
        ShadowVpnService.setPrepareResult(null)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        step()
    }

    /** Android's part: the recorded starts and stops reach the one DnsService. */
    private fun deliverServiceCalls() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            service = (service?.withIntent(intent) ?: Robolectric.buildService(DnsService::class.java, intent).create())
                .startCommand(0, ++startId)
        }
        if (shadowOf(app).nextStoppedService != null) {
            service?.destroy()
            service = null
        }
        step()
    }

    private fun pressDeactivate(notice: Notification) {
        val deactivate = notice.actions.single { it.title == "Deactivate" }.actionIntent
        assertEquals(StatusBarBroadcastReceiver.DNS_DEACTIVATE_CLICK_ACTION, shadowOf(deactivate).savedIntent.action)
        deactivate.send()
        step()
    }

    private fun dnsNotification(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .firstOrNull { it.extras.getString(Notification.EXTRA_TEXT) == "Radar Game DNS" }

    private fun dnsShortcut() = ShortcutManagerCompat.getDynamicShortcuts(app).single { it.id == "shortcut_activate_dns" }

    private fun dnsThreads() = Thread.getAllStackTraces().keys.count { it.name == "MelreFenDNS" && it.isAlive }

    private companion object {
        /** What VpnService.prepare returns until the user has given consent. */
        val CONSENT = Intent("com.android.vpndialogs.ConfirmDialog")
    }
}

/** Robolectric has no shadow of VpnService.Builder: this one records the DNS servers of each established interface. */
@Implements(VpnService.Builder::class)
class RecordingVpnBuilder {
    companion object {
        val dnsServers = CopyOnWriteArrayList<List<String>>()
    }

    @RealObject
    lateinit var real: VpnService.Builder

    @Implementation
    fun establish(): ParcelFileDescriptor? {
        val config = ReflectionHelpers.getField<Any>(real, "mConfig")
        dnsServers += ReflectionHelpers.getField<List<String>>(config, "dnsServers").toList()
        return reflector(BuilderReflector::class.java, real).establish()
    }

    @ForType(VpnService.Builder::class)
    interface BuilderReflector {
        @Direct
        fun establish(): ParcelFileDescriptor?
    }
}
