/*
 * Runs the splash screen's startup checks. After a two-second pause it fetches update settings. It
 * then shows a forced or optional update dialog, or moves on to an auto-login check. Each outcome
 * is sent as a SplashUiState on one shared flow. Repository results arrive as collected
 * ResultModel streams. Loading is ignored, and errors become Error or FailedLogin states that
 * carry the attempt count. A successful login or an account exit posts UpdateLoginUser on the
 * EventBus.
 */
package screens.view.splash

import data.model.ResponseUpdateDto
import data.model.ResultModel
import data.repository.MainRepository
import event_bus.Event
import event_bus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import screens.view.BaseViewModel
import utils.AppUserManager

class SplashViewModel(
    private val repository: MainRepository
) : BaseViewModel() {
    
    /**
     * With no replay or buffer, a state emitted while nothing collects is lost, so the screen must
     * be collecting before init's delay ends.
     */
    private val _uiState = MutableSharedFlow<SplashUiState>()
    val uiState: SharedFlow<SplashUiState> = _uiState.asSharedFlow()
    
    private var retry = 0
    
    fun init() {
        scope.launch {
            delay(2000)
            checkUpdate()
        }
    }
    
    fun checkUpdate() {
        // Counted before each request (here and in checkLastLogin) and never reset, so each Error
        // and FailedLogin carries a new attempt number and the screen shows a repeated failure.
        retry++
        scope.launch {
            repository.checkUpdate(platform.type.title).collect {
                when (it) {
                    is ResultModel.Error -> {
                        _uiState.emit(SplashUiState.Error(it.error.toString(), retry))
                    }
                    is ResultModel.Loading -> Unit
                    is ResultModel.Success -> {
                        // Empty settings skip both the version check and auto-login.
                        if (it.data == null) {
                            _uiState.emit(SplashUiState.GoToMain)
                        } else processSetting(it.data)
                    }
                }
            }
        }
    }
    
    fun checkLastLogin() {
        // Without a stored token no request is made and retry is not counted.
        if (!AppUserManager.isToken()) {
            scope.launch {
                _uiState.emit(SplashUiState.GoToMain)
            }
        } else {
            retry++
            scope.launch {
                repository.checkLogin(platform.type.title).collect {
                    when (it) {
                        is ResultModel.Error -> {
                            _uiState.emit(SplashUiState.FailedLogin("Auto login failed", retry))
                        }
                        is ResultModel.Loading -> Unit
                        is ResultModel.Success -> {
                            // Null and false both count as failure; only an explicit true signs
                            // the user in.
                            if (it.data == null || !it.data) {
                                _uiState.emit(SplashUiState.FailedLogin("Auto login failed", retry))
                            } else {
                                delay(200)
                                EventBus.post(Event.UpdateLoginUser)
                                _uiState.emit(SplashUiState.GoToMain)
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Emits no UI state; listeners learn of the logout only through the posted event.
     */
    fun exitAccount() {
        scope.launch {
            AppUserManager.clearToken()
            delay(200)
            EventBus.post(Event.UpdateLoginUser)
        }
    }
    
    // Below the minimum version the update is forced, below the current one it is optional
    private fun processSetting(dto: ResponseUpdateDto) {
        scope.launch {
            val versionCode = platform.versionCode
            // Null versions count as 0 and never trigger a dialog. Example: with minVersion 12 and
            // currentVersion 15, versionCode 10 gives a forced dialog, 13 an optional one, and 15
            // goes on to checkLastLogin.
            if ((dto.minVersion ?: 0) > versionCode) {
                _uiState.emit(SplashUiState.ShowDialogUpdate(true, dto, platform.versionName))
            } else if ((dto.currentVersion ?: 0) > versionCode) {
                _uiState.emit(SplashUiState.ShowDialogUpdate(false, dto, platform.versionName))
            } else {
                checkLastLogin()
            }
        }
    }
    
    fun openLink(link: String) {
        scope.launch {
            _uiState.emit(SplashUiState.OpenLink(link))
        }
    }
    
    /**
     * Delegates to openLink, which launches its own coroutine to emit OpenLink.
     */
    fun processUpdating(link: String) {
        scope.launch {
            openLink(link)
        }
    }
}
