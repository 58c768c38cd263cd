package unnamed

/**
 * title is the device type sent to the server (checkUpdate, checkLogin).
 */
enum class PlatformType(val title: String) {
    Android("Android"),
}

interface Platform {
    val type: PlatformType
    val versionCode: Int
    val versionName: String
}
