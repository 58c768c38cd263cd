package remote

object ClientConfigs {
    // The system property melrefen.api points the app at another backend (e.g. a local one).
    private val BASE_URL = System.getProperty("melrefen.api", "https://api.vpnapp.example/v1")
    /**
     * Both URLs follow BASE_URL; SERVER_URL is the same base with "/user" appended.
     */
    val SERVER_BASE_URL = BASE_URL
    val SERVER_URL = "$BASE_URL/user"
}
