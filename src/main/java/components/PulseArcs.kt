/*
 * Shows the arc at index at full scale, then runs its start and sweep animations concurrently as
 * coroutines of the receiver scope.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.pulseArcs(arcScales: List<Animatable<Float, AnimationVector1D>>, index: Int, arcStartAnims: List<Animatable<Float, AnimationVector1D>>, pulseDuration: Int, arcSweepAnims: List<Animatable<Float, AnimationVector1D>>) {
    arcScales[index].snapTo(1f)
    // Neither launch is awaited, so the call returns while both jobs still run in the caller's
    // scope.
    launch { animateArcStart(arcStartAnims, index, pulseDuration) }
    launch { animateArcSweep(arcSweepAnims, index, pulseDuration) }
}
