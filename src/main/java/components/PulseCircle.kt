/*
 * Grows the indexed circle's scale to 1 over pulseDuration milliseconds after a delay that grows
 * with index.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

suspend fun pulseCircle(delayBetweenElements: Long, index: Int, circleScales: List<Animatable<Float, AnimationVector1D>>, pulseDuration: Int) {
    // With 100 ms spacing, index 3 waits 300 ms and index 0 starts immediately.
    delay(delayBetweenElements * index)
    circleScales[index].animateTo(1f, animationSpec = tween(pulseDuration))
}
