package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// After a short pause, moves to the center and grows the radius at the same time.
internal suspend fun CoroutineScope.runVpnPowerAnimation(animatedPosition: Animatable<Offset, AnimationVector2D>, center: Offset, animatedRadius: Animatable<Float, AnimationVector1D>, targetSizePx: Float) {
    delay(1500)
    // Launched rather than called, so both overlap; the position settles after 1000 ms, the radius
    // after 3000 ms.
    launch { moveToCenter(animatedPosition, center) }
    launch { expandRadius(animatedRadius, targetSizePx) }
}
