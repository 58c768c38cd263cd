/*
 * Pulses the circle at index forever. After waiting delayBetweenElements times index, it tweens
 * the scale to pulseTarget, then repeatedly back to 1, pauses, and out to pulseTarget again.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

internal suspend fun pulseCircleScale(
    delayBetweenElements: Long,
    index: Int,
    circleScales: List<Animatable<Float, AnimationVector1D>>,
    pulseTarget: Float,
    pulseDuration: Int,
    pauseBetweenPulses: Long
) {
    delay(delayBetweenElements * index)
    circleScales[index].animateTo(pulseTarget, tween(pulseDuration))

    // This runs until the caller's coroutine is cancelled, and each cycle lasts twice
    // pulseDuration plus the pause.
    while (true) {
        circleScales[index].animateTo(
            targetValue = 1f,
            animationSpec = tween(pulseDuration)
        )

        delay(pauseBetweenPulses)

        circleScales[index].animateTo(
            targetValue = pulseTarget,
            animationSpec = tween(pulseDuration)
        )
    }
}
