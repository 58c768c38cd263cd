/*
 * Animates the arc at index so its start value reaches 200 with a pulseDuration-millisecond tween,
 * suspending until done.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateArcStart(
    arcStartAnims: List<Animatable<Float, AnimationVector1D>>,
    index: Int,
    pulseDuration: Int
) {
    arcStartAnims[index].animateTo(200f, tween(pulseDuration))
}
