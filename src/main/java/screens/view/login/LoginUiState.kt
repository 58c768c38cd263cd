/*
 * Two states a login screen can observe: initial creation, or login carrying the email.
 */
package screens.view.login

sealed class LoginUiState{
    data object Create : LoginUiState()
    data class Login(val email:String) : LoginUiState()
}
