/*
 * Runs a login from form fields held as Compose state and reports each result. login checks the
 * fields, then collects the repository flow: errors become toasts, loading drives the shared
 * progress value, and success saves the token and account, posts a bus event, then emits Login on
 * uiState.
 */
package screens.view.login

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import data.model.RequestLoginDto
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

import utils.AppToast
import utils.AppUserManager
import utils.RegexChecker

class LoginViewModel(private val repository: MainRepository) : BaseViewModel() {
    /**
     * There is no replay, so a Login emitted while nothing collects uiState is not delivered
     * later.
     */
    private val _uiState = MutableSharedFlow<LoginUiState>()
    val uiState : SharedFlow<LoginUiState> = _uiState.asSharedFlow()
    var email: MutableState<String> = mutableStateOf("")
    var password: MutableState<String> = mutableStateOf("")

    fun login() {
        // Returns silently when the email fails the regex or the password has under four
        // characters, e.g. "abc" is rejected and "abcd" passes.
        if (!RegexChecker.isValidEmail(email.value) || password.value.length < 4) return
        scope.launch {
            repository.login(RequestLoginDto(email.value, password.value))
                .collect {
                    when (it) {
                        is ResultModel.Error -> {
                            AppToast.show(it.error.toString())
                        }

                        is ResultModel.Loading -> {
                            progress.value = it.show
                        }

                        is ResultModel.Success -> scope.launch {
                            // A success with null data ends this child coroutine without saving,
                            // posting or emitting.
                            val data = it.data ?: return@launch
                            AppUserManager.saveToken(data)
                            AppUserManager.saveAccount(email.value, password.value)
                            delay(200)
                            EventBus.post(Event.UpdateLoginUser)
                            // The email is read again here, so an edit made during the delay
                            // changes the emitted value.
                            _uiState.emit(LoginUiState.Login(email.value))
                        }
                    }
                }
        }
    }

}
