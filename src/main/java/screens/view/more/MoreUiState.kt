/*
 * States for the more screen: created, or an error with any payload.
 */
package screens.view.more

sealed class MoreUiState {
    data object Create : MoreUiState()
    data class Error(val error:Any?) : MoreUiState()
}
