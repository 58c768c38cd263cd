/*
 * Defines storage for the game list, the server list and the tunnel settings. The lists are read
 * back as flows of ResultModel. isGameList and isServerList answer synchronously whether any data
 * is held.
 */
package data

import data.model.GameDto
import data.model.ResponseServerDto
import data.model.ResultModel
import data.model.TunnelSettingsDto
import kotlinx.coroutines.flow.Flow

interface DataStorage {
    suspend fun saveGameList(games: List<GameDto>?)
    suspend fun saveServerList(servers: List<ResponseServerDto>?)
    fun getGameList(): Flow<ResultModel<List<GameDto>>>
    fun getServerList(): Flow<ResultModel<List<ResponseServerDto>>>
    fun isGameList(): Boolean
    fun isServerList(): Boolean
    suspend fun saveTunnelSettings(settings: TunnelSettingsDto)

    suspend fun getTunnelSettings(): TunnelSettingsDto
}
