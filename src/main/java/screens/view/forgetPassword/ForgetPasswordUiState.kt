/*
 * Singleton outcomes of a forgotten-password email check, emitted through the view model's
 * uiState.
 */
package screens.view.forgetPassword

sealed class ForgetPasswordUiState {
    object Exist : ForgetPasswordUiState()
    object NotExist : ForgetPasswordUiState()
    object Create : ForgetPasswordUiState()
}
