/*
 * Stages one inner arc. After a delay based on index, it shrinks the circle at inverseIndex to
 * 0.65 and snaps the arc's scale to 1. It then launches the start and sweep tweens in the receiver
 * scope and returns without waiting for them.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.animateInnerArcs(
    delayBetweenElements: Long,
    index: Int,
    circleScales: List<Animatable<Float, AnimationVector1D>>,
    inverseIndex: Int,
    pulseDuration: Int,
    arcScales: List<Animatable<Float, AnimationVector1D>>,
    arcStartAnims: List<Animatable<Float, AnimationVector1D>>,
    arcSweepAnims: List<Animatable<Float, AnimationVector1D>>
) {
    // Index 3 with a 100 ms step waits 300 ms.
    delay(delayBetweenElements * index)
    circleScales[inverseIndex].animateTo(0.65f, tween(pulseDuration))
    arcScales[index].snapTo(1f)
    // Arc start and sweep animate in parallel
    launch { arcStartAnims[index].animateTo(200f, tween(pulseDuration)) }
    launch { arcSweepAnims[index].animateTo(140f, tween(pulseDuration)) }
}
