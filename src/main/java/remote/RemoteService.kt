/*
 * Wraps each server endpoint as a cold Flow that emits Loading(true), then Loading(false), then
 * one Success or Error built from the ResponseModel envelope (isSuccess, result, message,
 * statusCode). Each method builds its own client from createHttpClient, which adds JSON decoding,
 * bearer auth backed by the stored session, one retry and a JSON Content-Type default. Auth routes
 * sit under baseUrl and the rest under url. Game and server lists are handed to DataStorage before
 * they are emitted. Any exception thrown while calling or decoding ends as an Error made by
 * handelError.
 */
package remote

import data.DataStorage
import data.model.CheckRegisterUserDto
import data.model.GameDto
import data.model.RequestConfirmForgetPasswordDto
import data.model.RequestConfirmedDto
import data.model.RequestLoginDto
import data.model.RequestRegisterDto
import data.model.RequestUpdateProfileDto
import data.model.RequestWireguardConfigDto
import data.model.ResponseJwtDto
import data.model.ResponseModel
import data.model.ResponseServerDto
import data.model.ResponseSocialsDto
import data.model.ResponseUpdateDto
import data.model.ResponseUserDto
import data.model.ResponseVpnAccountDto
import data.model.ResponseWireguardConfigDto
import data.model.ResultModel

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodeURLPathPart
import io.ktor.serialization.kotlinx.json.json

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

import remote.exceptions.UnKnownException

import utils.AppUserManager

/**
 * dataStorage is touched only by getListGame and getServerList, which cache what they fetched;
 * every other method just returns the server's answer.
 */
class RemoteService(private val dataStorage: DataStorage) : IRemoteService {

    /**
     * url prefixes the data routes (updates, games, servers, profile, accounts, socials), while
     * baseUrl prefixes the auth routes.
     */
    private val url = ClientConfigs.SERVER_URL
    private val baseUrl = ClientConfigs.SERVER_BASE_URL

    /**
     * Collectors see Loading(true), Loading(false) and then one result. If body decoding throws,
     * Loading(false) has already gone out, and the catch sends it again before the error.
     */
    override suspend fun login(model: RequestLoginDto): Flow<ResultModel<ResponseJwtDto>> = flow {
        emit(showLoading(true))
        try {
            // Every call builds a new client, closed once its response is in, so the token is read
            // again from AppUserManager for each request.
            val client = createHttpClient()
            val endpoint = "$baseUrl/auth/login"
            val response = client.use { it.post(endpoint) {
                setBody(model)
            } }
            emit(showLoading(false))
            val data: ResponseModel<ResponseJwtDto?> = response.body()
            // The elvis binds before ==, so a missing statusCode counts as 0. A body with
            // statusCode 405 gives Success(null) even when isSuccess is false. A body with
            // statusCode null and isSuccess true gives Success(result).
            if(data.statusCode?:0 == 405){
                emit(ResultModel.Success( null))
            }else{
                if (data.isSuccess == true){
                    emit(ResultModel.Success( data.result))
                }else{
                    // Here the Error keeps the server's statusCode, or -1 when the body has none.
                    // An empty message becomes "".
                    emit(ResultModel.Error( data.message?:"" , data.statusCode?:-1))
                }
            }
        }catch (e : Exception){
            emit(showLoading(false))
            // Network, serialization and auth failures all arrive here. Only the exception's
            // message text reaches the caller, through handelError.
            emit(handelError(e))
        }
    }

    override suspend fun checkLogin(deviceType: String): Flow<ResultModel<Boolean>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            // deviceType is sent twice, as an unencoded path segment and as the request body.
            val endpoint = "$baseUrl/user/profile/checkLogin/${deviceType}"
            val response = client.use { it.post(endpoint) {
                setBody(deviceType)
            } }
            emit(showLoading(false))
            val data: ResponseModel<Boolean?> = response.body()
            print(data.result)
            if(data.statusCode?:0 == 405){
                emit(ResultModel.Success( null))
            }else{
                if (data.isSuccess == true){
                    emit(ResultModel.Success( data.result))
                }else{
                    emit(ResultModel.Error( data.message?:"" , data.statusCode?:-1))
                }
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    /**
     * Unlike login and checkLogin, there is no 405 branch here. Any body without isSuccess == true
     * becomes an Error that carries statusCode or -1.
     */
    override suspend fun checkRegister(model: CheckRegisterUserDto): Flow<ResultModel<Boolean>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$baseUrl/auth/checkRegister"
            val response = client.use { it.post(endpoint) {
                setBody(model)
            } }
            emit(showLoading(false))
            val data: ResponseModel<Boolean?> = response.body()
            print(data.result)
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:"" , data.statusCode?:-1))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    /**
     * Success carries the server's Boolean result, which may be null even when isSuccess is true.
     */
    override suspend fun register(model: RequestRegisterDto): Flow<ResultModel<Boolean>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$baseUrl/auth/register"
            val response = client.use { it.post(endpoint) {
                setBody(model)
            } }
            emit(showLoading(false))
            val data: ResponseModel<Boolean?> = response.body()
            print(data)
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:"", data.statusCode?:-1))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    override suspend fun resendConfirmCode(model: CheckRegisterUserDto): Flow<ResultModel<Boolean>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$baseUrl/auth/resendConfirmCode"
            val response = client.use { it.post(endpoint) {
                setBody(model)
            } }
            emit(showLoading(false))
            val data: ResponseModel<Boolean?> = response.body()
            print(data)
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                // From this method on, Error is built from the message alone, so the server's
                // statusCode is not passed to the caller.
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    /**
     * Successful confirmation returns a ResponseJwtDto, the same result type as login. The token
     * pair is handed to the caller and nothing here stores it.
     */
    override suspend fun confirmed(model: RequestConfirmedDto): Flow<ResultModel<ResponseJwtDto>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$baseUrl/auth/confirmed"
            val response = client.use { it.post(endpoint) {
                setBody(model)
            } }
            emit(showLoading(false))
            val data: ResponseModel<ResponseJwtDto?> = response.body()
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    override suspend fun forgetPassword(username: String): Flow<ResultModel<Boolean>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            // The username goes into the path as one encoded segment with no body, so the server
            // sees it exactly as given.
            val endpoint = "$baseUrl/auth/forgetPassword/${username.encodeURLPathPart()}"
            val response = client.use { it.post(endpoint) }
            emit(showLoading(false))
            val data: ResponseModel<Boolean?> = response.body()
            print(data.result)
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    /**
     * The whole RequestConfirmForgetPasswordDto is posted as the JSON body, and the Boolean result
     * is passed through unchanged.
     */
    override suspend fun confirmForgetPassword(model: RequestConfirmForgetPasswordDto): Flow<ResultModel<Boolean>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$baseUrl/auth/confirmForgetPassword"
            val response = client.use { it.post(endpoint) {
                setBody(model)
            } }
            emit(showLoading(false))
            val data: ResponseModel<Boolean?> = response.body()
            print(data.result)
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }


    /**
     * platform is interpolated into the path as given, and the request is a GET with no body.
     */
    override suspend fun checkUpdate(platform: String): Flow<ResultModel<ResponseUpdateDto>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$url/checkUpdate/$platform"
            val response = client.use { it.get(endpoint) }
            emit(showLoading(false))
            val data: ResponseModel<ResponseUpdateDto?> = response.body()
            print(data.result)
            emit(ResultModel.Success( data.result))
        }catch (e : Exception){
            println(e)
            print(e.message?:"")
            emit(showLoading(false))
            // The caught exception is swapped for an UnKnownException before handelError. The
            // caller sees that exception's message, not the real cause, which is only printed.
            emit(handelError(UnKnownException()))
        }
    }



    override suspend fun getListGame(platform: String): Flow<ResultModel<List<GameDto>>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            // The platform value becomes the os query parameter by plain string interpolation, so
            // it is not URL-encoded here.
            val endpoint = "$url/games?os=$platform"
            val response = client.use { it.get(endpoint){
                // The User-Agent header is set for this request only. No other method in this
                // class overrides it.
                header("User-Agent","okhttp/4.11.0")
            } }
            emit(showLoading(false))
            val data: ResponseModel<List<GameDto>?> = response.body()
            print(data.result)
            // The list is stored before Success is emitted, and only when isSuccess is true.
            if (data.isSuccess == true){
                // saveGameList receives data.result as decoded, which may be null when the server
                // sends isSuccess true with no result.
                dataStorage.saveGameList(data.result)
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            // As in checkUpdate, any failure is reported as UnKnownException's message, whatever
            // actually went wrong.
            emit(handelError(UnKnownException()))
        }
    }

    override suspend fun getServerList(): Flow<ResultModel<List<ResponseServerDto>>> =  flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$url/servers"
            val response = client.use { it.get(endpoint) }
            emit(showLoading(false))
            val data: ResponseModel<List<ResponseServerDto>?> = response.body()
            print(data.result)
            if (data.isSuccess == true){
                // As with the game list, servers are stored only when isSuccess is true.
                dataStorage.saveServerList(data.result)
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    override suspend fun getProfile(): Flow<ResultModel<ResponseUserDto>> =  flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            // GET and PUT share this path. updateProfile below writes to it and receives the
            // updated user back.
            val endpoint = "$url/profile"
            val response = client.use { it.get(endpoint) }
            emit(showLoading(false))
            val data: ResponseModel<ResponseUserDto?> = response.body()
            print(data.result)
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    /**
     * Only first and last name are sent, wrapped in RequestUpdateProfileDto. The Success value is
     * the user object returned by the PUT, not a fresh GET.
     */
    override suspend fun updateProfile(firstname: String,lastname : String): Flow<ResultModel<ResponseUserDto>> =  flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$url/profile"
            val response = client.use { it.put(endpoint){
                setBody(RequestUpdateProfileDto(firstname,lastname))
            } }
            emit(showLoading(false))
            val data: ResponseModel<ResponseUserDto?> = response.body()
            print(data.result)
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    override suspend fun getWireguardConfig(model: RequestWireguardConfigDto): Flow<ResultModel<ResponseWireguardConfigDto>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            // serverId is the only field of the request model that is used, and it is placed in
            // the query string by interpolation.
            val endpoint = "$url/account/getAccount?serverId=${model.serverId}"
            val response = client.use { it.get(endpoint) }
            emit(showLoading(false))
            val data: ResponseModel<ResponseWireguardConfigDto?> = response.body()
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    override suspend fun checkAccount(
        accountId: String,
        serverId: String
    ): Flow<ResultModel<ResponseVpnAccountDto>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$url/vpnAccount/checkAccount"
            // Unlike getWireguardConfig, the query parameters are added through the URL builder.
            // For example, an accountId containing "&" is encoded and does not split into a second
            // parameter.
            val response = client.use { it.get(endpoint){
                url{
                    this.parameters.append("accountId", accountId)
                    this.parameters.append("serverId", serverId)
                }
            } }
            emit(showLoading(false))
            val data: ResponseModel<ResponseVpnAccountDto?> = response.body()
            print(data.result)
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    /**
     * The socials list is returned as is and is not cached, unlike the game and server lists.
     */
    override suspend fun getSocials(): Flow<ResultModel<List<ResponseSocialsDto>>> = flow {
        emit(showLoading(true))
        try {
            val client = createHttpClient()
            val endpoint = "$url/social"
            val response = client.use { it.get(endpoint) }
            emit(showLoading(false))
            val data: ResponseModel<List<ResponseSocialsDto>?> = response.body()
            print(data.result)
            if (data.isSuccess == true){
                emit(ResultModel.Success( data.result))
            }else{
                emit(ResultModel.Error( data.message?:""))
            }
        }catch (e : Exception){
            emit(showLoading(false))
            emit(handelError(e))
        }
    }

    /**
     * Loading carries the visibility flag. Every public method sends true before the request and
     * false once the response or an exception is in.
     */
    private fun showLoading(show: Boolean): ResultModel.Loading = ResultModel.Loading(show)

    /**
     * Checks the HTTP status first. A status other than 200 gives an Error without reading the
     * body. A 200 body with isSuccess true gives Success(result). A decoding exception is printed
     * and turned into an Error wrapping UnKnownException. It is reified so response.body() can
     * decode ResponseModel<T?> for the caller's T.
     */
    private suspend inline fun <reified T> call(response: HttpResponse): ResultModel<T> {
        return try {
            if (response.status == HttpStatusCode.OK) {
                val model: ResponseModel<T?> = response.body()
                if (model.isSuccess == true) {
                    ResultModel.Success(model.result)
                } else {
                    ResultModel.Error(model.message?:getException(response.status.value))
                }
            } else {
                ResultModel.Error(getException(response.status.value))
            }
        }catch (e : Exception){
            e.printStackTrace()
            ResultModel.Error(UnKnownException())
        }

    }

    private fun getException(code: Int): Exception {
        return Exception("test")
    }

    /**
     * Every Error made here has code 1, whatever the exception was. The message is the exception's
     * message converted with toString.
     */
    private fun handelError(e: Exception): ResultModel.Error {
        return ResultModel.Error(e.message.toString(),1)
    }

    /**
     * This is public and builds a fresh client on each call. Each caller must close the client, as
     * the methods above do with use.
     */
    fun createHttpClient(): HttpClient {
        return HttpClient {
            install(ContentNegotiation) {
                // ignoreUnknownKeys lets the DTOs decode bodies that carry extra fields instead of
                // throwing. With ContentType.Any, JSON decoding is tried whatever Content-Type the
                // server returns.
                json(Json {
                    ignoreUnknownKeys = true
                },
                    contentType = ContentType.Any)
            }
            install(Auth) {
                bearer {
                    // Tokens are taken from the stored user session
                    loadTokens { loadBearerTokens() }
                    // A 401 posts the stored refresh token and saves the new pair.
                    refreshTokens { refreshBearerTokens(this) }
                }
            }
            // maxRetries = 1 allows at most two attempts in total. A second attempt is made after
            // a 5xx or a 401, after an exponentially growing pause.
            install(HttpRequestRetry) {
                maxRetries = 1
                retryOnServerErrors(maxRetries = maxRetries)
                // A 401 is retried here as well as handled by the bearer refresh above, so a
                // request can go out again after its token has been refreshed.
                retryIf(maxRetries = maxRetries) { _, response ->
                    response.status == HttpStatusCode.Unauthorized
                }
                exponentialDelay()
            }
            // Both handlers are empty, so they add no checks of their own. Non-2xx answers are
            // still decoded into ResponseModel by the methods above.
            HttpResponseValidator {
                validateResponse { }
                handleResponseExceptionWithRequest { _, _ -> }
            }
            // These headers apply to every request this client makes. The Authorization value is
            // built from AppUserManager.token, so the token must be in place before a client
            // issues its request.
            defaultRequest {
                header(HttpHeaders.ContentType, ContentType.Application.Json)
                header(HttpHeaders.Authorization,  "Bearer ${AppUserManager.token.accessToken}")
            }
        }
    }
}
