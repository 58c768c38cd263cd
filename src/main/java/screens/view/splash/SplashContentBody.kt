/*
 * Shows download progress on the splash screen while a file from the update state's link is
 * fetched on the IO dispatcher. The download helper reports each step through a callback that
 * writes two remembered states, and the progress bar and text read them on recomposition. When the
 * download finishes and a window is held in currentDialog, it runs the file named by destFile and
 * ends the application.
 */
package screens.view.splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import components.AppText
import components.RightToLeftLayout

import interfaces.IWindow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import screens.theme.blue
import screens.theme.silver
import screens.theme.white

import unnamed.execute
import unnamed.exitApplication

import utils.Streams

internal class SplashContentBody(
	private val uiState: State<SplashUiState>
	, private val currentDialog:MutableState<IWindow?>,private val destFile: MutableState<String>,
) {
	@Composable
	operator fun invoke() {
		// remember keeps both values across recompositions; the bar starts empty at 0f.
		val progressText = remember { mutableStateOf("Starting download...") }
		val progressBar = remember { mutableStateOf(0f) }

		// Start download when composable is first launched
		LaunchedEffect(Unit) {
			// Keyed on Unit, the effect starts once when the body enters composition and is not
			// restarted by recomposition.
			withContext(Dispatchers.IO) {
				// Both casts throw if the state is not UpdateWindows, so this body may only be
				// composed in that state.
				val link = (uiState.value as SplashUiState.UpdateWindows).link
				val destFilePath = (uiState.value as SplashUiState.UpdateWindows).destFilePath
				// Example: progress 42.36 with 5.0 and 11.8 MB gives "Download progress: 42.4%
				// (5.0 MB / 11.8 MB)"; the decimal separator follows the default locale.
				val progressCallback: (Float, Float, Float, Boolean) -> Unit =
					{ progress: Float, downloadedMB: Float, totalMB: Float, isFinished: Boolean ->
						CoroutineScope(Dispatchers.IO).launch {
							// Update UI with progress
							val text =
								"Download progress: ${String.format("%.1f", progress)}% ($downloadedMB MB / $totalMB MB)"
							progressBar.value = progress
							progressText.value = text
							// When download is finished
							if (isFinished) {
								// Without a window in currentDialog, the finished signal is
								// ignored.
								if (currentDialog.value != null) {
									// Run the downloaded file and close the application
									execute(destFile.value)
									exitApplication()
									currentDialog.value?.let {
										it.setVisible(false)
									}
									currentDialog.value?.let {
										it.dispose()
									}
								}
							}
						}
					}
				Streams.downloadFile(link, destFilePath, progressCallback)
			}
		}
		Column(
			verticalArrangement = Arrangement.Top, // Arrange items at the top
			horizontalAlignment = Alignment.Start // Align items to the left
		) {
			RightToLeftLayout {
				LinearProgressIndicator(
					progress = { progressBar.value },
					modifier = Modifier
						.padding(10.dp)
						.height(10.dp)
						.fillMaxWidth(),
					color = blue, // Main color for progress
					trackColor = silver, // Color of the track (background)
				)
			}
			AppText(
				modifier = Modifier
					.padding(10.dp),
				text = progressText.value,
				color = white,
			)
		}
	}
}
