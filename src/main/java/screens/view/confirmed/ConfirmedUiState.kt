/*
 * Models the confirmation screen's states: initial creation, or confirmed with a response model.
 */
package screens.view.confirmed

import data.model.ResponseJwtDto

sealed class ConfirmedUiState {
    data object Create : ConfirmedUiState()
    data class Confirmed(val model: ResponseJwtDto?) : ConfirmedUiState()
}
