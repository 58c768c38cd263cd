/*
 * Drives account confirmation: the screen fills username, password and code, then confirmed()
 * sends username and code to the repository and, on a non-null success, stores the response and
 * credentials before emitting Confirmed on uiState. sendConfirmCode requests a new code and
 * reports the outcome through a callback. Both copy Loading results into progress and show errors
 * as toasts.
 */
package screens.view.confirmed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import data.model.CheckRegisterUserDto
import data.model.RequestConfirmedDto
import data.model.ResponseJwtDto
import data.model.ResultModel
import data.repository.MainRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import screens.view.BaseViewModel

import utils.AppToast
import utils.AppUserManager

class ConfirmedViewModel(private val repository: MainRepository) : BaseViewModel() {
    /**
     * With no replay or buffer, a Confirmed event emitted while nothing collects uiState is
     * dropped, not delivered later.
     */
    private val _uiState = MutableSharedFlow<ConfirmedUiState>()
    val uiState: SharedFlow<ConfirmedUiState> = _uiState

    var username: MutableState<String> = mutableStateOf("")
    /**
     * The password is not part of the confirmation request; it is only saved with the username
     * after success.
     */
    var password: MutableState<String> = mutableStateOf("")
    var code: MutableState<String> = mutableStateOf("")

    fun confirmed() {
        // Short codes are ignored silently, with no request or toast: "123" returns here, while
        // "1234" proceeds.
        if (code.value.length < 4) return

        scope.launch {
            val dto = RequestConfirmedDto(
                username.value,
                code.value
            )

            repository.confirmed(dto).collect { response: ResultModel<ResponseJwtDto> ->
                when (response) {
                    is ResultModel.Loading -> {
                        progress.value = response.show
                    }

                    is ResultModel.Error -> {
                        AppToast.show(response.error.toString())
                    }

                    is ResultModel.Success -> {
                        // Saving and emitting run in a separate coroutine, so the collector does
                        // not wait for emit to reach subscribers.
                        scope.launch {
                            val model = response.data
                            if (model != null) {
                                AppUserManager.saveToken(model)
                                AppUserManager.saveAccount(username.value, password.value)
                                _uiState.emit(ConfirmedUiState.Confirmed(model))
                            } else {
                                AppToast.show("error response")
                            }
                        }
                    }
                }
            }
        }
    }

    fun sendConfirmCode(onResult: (Boolean) -> Unit) {
        scope.launch {
            repository.resendConfirmCode(CheckRegisterUserDto(username.value))
                .collect { response: ResultModel<Boolean> ->
                    when (response) {
                        is ResultModel.Loading -> {
                            progress.value = response.show
                        }

                        is ResultModel.Error -> {
                            AppToast.show(response.error.toString())
                            onResult.invoke(false)
                        }

                        is ResultModel.Success -> {
                            // Only nullness is checked, so a Success carrying false still reports
                            // true to the caller.
                            if (response.data != null) {
                                onResult.invoke(true)
                            } else {
                                AppToast.show("Error response")
                                onResult.invoke(false)
                            }
                        }
                    }
                }
        }
    }
}
