/*
 * Hands one HazeState down the Compose tree, so any composable inside ProvideHazeState can read it
 * through LocalHazeState; reading it with no provider above throws.
 */
package utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import dev.chrisbanes.haze.HazeState

val LocalHazeState = compositionLocalOf<HazeState> { error("HazeState not provided!") }

@Composable
fun ProvideHazeState(hazeState: HazeState, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalHazeState provides hazeState) {
        content()
    }
}
