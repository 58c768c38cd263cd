/*
 * Keeps the tunnel mode and the chosen app list as state flows, loaded once from the repository at
 * creation along with the installed programs. Each setter updates its flow, then saveSettings
 * launches a coroutine on the base scope that stores both values as one DTO.
 */
package screens.view.tunnelSettings

import data.enums.TunnelMode
import data.model.TunnelSettingsDto
import data.repository.MainRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import screens.view.BaseViewModel
import utils.InstalledProgram
import utils.InstalledProgramFinder

class TunnelSettingsViewModel(
    private val repository: MainRepository
): BaseViewModel() {

    private val _tunnelMode = MutableStateFlow(TunnelMode.DISABLED)
    val tunnelMode: StateFlow<TunnelMode> = _tunnelMode

    private val _selectedApps = MutableStateFlow<List<String>>(emptyList())
    val selectedApps: StateFlow<List<String>> = _selectedApps

    private val _installedApps = MutableStateFlow<List<InstalledProgram>>(emptyList())
    val installedApps: StateFlow<List<InstalledProgram>> = _installedApps

    /**
     * Until this coroutine finishes, the flows hold DISABLED and empty lists, and installed
     * programs are read only after the settings load.
     */
    init {
        scope.launch {
            val dto = repository.getTunnelSettings()
            _tunnelMode.value = dto.mode
            _selectedApps.value = dto.selectedApps
            _installedApps.value = InstalledProgramFinder.getInstalledPrograms()
        }
    }

    fun setMode(mode: TunnelMode) {
        _tunnelMode.value = mode
        saveSettings()
    }

    fun updateAppList(newList: List<String>) {
        _selectedApps.value = newList
        saveSettings()
    }

    /**
     * Each save sends mode and apps together, so changing one also rewrites the other with its
     * current value.
     */
    private fun saveSettings() {
        scope.launch {
            val dto = TunnelSettingsDto(
                mode = _tunnelMode.value,
                selectedApps = _selectedApps.value
            )
            repository.saveTunnelSettings(dto)
        }
    }
}
