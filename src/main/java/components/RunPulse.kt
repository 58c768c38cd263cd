package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Starts the pulse grow and fade together, then waits before returning.
internal suspend fun CoroutineScope.runPulse(pulseProgress: Animatable<Float, AnimationVector1D>, pulseAlpha: Animatable<Float, AnimationVector1D>) {
    launch { animatePulseProgress(pulseProgress) }
    launch { fadePulseAlpha(pulseAlpha) }
    // Leaves 100 ms beyond both 300 ms animations; the launched jobs are never joined here.
    delay(400)
}
