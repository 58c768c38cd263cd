/*
 * Moves an Offset Animatable to center over 1000 ms, animating x and y together and suspending
 * until it arrives.
 */
package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset

internal suspend fun moveToCenter(animatedPosition: Animatable<Offset, AnimationVector2D>, center: Offset) = animatedPosition.animateTo(center, tween(1000))
