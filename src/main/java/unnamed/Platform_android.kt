/*
 * Connects the shared app code to Android for browser links, process exit, DNS and VPN control,
 * preferences, toasts, fonts and ping. DNS and VPN calls act only when AndroidApp.currentActivity
 * is a MainActivity; otherwise they do nothing or report Disconnected. connectVpn stores its
 * config in wireguardConfigDto before calling lunchVpn, and connectDisconnectVpn calls lunchVpn
 * with whatever was stored last.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Process

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily

import com.example.radarpro.AndroidApp
import com.example.radarpro.AndroidPreferences
import com.example.radarpro.AndroidToast
import com.example.radarpro.MainActivity

import data.model.ResponseWireguardConfigDto
import data.model.TunnelSettingsDto

import org.jetbrains.compose.resources.Font

import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.gothic
import melrefen.composeapp.generated.resources.gothicMedium
import melrefen.composeapp.generated.resources.kalameh
import melrefen.composeapp.generated.resources.robotoMedium
import melrefen.composeapp.generated.resources.robotoRegular

import utils.PingUtil
import utils.ServiceMainState

/**
 * Written only by connectVpn, so it is null until then and afterwards holds the last config passed
 * in, including null.
 */
var wireguardConfigDto: ResponseWireguardConfigDto? = null

fun getPlatform(): Platform = AndroidPlatform()

/**
 * Version code and name of the installed package, as the manifest gives them.
 */
class AndroidPlatform : Platform {
    // Read once per instance; getPlatform builds a new AndroidPlatform on every call, so each call
    // queries the package manager again.
    private val packageInfo = AndroidApp.context.packageManager.getPackageInfo(AndroidApp.context.packageName, 0)
    override val type: PlatformType = PlatformType.Android
    override val versionCode: Int = packageInfo.versionCode
    // versionName may be null, and orEmpty turns that into an empty string.
    override val versionName: String = packageInfo.versionName.orEmpty()
}

@Composable
fun openUrl(url: String) {
    // Starts the intent from the current activity; if no installed app can handle the URI,
    // startActivity throws ActivityNotFoundException.
    AndroidApp.currentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun openWebUrl(url: String) {
    AndroidApp.currentActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun exitApplication() {
    // Ends the process at once, without running activity finish callbacks.
    Process.killProcess(Process.myPid())
}

@Composable
fun handleBackPress(onBackPressed: () -> Unit) {
    // While the calling screen is shown, back runs onBackPressed instead of its default behaviour.
    BackHandler(onBack = onBackPressed)
}

fun connectDisconnectDns() {
    val currentActivity = AndroidApp.currentActivity
    // If another activity is in front, the call does nothing.
    if (currentActivity is MainActivity) {
        currentActivity.lunchDns()
    }
}

fun deactiveDns() {
    val currentActivity = AndroidApp.currentActivity
    if (currentActivity is MainActivity) {
        currentActivity.deactiveDns()
    }
}

fun getDnsState(): ServiceMainState {
    val currentActivity = AndroidApp.currentActivity
    // Any activity other than MainActivity yields Disconnected, so callers cannot tell this case
    // from a real disconnect.
    return if (currentActivity is MainActivity) {
        currentActivity.getDnsState()
    } else {
        ServiceMainState.Disconnected
    }
}

fun disconnectVpn() {
    val currentActivity = AndroidApp.currentActivity
    if (currentActivity is MainActivity) {
        currentActivity.disconnectVpn()
    }
}

fun getPublicIp(): String = "1.1.1.1"

fun putPreferences(
    key: String,
    value: String?,
) {
    // A new AndroidPreferences wrapper is built on every call, and a null value is passed through
    // unchanged.
    AndroidPreferences(AndroidApp.context).putString(key, value)
}

fun getPreferences(key: String): String? = AndroidPreferences(AndroidApp.context).getString(key)

fun provideToast(): ToastApp = AndroidToast(AndroidApp.context)

fun connectVpn(
    config: ResponseWireguardConfigDto?,
    tunMode: Boolean,
    tunnelSettingsDto: TunnelSettingsDto
) {
    val currentActivity = AndroidApp.currentActivity
    // Stored even when MainActivity is not in front, so a later connectDisconnectVpn call can
    // still use it.
    wireguardConfigDto = config
    if (currentActivity is MainActivity) {
        currentActivity.lunchVpn()
    }
}

fun connectDisconnectVpn() {
    val currentActivity = AndroidApp.currentActivity
    if (currentActivity is MainActivity) {
        currentActivity.lunchVpn()
    }
}

/**
 * The callback is invoked exactly once, synchronously, on the calling thread.
 */
fun getVpnState(response: (ServiceMainState) -> Unit) {
    val currentActivity = AndroidApp.currentActivity
    if (currentActivity is MainActivity) {
        response(currentActivity.getVpnState())
    } else {
        response(ServiceMainState.Disconnected)
    }
}

@Composable
fun getPrimaryFont(): FontFamily = FontFamily(Font(Res.font.robotoMedium))

@Composable
fun getPrimaryRegularFont(): FontFamily = FontFamily(Font(Res.font.robotoRegular))

@Composable
fun getFarsiPrimaryFont(): FontFamily = FontFamily(Font(Res.font.kalameh))

@Composable
fun getSecondaryFont(): FontFamily = FontFamily(Font(Res.font.gothic))

@Composable
fun getGothicMediumFont(): FontFamily = FontFamily(Font(Res.font.gothicMedium))

/**
 * Suspends until PingUtil returns.
 */
suspend fun getPing(ip: String): Long = PingUtil.getPing(ip)

fun checkRunAsAdmin(): Boolean = true

fun execute(command: String) {
}

fun flushDnsCommand() {}

fun isVpncmdAvailable(): Boolean = true
