/*
 * Declares the backend operations the app calls: signup, login and password recovery, profile, VPN
 * servers and account checks, updates, socials, games and WireGuard config. Every method is a
 * suspend call that returns a Flow of ResultModel, so callers collect results instead of receiving
 * plain values.
 */
package remote

import data.model.CheckRegisterUserDto
import data.model.GameDto
import data.model.RequestConfirmForgetPasswordDto
import data.model.RequestConfirmedDto
import data.model.RequestLoginDto
import data.model.RequestRegisterDto
import data.model.RequestWireguardConfigDto
import data.model.ResponseJwtDto
import data.model.ResponseServerDto
import data.model.ResponseSocialsDto
import data.model.ResponseUpdateDto
import data.model.ResponseUserDto
import data.model.ResponseVpnAccountDto
import data.model.ResponseWireguardConfigDto
import data.model.ResultModel
import kotlinx.coroutines.flow.Flow

interface IRemoteService {
    suspend fun login(model: RequestLoginDto): Flow<ResultModel<ResponseJwtDto>>
    /**
     * Calls typed with Boolean carry only a flag in their ResultModel, with no other payload.
     */
    suspend fun register(model: RequestRegisterDto): Flow<ResultModel<Boolean>>
    suspend fun checkRegister(model: CheckRegisterUserDto): Flow<ResultModel<Boolean>>
    suspend fun forgetPassword(username: String): Flow<ResultModel<Boolean>>
    suspend fun confirmForgetPassword(model: RequestConfirmForgetPasswordDto): Flow<ResultModel<Boolean>>
    suspend fun checkLogin(deviceType: String): Flow<ResultModel<Boolean>>
    /**
     * Like login, confirmation returns a JWT result rather than a flag.
     */
    suspend fun confirmed(model: RequestConfirmedDto): Flow<ResultModel<ResponseJwtDto>>
    suspend fun resendConfirmCode(model: CheckRegisterUserDto): Flow<ResultModel<Boolean>>
    suspend fun getProfile(): Flow<ResultModel<ResponseUserDto>>
    /**
     * Returns ResponseUserDto, the same type getProfile yields.
     */
    suspend fun updateProfile(firstname: String, lastname: String): Flow<ResultModel<ResponseUserDto>>

    suspend fun getServerList(): Flow<ResultModel<List<ResponseServerDto>>>
    /**
     * Needs both an account id and a server id.
     */
    suspend fun checkAccount(
        accountId: String,
        serverId: String
    ): Flow<ResultModel<ResponseVpnAccountDto>>

    suspend fun checkUpdate(platform: String): Flow<ResultModel<ResponseUpdateDto>>
    suspend fun getSocials(): Flow<ResultModel<List<ResponseSocialsDto>>>
    suspend fun getListGame(platform: String): Flow<ResultModel<List<GameDto>>>
    suspend fun getWireguardConfig(model: RequestWireguardConfigDto): Flow<ResultModel<ResponseWireguardConfigDto>>
}
