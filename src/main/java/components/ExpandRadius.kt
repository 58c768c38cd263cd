/*
 * Animates the radius Animatable from its current value to targetSizePx over 3000 ms, suspending
 * until finished.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun expandRadius(animatedRadius: Animatable<Float, AnimationVector1D>, targetSizePx: Float) = animatedRadius.animateTo(targetSizePx, tween(3000))
