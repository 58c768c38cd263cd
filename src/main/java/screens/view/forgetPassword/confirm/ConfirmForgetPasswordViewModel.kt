/*
 * Drives a two-step password reset. sendConfirmCode asks the repository to send a code for the
 * current username, and confirmed then submits the username, code and new password. The screen
 * writes the username, code and password into Compose mutable states before calling either method.
 * Both methods collect a repository flow of ResultModel, mirror Loading into the base class's
 * progress state and show errors as toasts. A successful confirmation is signalled as an event on
 * uiState, while the code request reports back through a callback.
 */
package screens.view.forgetPassword.confirm

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import data.model.RequestConfirmForgetPasswordDto
import data.model.ResultModel
import data.repository.MainRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import screens.view.BaseViewModel

import utils.AppToast

class ConfirmForgetPasswordViewModel(private val repository: MainRepository) : BaseViewModel() {

    /**
     * Created with no replay, so an IsConfirmed emitted while nothing is collecting is dropped;
     * the screen must already be collecting before confirmed can succeed.
     */
    private val _uiState =
        MutableSharedFlow<ConfirmForgetPasswordUiState>()
    val uiState: SharedFlow<ConfirmForgetPasswordUiState> = _uiState

    var username: MutableState<String> = mutableStateOf("")

    var confirmCode: MutableState<String> = mutableStateOf("")
    var newPassword: MutableState<String> = mutableStateOf("")

    fun confirmed() {
        // Only submit when the code and the new password have the minimum lengths
        if (confirmCode.value.length >= 4 && newPassword.value.length >= 6) {
            // Inputs below the limits, for example a 3-character code or a 5-character password,
            // make the call return silently with no toast or state change.
            scope.launch {
                repository.confirmForgetPassword(
                    RequestConfirmForgetPasswordDto(
                        username.value,
                        confirmCode.value,
                        newPassword.value
                    )
                ).collect {
                    when (it) {
                        is ResultModel.Success -> {
                            scope.launch {
                                // A null payload counts as failure: it only shows a toast and
                                // emits nothing.
                                if (it.data != null) {
                                    _uiState.emit(ConfirmForgetPasswordUiState.IsConfirmed)
                                } else {
                                    AppToast.show("error response")
                                }
                            }
                        }

                        is ResultModel.Loading -> {
                            // it.show switches the shared progress indicator on or off as the
                            // repository reports loading.
                            progress.value = it.show
                        }

                        is ResultModel.Error -> {
                            // Errors only toast; uiState receives nothing, so the screen keeps its
                            // current state.
                            AppToast.show(it.error.toString())
                        }
                    }
                }
            }
        }
    }

    fun sendConfirmCode(onResult: (res: Boolean) -> Unit) {
        scope.launch {
            repository.forgetPassword(username.value).collect {
                when (it) {
                    is ResultModel.Success -> {
                        scope.launch {
                            // Only a payload of exactly true reports success; null and false both
                            // give onResult(false).
                            if (it.data != null && it.data == true) {
                                onResult(true)
                            } else {
                                onResult(false)
                            }
                        }
                    }

                    is ResultModel.Loading -> {
                        progress.value = it.show
                    }

                    is ResultModel.Error -> {
                        AppToast.show(it.error.toString())
                        // Unlike confirmed, an error here also reaches the caller, so the screen
                        // learns of the failure beyond the toast.
                        onResult(false)
                    }
                }
            }
        }
    }

}
