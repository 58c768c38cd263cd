/*
 * Animates the arc at index so its sweep value reaches 140 with a pulseDuration-millisecond tween,
 * suspending until done.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateArcSweep(
    arcSweepAnims: List<Animatable<Float, AnimationVector1D>>,
    index: Int,
    pulseDuration: Int
) {
    arcSweepAnims[index].animateTo(140f, tween(pulseDuration))
}
