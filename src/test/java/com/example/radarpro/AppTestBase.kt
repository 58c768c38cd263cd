package com.example.radarpro

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStandIn
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android does (AndroidApp, then MainActivity) against the stand-in backend on
 * loopback, and drives its screens by their texts.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
abstract class AppTestBase {
    companion object {
        /** One backend for the whole run: ClientConfigs reads its address once. */
        val api: ApiStandIn by lazy {
            ApiStandIn(File("stubs/api/servers.json"), currentVersion = 100, minVersion = 100).start().also {
                System.setProperty("melrefen.api", it.baseUrl)
                System.setProperty("melrefen.ping", "127.0.0.1")
            }
        }
    }

    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            api.currentVersion = 100
            api.minVersion = 100
            api.link = null
            api.offline = emptySet()
            beforeStart(api)
        }
        override fun after() {
            stopKoin()
        }
    }).around(compose)

    /** Runs before MainActivity starts: set the backend's state or a saved token here. */
    open fun beforeStart(api: ApiStandIn) {}

    /** Lets the app's clocks, main looper and IO run until [text] shows, for at most [seconds]. */
    fun waitFor(text: String, seconds: Long = 20): SemanticsNodeInteraction {
        until(seconds, { "\"$text\" not shown; the screen has: ${texts()}" }) {
            compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        return compose.onAllNodesWithText(text, substring = true)[0]
    }

    /** Lets the app run (see [step]) until [done], for at most [seconds]. */
    fun until(seconds: Long = 20, what: () -> String = { "the screen has: ${texts()}" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; ${what()}" }
            step()
        }
    }

    /** Advances the main looper's clock by [millis] and gives other threads time to answer. */
    fun step(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        compose.mainClock.advanceTimeBy(millis)
        Thread.sleep(10)
    }

    /** The texts on the screen, top to bottom. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
            node.children.forEach(::walk)
        }
        walk(compose.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        return out
    }
}
