/*
 * Persists login tokens, account credentials, MAC address and tunnel settings through the
 * getPreferences/putPreferences key-value store, using the private constant strings as keys. The
 * token property builds a fresh ResponseJwtDto from preferences on every access, so a new login is
 * visible to token and isToken as soon as saveToken runs. refreshToken posts the stored refresh
 * token to the server, saves the returned pair on success and returns null on any failure. The
 * mutex makes concurrent refresh calls run one at a time.
 */
package utils

import data.model.RequestRefreshTokenDto
import data.model.ResponseJwtDto
import data.model.ResponseModel
import data.model.TunnelSettingsDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import remote.ClientConfigs
import unnamed.getPreferences
import unnamed.putPreferences

object AppUserManager {
    /**
     * These strings are preference keys; changing one makes data already saved under the old key
     * unreachable.
     */
    private const val accessToken = "accessToken"
    private const val refreshToken = "refreshToken"
    private const val username = "username"
    private const val password = "password"
    /**
     * No method in this object writes ip, hubName or location; their loaders only return what was
     * stored under these keys elsewhere.
     */
    private const val ip = "ip"
    private const val hubName = "hubName"
    private const val macAddress = "macAddress"
    private const val location = "location"
    private const val tunnelSettingsKey = "tunnelSettings"

    /**
     * Makes refreshToken calls wait for each other, so callers that hit an expired token at the
     * same moment send their requests one after another.
     */
    private val mutex = Mutex()

    fun saveToken(data: ResponseJwtDto) {
        putPreferences(accessToken, data.accessToken)
        putPreferences(refreshToken, data.refreshToken)
    }

    val token: ResponseJwtDto get() {
        return ResponseJwtDto(
            accessToken = getPreferences(accessToken),
            refreshToken = getPreferences(refreshToken)
        )
    }

    /**
     * Returns true only when a non-empty access token is stored; clearToken stores nulls, which
     * makes this false.
     */
    fun isToken(): Boolean {
        return !getPreferences(accessToken).isNullOrEmpty()
    }

    fun clearToken() {
        saveToken(ResponseJwtDto(null, null))
    }

    fun saveAccount(username: String?, password: String?) {
        putPreferences(AppUserManager.username, username)
        putPreferences(AppUserManager.password, password)
    }

    fun saveMacAddress(macAddress: String?) {
        putPreferences(AppUserManager.macAddress, macAddress)
    }

    fun saveTunnelSettings(settings: TunnelSettingsDto) {
        putPreferences(tunnelSettingsKey, Json.encodeToString(settings))
    }

    /**
     * Returns a default TunnelSettingsDto both when nothing is stored and when the stored JSON
     * fails to decode, so a corrupt value never throws to the caller.
     */
    fun loadTunnelSettings(): TunnelSettingsDto {
        return try {
            val value = getPreferences(tunnelSettingsKey)
            if (!value.isNullOrEmpty()) {
                Json.decodeFromString<TunnelSettingsDto>(value)
            } else {
                TunnelSettingsDto()
            }
        } catch (e: Exception) {
            TunnelSettingsDto()
        }
    }

    fun loadAccountUsername(): String? {
        return getPreferences(username)
    }

    fun loadAccountPassword(): String? {
        return getPreferences(password)
    }

    fun loadAccountIp(): String? {
        return getPreferences(ip)
    }

    fun loadAccountHubName(): String? {
        return getPreferences(hubName)
    }

    fun loadMacAddress(): String? {
        return getPreferences(macAddress)
    }

    fun loadLocation(): String? {
        return getPreferences(location)
    }

    suspend fun refreshToken(): ResponseJwtDto? {
        return try {
            mutex.withLock {
                // A dedicated client is built for each refresh, and use below closes it after the
                // single call.
                val httpClient = HttpClient {
                    install(ContentNegotiation) {
                        json(Json {
                            ignoreUnknownKeys = true
                        }, contentType = ContentType.Application.Json)
                    }

                    defaultRequest {
                        header(HttpHeaders.ContentType, ContentType.Application.Json)
                    }
                }

                val request: HttpRequestBuilder = HttpRequestBuilder().apply {
                    url("${ClientConfigs.SERVER_BASE_URL}/auth/refreshToken")
                    // The refresh token is read from preferences at call time, inside the lock, so
                    // a caller that waited sends the token the previous holder just saved.
                    setBody(RequestRefreshTokenDto(token.refreshToken))
                    method = HttpMethod.Post
                }

                val response: ResponseModel<ResponseJwtDto?> = httpClient.use { HttpStatement(request, it).execute().body() }
                val result = response.result

                // The refresh succeeds only with a non-null result and isSuccess == true; an
                // isSuccess of null counts as failure and leaves the stored tokens untouched.
                if (result != null && response.isSuccess == true) {
                    saveToken(result)
                    result
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }
}
