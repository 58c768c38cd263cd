/*
 * Sealed set of splash screen states covering errors, failed login, update prompts, link opening
 * and navigation, so a when over it can handle every case without an else branch.
 */
package screens.view.splash

import data.model.ResponseUpdateDto

sealed class SplashUiState {
    data class Error(
        val error: String?,
        val retry: Int,
    ) : SplashUiState()

    data class FailedLogin(
        val error: String?,
        val retry: Int,
    ) : SplashUiState()

    /**
     * Data objects hold no fields, so one shared instance stands for this state.
     */
    data object Create : SplashUiState()

    data object GoToMain : SplashUiState()

    data class OpenLink(val link: String) : SplashUiState()
    data class ShowDialogUpdate(
        val isForce: Boolean,
        val data: ResponseUpdateDto,
        val localVersion: String,
    ) : SplashUiState()

    data class UpdateWindows(
        val link: String,
        val destFilePath: String,
    ) : SplashUiState()
}
