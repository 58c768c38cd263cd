/*
 * Defines the two states the melreFen screen's UI can be in.
 */
package screens.view.melreFen

sealed class MelreFenUiState {
    data object Create : MelreFenUiState()
    data object GoToMain : MelreFenUiState()
}
