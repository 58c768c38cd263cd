/*
 * UI state for the DNS screen: Create, or Error holding any nullable value.
 */
package screens.view.dns

sealed class DnsUiState {
    data object Create : DnsUiState()
    data class Error(val error: Any?) : DnsUiState()
}
