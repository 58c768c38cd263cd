/*
 * A closed set of singleton screen states that the confirm view model can emit through its shared
 * flow.
 */
package screens.view.forgetPassword.confirm

sealed class ConfirmForgetPasswordUiState {
    object Create : ConfirmForgetPasswordUiState()
    object IsConfirmed : ConfirmForgetPasswordUiState()
    object IsNotConfirmed : ConfirmForgetPasswordUiState()
}
