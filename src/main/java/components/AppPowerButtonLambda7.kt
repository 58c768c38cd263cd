package components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Every constructor argument is fixed once and passed unchanged on each call; only the Composer
 * and Int vary.
 */
class AppPowerButtonLambda7(color: Long, accentColor: Long, modifier: Modifier, onClick: () -> Unit, size: Float, borderWidth: Float, padding: Float, radius: Float, interactionSource: MutableInteractionSource, connectionState: ConnectionState, changed: Int, defaultsChanged: Int) : Function2<Any?, Any?, Any?> {
    private val `$color` = color
    private val `$accentColor` = accentColor
    private val `$modifier` = modifier
    private val `$onClick` = onClick
    private val `$size` = size
    private val `$borderWidth` = borderWidth
    private val `$padding` = padding
    private val `$radius` = radius
    private val `$interactionSource` = interactionSource
    private val `$connectionState` = connectionState
    private val `$changed` = changed
    private val `$defaultsChanged` = defaultsChanged

    /**
     * p1 must be a Composer and p2 a non-null Int; anything else throws at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?) = appPowerButtonContent(`$color`, `$accentColor`, `$modifier`, `$onClick`, `$size`, `$borderWidth`, `$padding`, `$radius`, `$interactionSource`, `$connectionState`, `$changed`, `$defaultsChanged`, p1 as Composer, p2 as Int)
}
