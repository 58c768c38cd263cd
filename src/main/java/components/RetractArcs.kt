/*
 * Snaps the indexed arc to full scale, then retracts its start to 225 and its sweep to 90 in
 * parallel coroutines of the receiver scope.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.retractArcs(
    arcScales: List<Animatable<Float, AnimationVector1D>>,
    index: Int,
    arcStartAnims: List<Animatable<Float, AnimationVector1D>>,
    pulseDuration: Int,
    arcSweepAnims: List<Animatable<Float, AnimationVector1D>>
) {
    arcScales[index].snapTo(1f)
    launch { retractArcStart(arcStartAnims, index, pulseDuration) }
    // Neither launch is awaited, so the call returns while both tweens still run.
    launch { retractArcSweep(arcSweepAnims, index, pulseDuration) }
}
