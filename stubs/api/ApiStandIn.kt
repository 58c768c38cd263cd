// Stand-in for the app's backend (sign-in, accounts, server list, WireGuard accounts), which can't
// be had. A small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers the calls of
// remote/RemoteService.kt and AppUserManager.refreshToken with the ResponseModel envelope, computed
// from the request and its own state: users kept in memory, random 4-digit confirmation codes
// (printed to System.out and readable through codeFor), bearer tokens it issued and checks, and the
// update settings the starter gives. Servers, socials and WireGuard configs come from ApiCatalog.
// On the test class path only.
package stubs.api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import data.model.CheckRegisterUserDto
import data.model.RequestConfirmForgetPasswordDto
import data.model.RequestConfirmedDto
import data.model.RequestLoginDto
import data.model.RequestRefreshTokenDto
import data.model.RequestRegisterDto
import data.model.RequestUpdateProfileDto
import data.model.ResponseJwtDto
import data.model.ResponseModel
import data.model.ResponseUpdateDto
import data.model.ResponseUserDto
import data.model.ResponseVpnAccountDto
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.util.Base64
import java.util.UUID

/**
 * Start with `ApiStandIn().start()`, hand [baseUrl] to the app (system property `melrefen.api`),
 * [stop] at the end. [currentVersion], [minVersion] and [link] answer checkUpdate and may be
 * changed while it runs; a null link answers `<baseUrl>/download/<platform>`. With [brokenUpdate]
 * set, checkUpdate answers a body that is not JSON, as a broken gateway would. An access token is
 * accepted for [tokenLifetime] after it is issued; an expired one is answered 401 like an unknown one.
 */
class ApiStandIn(
    dataFile: File = File("stubs/api/servers.json"),
    @Volatile var currentVersion: Int = 1,
    @Volatile var minVersion: Int = 1,
    @Volatile var link: String? = null,
) {
    @Volatile var brokenUpdate = false
    @Volatile var tokenLifetime: Duration = Duration.ofMinutes(10)
    /** Ids of servers taken offline: left out of the server list, their WireGuard account refused (404). */
    @Volatile var offline: Set<String> = emptySet()

    private class User(val id: String, val username: String, var password: String,
                       var firstname: String?, var lastname: String?, val createDate: String) {
        var confirmed = false
        var confirmCode: String? = null
        var resetCode: String? = null
    }

    /** An error answer: isSuccess=false with this status, in the envelope and on the HTTP line. */
    private class Fail(val status: Int, message: String) : Exception(message)

    private class Reply(val status: Int, val body: ByteArray, val type: String = "application/json")

    private val json = Json { encodeDefaults = true; ignoreUnknownKeys = true }
    private val random = SecureRandom()
    private val users = mutableMapOf<String, User>()
    private val accessTokens = mutableMapOf<String, Pair<String, Instant>>()
    private val refreshTokens = mutableMapOf<String, String>()
    private val sentCodes = mutableMapOf<String, String>()
    private val servedImages = mutableSetOf<String>()
    private val catalog = ApiCatalog(dataFile)
    private var server: HttpServer? = null

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/v1"

    fun start(): ApiStandIn {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/v1") { handle(it) }
        http.start()
        server = http
        println("[api] stand-in backend at $baseUrl")
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The last code sent to this email (register, resend or forget-password), or null. */
    @Synchronized
    fun codeFor(email: String): String? = sentCodes[key(email)]

    /** The images (`<id>.png`) it has served so far. */
    @Synchronized
    fun servedImages(): Set<String> = servedImages.toSet()

    /** Puts a confirmed user in place, as if it had registered and confirmed before. */
    @Synchronized
    fun addUser(email: String, password: String, firstname: String = "Test", lastname: String = "User") {
        users[key(email)] = newUser(email, password, firstname, lastname).also { it.confirmed = true }
    }

    /** Issues tokens for a known user, as a login would; the access token expires after [lifetime]. */
    @Synchronized
    fun issueTokens(email: String, lifetime: Duration = tokenLifetime): ResponseJwtDto =
        tokensFor(users[key(email)] ?: throw IllegalArgumentException("no user $email"), lifetime)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/v1")
        val reply = try {
            route(exchange, exchange.requestMethod, path)
        } catch (e: Fail) {
            fail(e.status, e.message ?: "")
        } catch (e: Exception) {
            fail(400, "Bad request: ${e.message}")
        }
        println("[api] ${exchange.requestMethod} ${exchange.requestURI} -> ${reply.status}")
        exchange.responseHeaders.add("Content-Type", reply.type)
        if (reply.status == 401) exchange.responseHeaders.add("WWW-Authenticate", "Bearer")
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun route(ex: HttpExchange, method: String, path: String): Reply {
        val segments = path.trim('/').split('/')
        val last = segments.last()
        return when {
            method == "POST" && path == "/auth/login" -> login(body(ex))
            method == "POST" && path == "/auth/checkRegister" -> checkRegister(body(ex))
            method == "POST" && path == "/auth/register" -> register(body(ex))
            method == "POST" && path == "/auth/resendConfirmCode" -> resendConfirmCode(body(ex))
            method == "POST" && path == "/auth/confirmed" -> confirmed(body(ex))
            method == "POST" && path.startsWith("/auth/forgetPassword/") -> forgetPassword(last)
            method == "POST" && path == "/auth/confirmForgetPassword" -> confirmForgetPassword(body(ex))
            method == "POST" && path == "/auth/refreshToken" -> refresh(body(ex))
            method == "POST" && path.startsWith("/user/profile/checkLogin/") -> { userOf(ex); ok(true) }
            method == "GET" && path == "/user/profile" -> ok(profileOf(userOf(ex)))
            method == "PUT" && path == "/user/profile" -> updateProfile(userOf(ex), body(ex))
            method == "GET" && path.startsWith("/user/checkUpdate/") -> checkUpdate(last)
            method == "GET" && path == "/user/servers" -> ok(catalog.servers(baseUrl).filter { it.id !in offline })
            method == "GET" && path == "/user/social" -> ok(catalog.socials(baseUrl))
            method == "GET" && path == "/user/games" -> ok(catalog.games)
            method == "GET" && path == "/user/account/getAccount" -> getAccount(userOf(ex), query(ex)["serverId"])
            method == "GET" && path == "/user/vpnAccount/checkAccount" -> checkAccount(userOf(ex), query(ex))
            method == "GET" && path.startsWith("/images/") && last.endsWith(".png") ->
                Reply(200, catalog.image(last.removeSuffix(".png")) ?: throw Fail(404, "No image $last"), "image/png")
                    .also { servedImages += last }
            else -> throw Fail(404, "No endpoint $method $path")
        }
    }

    private fun login(model: RequestLoginDto): Reply {
        val user = knownUser(model.username)
        if (model.password.isNullOrEmpty()) throw Fail(400, "Password is required")
        if (!user.confirmed) throw Fail(409, "Account is not confirmed")
        if (user.password != model.password) throw Fail(400, "Wrong password")
        return ok(tokensFor(user))
    }

    private fun checkRegister(model: CheckRegisterUserDto): Reply {
        val email = validEmail(model.username)
        val user = users[key(email)] ?: return ok(false)
        if (!user.confirmed) throw Fail(409, "Account is not confirmed")
        return ok(true)
    }

    private fun register(model: RequestRegisterDto): Reply {
        val email = validEmail(model.username)
        if ((model.firstname?.trim()?.length ?: 0) < 2 || (model.lastname?.trim()?.length ?: 0) < 2)
            throw Fail(400, "First and last name are required")
        if ((model.password?.length ?: 0) < 4) throw Fail(400, "Password is too short")
        users[key(email)]?.let {
            if (it.confirmed) throw Fail(400, "Email is already registered")
            throw Fail(409, "Email is registered but not confirmed")
        }
        val user = newUser(email, model.password!!, model.firstname, model.lastname)
        users[key(email)] = user
        user.confirmCode = sendCode(email, "confirm")
        return ok(true)
    }

    private fun resendConfirmCode(model: CheckRegisterUserDto): Reply {
        val user = knownUser(model.username)
        if (user.confirmed) throw Fail(400, "Account is already confirmed")
        user.confirmCode = sendCode(user.username, "confirm")
        return ok(true)
    }

    private fun confirmed(model: RequestConfirmedDto): Reply {
        val user = knownUser(model.username)
        if (user.confirmed) throw Fail(400, "Account is already confirmed")
        if (model.code.isNullOrEmpty() || model.code != user.confirmCode) throw Fail(400, "Wrong code")
        user.confirmed = true
        user.confirmCode = null
        return ok(tokensFor(user))
    }

    private fun forgetPassword(username: String): Reply {
        val user = knownUser(username)
        if (!user.confirmed) throw Fail(409, "Account is not confirmed")
        user.resetCode = sendCode(user.username, "reset password")
        return ok(true)
    }

    private fun confirmForgetPassword(model: RequestConfirmForgetPasswordDto): Reply {
        val user = knownUser(model.username)
        if (model.confirmCode.isNullOrEmpty() || model.confirmCode != user.resetCode) throw Fail(400, "Wrong code")
        if ((model.newPassword?.length ?: 0) < 4) throw Fail(400, "Password is too short")
        user.password = model.newPassword!!
        user.resetCode = null
        return ok(true)
    }

    private fun refresh(model: RequestRefreshTokenDto): Reply {
        val email = refreshTokens.remove(model.refreshToken ?: "") ?: throw Fail(401, "Unknown refresh token")
        return ok(tokensFor(users.getValue(email)))
    }

    private fun updateProfile(user: User, model: RequestUpdateProfileDto): Reply {
        if (model.firstname.isNullOrBlank() || model.lastname.isNullOrBlank())
            throw Fail(400, "First and last name are required")
        user.firstname = model.firstname
        user.lastname = model.lastname
        return ok(profileOf(user))
    }

    private fun checkUpdate(platform: String): Reply =
        if (brokenUpdate) Reply(502, "<html>Bad Gateway</html>".toByteArray(), "text/html")
        else ok(ResponseUpdateDto("update-$platform", currentVersion, minVersion, link ?: "$baseUrl/download/$platform", platform))

    private fun getAccount(user: User, serverId: String?): Reply {
        if (serverId.isNullOrEmpty()) throw Fail(400, "serverId is required")
        return ok(catalog.wireguardConfig(user.id, serverId, baseUrl)?.takeIf { serverId !in offline } ?: throw Fail(404, "No server $serverId"))
    }

    private fun checkAccount(user: User, query: Map<String, String>): Reply {
        val serverId = query["serverId"] ?: throw Fail(400, "serverId is required")
        catalog.wireguardConfig(user.id, serverId, baseUrl) ?: throw Fail(404, "No server $serverId")
        val start = LocalDate.parse(user.createDate)
        val expire = start.plusDays(30)
        return ok(ResponseVpnAccountDto(expire.toString(), query["accountId"] ?: user.id, null, "wireguard",
            start.toString(), (expire.toEpochDay() - LocalDate.now().toEpochDay()).toInt(), user.username, null))
    }

    private fun newUser(email: String, password: String, firstname: String?, lastname: String?) =
        User(UUID.randomUUID().toString(), email, password, firstname, lastname, LocalDate.now().toString())

    private fun profileOf(user: User) =
        ResponseUserDto(user.id, user.username, user.createDate, user.firstname, user.lastname, null, user.confirmed)

    private fun tokensFor(user: User, lifetime: Duration = tokenLifetime): ResponseJwtDto {
        val tokens = ResponseJwtDto(randomToken(), randomToken())
        accessTokens[tokens.accessToken!!] = key(user.username) to Instant.now().plus(lifetime)
        refreshTokens[tokens.refreshToken!!] = key(user.username)
        return tokens
    }

    private fun sendCode(email: String, purpose: String): String {
        val code = "%04d".format(random.nextInt(10000))
        sentCodes[key(email)] = code
        println("[api] $purpose code for $email: $code")
        return code
    }

    private fun userOf(ex: HttpExchange): User {
        val token = ex.requestHeaders["Authorization"].orEmpty()
            .firstOrNull { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        val (email, expiry) = accessTokens[token ?: ""] ?: throw Fail(401, "Unauthorized")
        if (!Instant.now().isBefore(expiry)) throw Fail(401, "Token expired")
        return users.getValue(email)
    }

    private fun knownUser(email: String?): User = users[key(validEmail(email))] ?: throw Fail(404, "User not found")

    private fun validEmail(email: String?): String {
        if (email == null || !EMAIL.matches(email)) throw Fail(400, "Email is not valid")
        return email
    }

    private fun key(email: String) = email.trim().lowercase()

    private fun randomToken(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also { random.nextBytes(it) })

    private inline fun <reified T> body(ex: HttpExchange): T =
        json.decodeFromString(ex.requestBody.readBytes().decodeToString())

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            val (k, v) = it.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private inline fun <reified T> ok(result: T) =
        Reply(200, json.encodeToString(ResponseModel(200, "OK", true, result)).toByteArray())

    private fun fail(status: Int, message: String) =
        Reply(status, json.encodeToString(ResponseModel<String>(status, message, false, null)).toByteArray())

    private companion object {
        val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
    }
}
