/*
 * Defines the three states the register screen reacts to.
 */
package screens.view.register

sealed class RegisterUiState {
    data object Create:RegisterUiState()
    data object Register: RegisterUiState()
    data object IsNotConfirmed: RegisterUiState()

}
