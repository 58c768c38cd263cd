/*
 * Draws soft shadow and halo effects behind composables with radial gradients, and switches a
 * subtree to right-to-left layout. advancedShadow paints a rounded rect, grown by the blur radius,
 * with a gradient that fades from the tinted color to transparent.
 * drawOutlineCircularShadowGradient paints a ring that starts at the element's edge and fades
 * outward over the halo width. Both work through drawBehind, so they paint under the content and
 * do not change its measured size.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun Modifier.advancedShadow(
    color: Color,
    alpha: Float = 0.7f,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 180.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
): Modifier = this.drawBehind {
    // The alpha argument replaces the color's own alpha rather than multiplying it.
    val shadowColor = color.copy(alpha = alpha)
    // The outer stop keeps the same RGB at zero alpha.
    val transparent = color.copy(alpha = 0f)

    val cornerRadiusPx = cornerRadius.toPx()
    val blurRadiusPx = blurRadius.toPx()
    val offsetXPx = offsetX.toPx()
    val offsetYPx = offsetY.toPx()

    // The gradient reaches full transparency at blurRadiusPx. Beyond that, the default clamp
    // tiling keeps it transparent.
    val brush = Brush.radialGradient(
        0f to shadowColor,
        1f to transparent,
        radius = blurRadiusPx
    )

    // The rect is grown by the blur radius on every side so the gradient fades out around the content
    drawRoundRect(
        brush = brush,
        topLeft = Offset(offsetXPx - blurRadiusPx, offsetYPx - blurRadiusPx),
        size = size.copy(
            width = size.width + blurRadiusPx * 2,
            height = size.height + blurRadiusPx * 2
        ),
        cornerRadius = CornerRadius(cornerRadiusPx, cornerRadiusPx),
        blendMode = BlendMode.SrcOver
    )
}

/**
 * The ring's inner edge sits on the inscribed circle of the element's smaller side. Its outer edge
 * lies haloBorderWidth further out.
 */
fun Modifier.drawOutlineCircularShadowGradient(
    color: Color,
    haloBorderWidth: Dp
) = this.drawBehind {
    val minDimension = size.minDimension
    val radius = haloBorderWidth.toPx() + minDimension / 2
    // This is the fraction of the radius where the content edge lies. For example, a 100px square
    // with a 20px halo gives radius 70 and centerStart 50/70 ≈ 0.714.
    val centerStart = (minDimension / 2) / radius
    // The repeated centerStart stop makes a hard step from transparent to full color at the
    // content edge. From there the color fades to transparent at the outer radius.
    val colorStops = arrayOf(
        0f to color.copy(alpha = 0f),
        centerStart to color.copy(alpha = 0f),
        centerStart to color,
        1f to color.copy(alpha = 0f)
    )
    val brush = Brush.radialGradient(
        colorStops = colorStops,
        center = center,
        radius = radius,
        tileMode = TileMode.Clamp
    )
    drawCircle(
        brush = brush,
        radius = radius,
        center = center
    )
}

/**
 * Overrides LocalLayoutDirection only for content, so start and end, and row order, are mirrored
 * inside it.
 */
@Composable
fun RightToLeftLayout(
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalLayoutDirection provides LayoutDirection.Rtl,
        content = { content() }
    )
}
