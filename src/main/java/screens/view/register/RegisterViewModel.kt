/*
 * Checks the four Compose-backed form fields, then sends one registration request and turns each
 * repository result into a progress state, a saved account, a toast or a one-time UI event.
 * Loading sets the inherited progress value. Success saves the credentials and emits Register.
 * Error can emit IsNotConfirmed.
 */
package screens.view.register

import androidx.compose.runtime.mutableStateOf

import data.model.RequestRegisterDto
import data.model.ResultModel
import data.repository.MainRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import screens.view.BaseViewModel

import utils.AppToast
import utils.AppUserManager
import utils.RegexChecker

class RegisterViewModel(private val repository: MainRepository) : BaseViewModel() {
    /**
     * With no replay or buffer, emit waits until collectors receive the event, and an event
     * emitted with no collector is lost.
     */
    private val _uiState = MutableSharedFlow<RegisterUiState>()
    val uiState: SharedFlow<RegisterUiState> = _uiState
    var firstname = mutableStateOf("")
    var lastname = mutableStateOf("")
    var username = mutableStateOf("")
    var password = mutableStateOf("")

    fun register() {
        // Each check that fails returns before any request is made. For example, a firstname of
        // "Al" (length 2) passes, but "A" stops here.
        if (firstname.value.length<2 || lastname.value.length<2){
            return
        }
        if (password.value.length < 4) return
        if (!RegexChecker.isValidEmail(username.value)) {
            return
        }
        scope.launch {
            val model = RequestRegisterDto(firstname.value, lastname.value, username.value, password.value)
            repository.register(model).collect {
                when (it) {
                    is ResultModel.Loading -> progress.value = it.show
                    is ResultModel.Success -> {
                        // Saving and emitting run in their own coroutine, so the collect loop does
                        // not wait for them.
                        scope.launch {
                            // A Success with null data only shows a toast.
                            it.data?.let {
                                AppUserManager.saveAccount(username.value, password.value)
                                _uiState.emit(RegisterUiState.Register)
                            }?:run{
                                AppToast.show("error response")
                            }
                        }
                    }

                    is ResultModel.Error -> {
                        // Only error code 409 emits IsNotConfirmed. Every error, including 409,
                        // also shows a toast.
                        if (it.errorCode==409){
                            _uiState.emit(RegisterUiState.IsNotConfirmed)
                        }
                        AppToast.show(it.error.toString())
                    }
                }
            }
        }
    }

}
