/*
 * Checks whether an email is registered by calling the repository and turning each result it emits
 * into UI state. The email value is read once, when checkRegister starts. Loading results set the
 * inherited progress value. Success and error results emit an outcome on uiState, and some also
 * set isError for the screen. Error codes other than 409 and 400 are shown as a toast instead.
 */
package screens.view.checkRegister

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import data.model.CheckRegisterUserDto
import data.model.ResultModel
import data.repository.MainRepository

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import screens.view.BaseViewModel

import utils.AppToast

class CheckRegisterViewModel(private val repository: MainRepository) : BaseViewModel() {

    /**
     * This flow has no replay, so an outcome emitted while nothing collects uiState is not
     * delivered later.
     */
    private val _uiState =
        MutableSharedFlow<CheckRegisterUIState>()
    val uiState: SharedFlow<CheckRegisterUIState> = _uiState.asSharedFlow()

    var email: MutableState<String> = mutableStateOf("")
    var errorDiscription: MutableState<String> = mutableStateOf("")
    var isError: MutableState<Boolean> = mutableStateOf(false)


    fun checkRegister(){
        scope.launch {
            repository.checkRegister(CheckRegisterUserDto(email.value))
                .collect {
                    when(it){
                        is ResultModel.Loading ->{
                            progress.value = it.show
                        }
                        is ResultModel.Success -> {
                            // Success emits from a separate coroutine in scope, so collection goes
                            // on without waiting for this emission.
                            scope.launch {
                                // Only a true result counts as registered. A false or null result
                                // leads to NotExist.
                                if (it.data == true){
                                    _uiState.emit(CheckRegisterUIState.IsRegistered)
                                }else{
                                    isError.value = true
                                    _uiState.emit(CheckRegisterUIState.NotExist)
                                }
                            }
                        }
                        is ResultModel.Error ->{
                            if (it.errorCode == 409)
                                _uiState.emit(CheckRegisterUIState.IsNotConfirmed)
                            else if (it.errorCode == 400){
                                isError.value = true
                                _uiState.emit(CheckRegisterUIState.NotValid)
                            }else{
                                AppToast.show(it.error.toString())
                            }
                        }
                    }
                }
        }

    }
}
