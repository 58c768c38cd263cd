package components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density

/**
 * Holds the Animatable and MutableState objects themselves, not copies of their values, so every
 * call receives the same instances.
 */
class AppPowerButtonLambda5(center: Long, animatedPosition: Animatable<Offset, AnimationVector2D>, animatedRadius: Animatable<Float, AnimationVector1D>, density: Density, pulseProgress: Animatable<Float, AnimationVector1D>, pulseAlpha: Animatable<Float, AnimationVector1D>, positionState: MutableState<*>, radiusState: MutableState<*>, alphaState: MutableState<*>) : Function1<Any?, Any?> {
    private val `$center` = center
    private val `$animatedPosition` = animatedPosition
    private val `$animatedRadius` = animatedRadius
    private val `$density` = density
    private val `$pulseProgress` = pulseProgress
    private val `$pulseAlpha` = pulseAlpha
    private val `$positionState` = positionState
    private val `$radiusState` = radiusState
    private val `$alphaState` = alphaState

    /**
     * The argument must be a DrawScope; anything else throws at the cast, before any of the
     * captured values are used.
     */
    override fun invoke(p1: Any?) = appPowerButtonDrawScope5(`$center`, `$animatedPosition`, `$animatedRadius`, `$density`, `$pulseProgress`, `$pulseAlpha`, `$positionState`, `$radiusState`, `$alphaState`, p1 as DrawScope)
}
