/*
 * Provides the app's composable buttons. AppButton is the shared core: it wraps a Material 3
 * Button in a Box that sets the hover cursor, then lays out an optional icon followed by text in
 * the app's primary font. AppButtonPrimary and AppTextButton only fix shape, padding, colors and
 * elevation before calling AppButton, so layout or text changes there reach both. ButtonBase
 * stands apart as a clickable Box with arbitrary content, no enabled state and no Material
 * styling.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import screens.theme.AppTheme
import screens.theme.black
import screens.theme.Gray
import screens.theme.Gray2
import screens.theme.lilyWhite
import screens.theme.silver
import screens.theme.steelGray
import screens.theme.white

import utils.AppFont

/**
 * Primary action button with fixed 5dp corners, 25dp horizontal padding and the theme's secondary
 * color as the default container. Font size, line height and the hover and press elevation keep
 * AppButton's defaults.
 */
@Composable
fun AppButtonPrimary(
    modifier: Modifier = Modifier,
    text: String = "",
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(containerColor = AppTheme.color.secondary),
    onClick: () -> Unit = {}
) {
    AppButton(
        modifier = modifier,
        text = text,
        onClick = onClick,
        enabled = enabled,
        shape = RoundedCornerShape(5.dp),
        contentPadding = PaddingValues(horizontal = 25.dp),
        colors = colors,
    )
}

/**
 * The default colors use lerp with fraction 1f, which returns the second color, so an enabled
 * container is white and a disabled one Gray2. Elevation rises from 0dp at rest to 10dp when
 * pressed and 15dp when hovered, and is 5dp when disabled. The default interactionSource is
 * remembered per call site, so its state survives recomposition; pass one in to observe presses or
 * hover from outside.
 */
@Composable
fun AppButton(
    modifier: Modifier = Modifier,
    text: String = "",
    lineHeight: TextUnit = 12.sp,
    fontSize: TextUnit = 14.sp,
    decoration: TextDecoration = TextDecoration.None,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    shape: Shape = RoundedCornerShape(8.dp),
    border: BorderStroke? = null,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 10.dp,
        focusedElevation = 0.dp,
        hoveredElevation = 15.dp,
        disabledElevation = 5.dp,
    ),
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    style: TextStyle = TextStyle.Default,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = lerp(lilyWhite, white, 1f),
        contentColor = black,
        disabledContainerColor = lerp(Gray, Gray2, 1f),
        disabledContentColor = steelGray,
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: ImageVector? = null,
    iconModifier: Modifier = Modifier,
    iconColor: Color = white,
) {
    val isHovered by interactionSource.collectIsHoveredAsState()

    // The outer Box takes the caller's modifier and sets the cursor: a hand while enabled and the
    // default arrow when disabled, so the cursor shows whether a click does anything. It passes its
    // minimum size on, so the button fills the size the caller gives.
    Box(
        modifier = modifier
            .pointerHoverIcon(if (enabled) PointerIcon.Hand else PointerIcon.Default)
            .padding(0.dp),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true,
    ) {
        // Gets a bare Modifier because the caller's modifier is already on the surrounding Box.
        // The shared interactionSource drives the button's press, hover and elevation states.
        Button(
            onClick = onClick,
            modifier = Modifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // The row is top-aligned, so the icon sits at the top while the text re-centers itself
            // vertically through its own align modifier.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {

                if (icon != null) {
                    // contentDescription is null, so accessibility services treat the icon as
                    // decorative and read only the text. Padding comes after size, so the 5dp end
                    // gap is taken out of the 15dp box, leaving 10dp of width for the glyph.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = iconModifier.size(15.dp)
                            .padding(end = 5.dp),
                        tint = iconColor
                    )
                }
                // The font family is always the app's primary font, set here next to the caller's
                // style, size, line height and decoration.
                AppText(
                    modifier = Modifier
                        .background(Color.Transparent)
                        .align(Alignment.CenterVertically),
                    text = text,
                    fontSize = fontSize,
                    fontFamily = AppFont.primaryFont(),
                    textDecoration = decoration,
                    lineHeight = lineHeight,
                    style = style,
                )
            }


        }
    }


}


/**
 * Text-style button that is transparent in every state with no elevation, so only the text, the
 * optional icon and the optional border show. Its defaults differ from AppButton: 25dp corners,
 * white text and a silver icon tint.
 */
@Composable
fun AppTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = TextStyle.Default.copy(fontSize = 15.sp),
    fontSize: TextUnit = 14.sp, lineHeight: TextUnit = 12.sp,
    contentColor: Color = white,
    icon: ImageVector? = null,
    iconModifier: Modifier = Modifier,
    iconColor: Color = silver,
    decoration: TextDecoration = TextDecoration.None,
    shape: Shape = RoundedCornerShape(25.dp),
    onClick: () -> Unit = {},
    border: BorderStroke? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // Every elevation is zero, so the flat look holds even when hovered or pressed, unlike
    // AppButton's default rise to 15dp.
    val elevation = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp, pressedElevation = 0.dp, hoveredElevation = 0.dp,
        focusedElevation = 0.dp, disabledElevation = 0.dp
    )
    // Only the content color changes when disabled, to steelGray; the container stays transparent
    // in both states.
    val colors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = contentColor,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = steelGray
    )
    AppButton(
        modifier = modifier,
        text = text,
        lineHeight = lineHeight,
        fontSize = fontSize,
        decoration = decoration,
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        border = border,
        elevation = elevation,
        contentPadding = contentPadding,
        style = style,
        colors = colors,
        interactionSource = interactionSource,
        icon = icon,
        iconModifier = iconModifier,
        iconColor = iconColor,
    )

}


/**
 * Minimal clickable container with no enabled flag, so the hand cursor always shows and every
 * click fires onClick.
 */
@Composable
fun ButtonBase(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any padding it adds lies outside the
    // clickable and cursor area. Content is placed top-start rather than centered.
    Box(
        modifier = modifier
            .pointerHoverIcon(PointerIcon.Hand)
            .clickable { onClick() },
        content = content,
        contentAlignment = Alignment.TopStart
    )
}
