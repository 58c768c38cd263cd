/*
 * Checks whether an email is known for password recovery and reports the answer as one-shot
 * ForgetPasswordUiState events. The repository flow is collected in the view model's scope:
 * Loading results drive the shared progress flag, an answer or a 404 becomes Exist or NotExist,
 * and other errors become a toast.
 */
package screens.view.forgetPassword

import androidx.compose.runtime.mutableStateOf
import data.model.ResultModel
import data.repository.MainRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import screens.view.BaseViewModel
import utils.AppToast
import utils.RegexChecker

class ForgetPasswordViewModel(
    private val repository: MainRepository
) : BaseViewModel() {
    private val _uiState = MutableSharedFlow<ForgetPasswordUiState>()
    val uiState = _uiState.asSharedFlow()
    var email = mutableStateOf("")

    fun checkForgetPassword() {
        // An invalid email returns silently, with no request and no state event.
        if (!RegexChecker.isValidEmail(email.value)) return

        scope.launch {
            repository.forgetPassword(email.value)
                .collect { result ->
                    when (result) {
                        is ResultModel.Success -> {
                            scope.launch {
                                // Only a literal true means Exist, so false or null data both emit
                                // NotExist; the shared flow keeps no replay, so an emission with
                                // no active collector is lost.
                                if (result.data == true) _uiState.emit(ForgetPasswordUiState.Exist)
                                else _uiState.emit(ForgetPasswordUiState.NotExist)
                            }
                        }

                        is ResultModel.Loading -> {
                            progress.value = result.show
                        }

                        is ResultModel.Error -> {
                            when (result.errorCode) {
                                // A 404 is handled the same as a negative answer.
                                404 -> {
                                    _uiState.emit(ForgetPasswordUiState.NotExist)
                                }

                                else -> {
                                    AppToast.show(result.error.toString())
                                }
                            }
                        }
                    }
                }
        }
    }
}
