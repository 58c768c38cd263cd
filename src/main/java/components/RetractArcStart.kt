/*
 * Tweens the indexed arc's start value to 225 over pulseDuration milliseconds, suspending until
 * the animation ends or is cancelled.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun retractArcStart(
    arcStartAnims: List<Animatable<Float, AnimationVector1D>>,
    index: Int,
    pulseDuration: Int
) {
    arcStartAnims[index].animateTo(225f, animationSpec = tween(pulseDuration))
}
