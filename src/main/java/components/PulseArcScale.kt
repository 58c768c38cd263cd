/*
 * Pulses one arc's scale forever. After a delay based on index, it fixes start at 225 and sweep at
 * 90 and tweens the scale to pulseTarget. It then keeps alternating between 1 and pulseTarget,
 * pausing after each return to 1.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun pulseArcScale(
    delayBetweenElements: Long,
    index: Int,
    arcStartAnims: List<Animatable<Float, AnimationVector1D>>,
    arcSweepAnims: List<Animatable<Float, AnimationVector1D>>,
    arcScales: List<Animatable<Float, AnimationVector1D>>,
    pulseTarget: Float,
    pulseDuration: Int,
    pauseBetweenPulses: Long
) {
    delay(delayBetweenElements * index)
    arcStartAnims[index].snapTo(225f)
    arcSweepAnims[index].snapTo(90f)
    arcScales[index].animateTo(pulseTarget, tween(pulseDuration))
    // This loop never exits on its own; only cancelling the calling coroutine stops it.
    while (true) {
        arcScales[index].animateTo(
            targetValue = 1f,
            animationSpec = tween(pulseDuration)
        )
        delay(pauseBetweenPulses)
        arcScales[index].animateTo(
            targetValue = pulseTarget,
            animationSpec = tween(pulseDuration)
        )
    }
}
