/*
 * Two composable switches that keep no checked state of their own: the caller passes `checked`,
 * gets the requested new value through `onCheckedChange`, and must recompose with that value for
 * the control to change. AppSwitch draws a fixed-size track with a thumb that springs between its
 * two ends. NormalSwitch is a rounded pill with an icon, a caption and an On/Off label whose
 * colours spring between two palettes. Both use `toggleable` with `Role.Switch`, which handles
 * clicks, the `enabled` flag and accessibility state.
 */
package components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import screens.theme.ash
import screens.theme.black
import screens.theme.green
import screens.theme.red
import screens.theme.red100
import screens.theme.red200
import screens.theme.semiBlack
import screens.theme.silver
import screens.theme.steelGray
import screens.theme.white

@Composable
fun AppSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    height: Dp = 40.dp,
    width: Dp = 80.dp
) {

    // the thumb covers two thirds of the track width
    val size = width / 1.5f


    // The checked target puts the thumb's right edge on the track's right edge. With the default
    // 80.dp width, size is about 53.33.dp, so the target is about 26.67.dp, or 0.dp when
    // unchecked. If `checked` flips mid-animation, the spring carries on from the current offset.
    val offset by animateDpAsState(
        targetValue = if (checked) width - size else 0.dp,
        animationSpec = spring(stiffness = 400f)
    )

    // `CenterStart` anchors the thumb to the left edge before the offset is applied, so an offset
    // of 0.dp is fully left. The `height` parameter only sizes this box; the thumb gets its height
    // from `fillMaxHeight`.
    Box(
        modifier = modifier
            .pointerHoverIcon(PointerIcon.Hand)
            .width(width = width)
            .height(height = height)
            .background(Color.Transparent)
        ,
        contentAlignment = Alignment.CenterStart
    ) {
        // The track fills the box inset by 2.dp. It is declared before the thumb, so the thumb is
        // drawn on top of it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(2.dp)
                .background(
                    red100,
                    RoundedCornerShape(3.dp)
                )
        )

        // `toggleable` comes after `width` and `offset`, so only the thumb's own moving area
        // reacts to clicks or taps; the rest of the track does not toggle. The shape is clipped
        // before the border and fill so both follow the 5.dp corners.
        Box(
            Modifier
                .width(width = size)
                .offset(x = offset)
                .toggleable(
                    value = checked,
                    enabled = enabled,
                    role = Role.Switch,
                    onValueChange = onCheckedChange
                )
                .fillMaxHeight()
                .clip(RoundedCornerShape(5.dp))
                .border(
                    1.dp,
                    if (checked) red200 else steelGray,
                    RoundedCornerShape(5.dp)
                )
                .background(
                    if (checked) red else ash,
                    RoundedCornerShape(5.dp)
                )
                .advancedShadow(black, 0.3f)
        )
    }
}


/**
 * The whole pill is the toggle target. A null `icon` falls back to the check mark, and an empty
 * `text` still lays out an empty caption row.
 */
@Composable
fun NormalSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean)->Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String = "",
    icon: ImageVector?=null,
    iconSize: Dp = 15.dp
){
    // The background, icon and caption, and state-label colours share one spring stiffness, so
    // they move together when `checked` changes.
    val bgColor by animateColorAsState(
        if (checked) silver else semiBlack,
        animationSpec = spring(stiffness = 400f)
    )

    val iconColor by animateColorAsState(
        if (checked) black else white,
        animationSpec = spring(stiffness = 400f)
    )

    val textColor by animateColorAsState(
        if (checked) green else red,
        animationSpec = spring(stiffness = 400f)
    )

    Box(
        modifier = modifier
            .background(color = bgColor, RoundedCornerShape(8.dp))
            .pointerHoverIcon(PointerIcon.Hand)
            .toggleable(
                value = checked,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = onCheckedChange
            )
        ,
        contentAlignment = Alignment.Center
    ) {

        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
            ){
                // No content description is given; the on/off state reaches accessibility through
                // the toggleable semantics on the outer box.
                Icon(
                    imageVector = icon?:Icons.Default.Check,
                    null,
                    modifier = Modifier.size(iconSize),
                    tint = iconColor
                )
            }

            AppSpacerH(8.dp)
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The caption reuses `iconColor`, so it flips between black and white in step with
                // the icon.
                AppText(
                    text = text,
                    color = iconColor,
                    fontSize = 10.sp,
                    lineHeight = 10.sp
                )

                // The label text switches at once when `checked` changes, while its colour is
                // still animating.
                AppText(
                    text = if (checked) "On" else "Off",
                    color = textColor,
                    fontSize = 10.sp,
                    lineHeight = 10.sp,
                    modifier = Modifier.padding(vertical = 5.dp)
                )
            }
        }
    }

}
