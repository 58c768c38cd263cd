/*
 * Gives callers one entry point for account, server, VPN-config and app data by handing each call
 * straight to one of two injected sources. Every network-backed method returns the Flow of
 * ResultModel that the remote service builds. It does not collect, transform or cache that flow,
 * so the caller that collects it handles success and failure. Only the tunnel-settings pair
 * reaches local storage, and those two take or return plain values rather than flows.
 */
package data.repository

import data.DataStorage
import data.model.CheckRegisterUserDto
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
import data.model.TunnelSettingsDto
import kotlinx.coroutines.flow.Flow
import remote.RemoteService

/**
 * Holds no state beyond the two sources passed in, so either can be swapped for a test double.
 */
class MainRepository(
    private val remoteService: RemoteService,
    private val dataStorage: DataStorage
) {
    /**
     * The platform string is forwarded unchanged; its value is not checked here.
     */
    suspend fun checkUpdate(platform: String): Flow<ResultModel<ResponseUpdateDto>> {
        return remoteService.checkUpdate(platform)
    }

    suspend fun getServerList(): Flow<ResultModel<List<ResponseServerDto>>> {
        return remoteService.getServerList()
    }

    /**
     * Like confirmed, this yields a JWT response. Nothing here stores the token, so keeping it is
     * left to the caller.
     */
    suspend fun login(model: RequestLoginDto): Flow<ResultModel<ResponseJwtDto>> {
        return remoteService.login(model)
    }

    suspend fun checkLogin(deviceType: String): Flow<ResultModel<Boolean>> {
        return remoteService.checkLogin(deviceType)
    }

    suspend fun checkRegister(model: CheckRegisterUserDto): Flow<ResultModel<Boolean>> {
        return remoteService.checkRegister(model)
    }

    suspend fun register(model: RequestRegisterDto): Flow<ResultModel<Boolean>> {
        return remoteService.register(model)
    }

    /**
     * Takes the same CheckRegisterUserDto type as checkRegister, so one model instance can serve
     * both calls.
     */
    suspend fun resendConfirmCode(model: CheckRegisterUserDto): Flow<ResultModel<Boolean>> {
        return remoteService.resendConfirmCode(model)
    }

    suspend fun confirmed(model: RequestConfirmedDto): Flow<ResultModel<ResponseJwtDto>> {
        return remoteService.confirmed(model)
    }

    suspend fun forgetPassword(username: String): Flow<ResultModel<Boolean>> {
        return remoteService.forgetPassword(username)
    }

    suspend fun confirmForgetPassword(model: RequestConfirmForgetPasswordDto): Flow<ResultModel<Boolean>> {
        return remoteService.confirmForgetPassword(model)
    }

    suspend fun getProfile(): Flow<ResultModel<ResponseUserDto>> {
        return remoteService.getProfile()
    }

    /**
     * Only the first and last name are sent, but the reply carries a full user object.
     */
    suspend fun updateProfile(firstname: String, lastname: String): Flow<ResultModel<ResponseUserDto>> {
        return remoteService.updateProfile(firstname, lastname)
    }

    suspend fun getWireguardConfig(
        model: RequestWireguardConfigDto
    ): Flow<ResultModel<ResponseWireguardConfigDto>> {
        return remoteService.getWireguardConfig(model)
    }

    suspend fun checkAccount(
        accountId: String,
        serverId: String
    ): Flow<ResultModel<ResponseVpnAccountDto>> {
        // Both ids are plain strings passed by position, so swapping them would still compile;
        // keep accountId first.
        return remoteService.checkAccount(accountId, serverId)
    }

    suspend fun getSocials(): Flow<ResultModel<List<ResponseSocialsDto>>> {
        return remoteService.getSocials()
    }

    /**
     * Writes go to local storage, not the remote service; getTunnelSettings reads them back.
     */
    suspend fun saveTunnelSettings(settings: TunnelSettingsDto) {
        dataStorage.saveTunnelSettings(settings)
    }

    /**
     * Returns the stored value directly rather than as a Flow, so no ResultModel wraps a failure
     * here.
     */
    suspend fun getTunnelSettings(): TunnelSettingsDto {
        return dataStorage.getTunnelSettings()
    }
}
