package remote

object ClientConfigs {
    private const val BASE_URL = "https://api.vpnapp.example/v1"
    /**
     * Both URLs follow BASE_URL; SERVER_URL is the same base with "/user" appended.
     */
    const val SERVER_BASE_URL = BASE_URL
    const val SERVER_URL = "$BASE_URL/user"
}
