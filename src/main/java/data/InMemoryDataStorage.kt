/*
 * Holds the game and server lists in memory and passes the tunnel settings through AppUserManager.
 * Saving a null list is ignored, and the previous list stays.
 */
package data

import data.model.GameDto
import data.model.ResponseServerDto
import data.model.ResultModel
import data.model.TunnelSettingsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import utils.AppUserManager

class InMemoryDataStorage : DataStorage {

    private var storedGames: List<GameDto> = listOf()
    private var storedServers: List<ResponseServerDto> = listOf()
    private var tunnelSettings: TunnelSettingsDto = TunnelSettingsDto()

    override suspend fun saveGameList(games: List<GameDto>?) {
        // An empty list is stored, after which isGameList returns false.
        games?.let { storedGames = it }
    }

    override suspend fun saveServerList(servers: List<ResponseServerDto>?) {
        servers?.let { storedServers = it }
    }

    /**
     * The flow is cold, so storedGames is read when it is collected, not when this method is
     * called. It emits exactly one Success.
     */
    override fun getGameList(): Flow<ResultModel<List<GameDto>>> = flow {
        emit(ResultModel.Success(storedGames))
    }

    override fun getServerList(): Flow<ResultModel<List<ResponseServerDto>>> = flow {
        emit(ResultModel.Success(storedServers))
    }

    override fun isGameList(): Boolean = storedGames.isNotEmpty()

    override fun isServerList(): Boolean = storedServers.isNotEmpty()

    override suspend fun saveTunnelSettings(settings: TunnelSettingsDto) {
        tunnelSettings = settings
        AppUserManager.saveTunnelSettings(settings)
    }
    override suspend fun getTunnelSettings(): TunnelSettingsDto {
        // Reloads from AppUserManager on every call and overwrites the in-memory copy, so the
        // field only mirrors the last value loaded or saved.
        tunnelSettings = AppUserManager.loadTunnelSettings()
        return tunnelSettings
    }
}
