/*
 * Tweens the indexed arc's sweep value to 90 over pulseDuration milliseconds and suspends until
 * that animation finishes.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun retractArcSweep(arcSweepAnims: List<Animatable<Float, AnimationVector1D>>, index: Int, pulseDuration: Int) {
    arcSweepAnims[index].animateTo(90f, animationSpec = tween(pulseDuration))
}
