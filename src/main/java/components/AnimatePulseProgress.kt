/*
 * Animates a float Animatable up to 1f over 300 ms, suspending until it finishes or is cancelled.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animatePulseProgress(pulseProgress: Animatable<Float, AnimationVector1D>) = pulseProgress.animateTo(1f, tween(300))
