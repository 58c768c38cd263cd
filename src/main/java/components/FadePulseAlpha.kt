/*
 * Animates a float Animatable down to 0f over 300 ms, suspending until it finishes or is
 * cancelled.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun fadePulseAlpha(pulseAlpha: Animatable<Float, AnimationVector1D>) =
    pulseAlpha.animateTo(0f, tween(300))
