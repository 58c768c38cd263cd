package components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The Long and Float values are fixed at construction, so drawing with different ones needs a new
 * instance.
 */
class AppPowerButtonLambda4(state: MutableState<*>, color: Long, size: Float, startColor: Long, endColor: Long, ringColor: Long, glowColor: Long, positionState: MutableState<*>) : Function1<Any?, Any?> {
    private val `$state` = state
    private val `$color` = color
    private val `$size` = size
    private val `$startColor` = startColor
    private val `$endColor` = endColor
    private val `$ringColor` = ringColor
    private val `$glowColor` = glowColor
    private val `$positionState` = positionState

    /**
     * The argument must be a DrawScope; any other value fails the cast and throws before drawing
     * starts.
     */
    override fun invoke(p1: Any?) = appPowerButtonDrawScope4(`$state`, `$color`, `$size`, `$startColor`, `$endColor`, `$ringColor`, `$glowColor`, `$positionState`, p1 as DrawScope)
}
