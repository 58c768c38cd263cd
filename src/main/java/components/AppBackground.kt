/*
 * Provides background layers for Compose screens. AppBackgroundMain and AppBackground fill their
 * parent at zIndex -1, so sibling content in the same parent draws over them. The other
 * composables only paint on a Canvas sized by the caller's modifier and keep no state, so callers
 * can stack them freely. All drawing coordinates are raw pixels, not dp, so shapes keep fixed
 * pixel sizes on every density. The two radar composables are identical except for the corner they
 * are anchored at.
 */
package components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_horizontal_lines
import melrefen.composeapp.generated.resources.ic_logo
import melrefen.composeapp.generated.resources.ic_vertical_lines
import melrefen.composeapp.generated.resources.pg_radar_newlogo
import screens.theme.black
import screens.theme.jetBlack

@Composable
fun AppBackgroundMain(modifier: Modifier = Modifier) {
    // The gradient runs top to bottom from jetBlack to black, and TopStart alignment pins the logo
    // row and both line overlays to the top-left corner.
    Box(
        modifier = modifier
            .fillMaxSize()
            .zIndex(-1f)
            .background(brush = Brush.verticalGradient(colors = listOf(jetBlack, black))),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Size is set before padding, so the 20dp start and top padding is taken from inside
            // the 50dp square, leaving 30dp by 30dp for the logo.
            AppImage(
                modifier = Modifier
                    .width(50.dp)
                    .height(50.dp)
                    .padding(start = 20.dp, top = 20.dp),
                painter = painterResource(Res.drawable.pg_radar_newlogo),
                contentScale = ContentScale.Fit
            )
            // Only the height is fixed, so the width comes from measuring the image in the 30dp of
            // height left after the top padding.
            AppImage(
                modifier = Modifier
                    .height(50.dp)
                    .padding(start = 10.dp, top = 20.dp, end = 20.dp),
                painter = painterResource(Res.drawable.ic_logo),
                contentScale = ContentScale.Fit
            )
        }
        // Both line overlays fill the whole box and are declared after the row, so they paint over
        // the logos. Icon tints them with its default content color, and the null description
        // marks them as decorative.
        Icon(
            vectorResource(Res.drawable.ic_horizontal_lines),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
        // Declared last, so the vertical lines lie on top of the horizontal ones.
        Icon(
            vectorResource(Res.drawable.ic_vertical_lines),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

@Composable
fun AppBackground(modifier: Modifier = Modifier) {
    // Plain black with no children, kept at the same zIndex so it stays beneath its siblings.
    Box(
        modifier = modifier
            .fillMaxSize()
            .zIndex(-1f)
            .background(black),
        contentAlignment = Alignment.TopStart
    ) {

    }
}

/**
 * The body never uses the BoxWithConstraintsScope receiver, but the receiver still restricts
 * callers to calling this inside a BoxWithConstraints.
 */
@Composable
fun BoxWithConstraintsScope.LightBeamBackground(
    modifier: Modifier = Modifier,
    color: Brush,
    startAngle: Float,
    sweepAngle: Float,
    offsetInPx: Float = 500.0f
) {
    // The arc's bounding rectangle grows by offsetInPx and shifts up-left by half that amount, so
    // it stays centered but overshoots every edge. With the default 500 on a 1000x800 canvas, it
    // starts at (-250,-250) and measures 1500x1300. useCenter turns the arc into a filled wedge
    // from the center, so the beam reaches past the edges. Angles are in degrees, with 0 at three
    // o'clock, increasing clockwise.
    Canvas(modifier = modifier) {
        drawArc(
            brush = color,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = true,
            topLeft = Offset(-(offsetInPx / 2), -(offsetInPx / 2)),
            size = Size(size.width + offsetInPx, size.height + offsetInPx),
            style = Fill
        )
    }
}

@Composable
fun AndroidRandomDotsBackground(modifier: Modifier = Modifier, color: Color) {
    // Draw circles of varying size and alpha at scattered fixed positions around the background
    Canvas(modifier = modifier) {
        // Create a few large circles
        drawCircle(
            color = color,
            radius = 50f,
            center = Offset(180f, size.height - 630)
        )
        // Positions are either fixed pixels or distances from the right or bottom edge, so only
        // the edge-relative dots move when the canvas is resized.
        drawCircle(
            color = color.copy(0.5f),
            radius = 80f,
            center = Offset(120f, 500f)
        )
        drawCircle(
            color = color,
            radius = 60f,
            center = Offset(size.width - 310, 330f)
        )

        // Create a few small circles
        drawCircle(
            color = color,
            radius = 15f,
            center = Offset(350f, size.height - 20f)
        )
        drawCircle(
            color = color.copy(0.3f),
            radius = 25f,
            center = Offset(800f, 530f)
        )
        drawCircle(
            color = color.copy(0.3f),
            radius = 20f,
            center = Offset(size.width - 40f, 40f)
        )
        // Centered exactly on the bottom edge, so only its upper half falls within the canvas
        // bounds.
        drawCircle(color = color, radius = 70f, center = Offset(670f, size.height))
    }
}

/**
 * Every shape is centered on the canvas's bottom-left corner, so only a quarter of each circle
 * falls within the bounds. The same modifier sizes two Canvases. When the caller places them in a
 * Box, they overlap, and the second draws over the first.
 */
@Composable
fun BottomLeftRadarBackground(color: Color, modifier: Modifier) {
    // Radar effect;
    // Blur the circle at the bottom of the screen
    Canvas(modifier.blur(1.dp)) {
        // The blur modifier applies to the whole first canvas, softening the edge of this 75px
        // dot.
        drawCircle(color, 75f, Offset(0f, size.height))
    }

    // Create larger circles with different alpha values
    Canvas(modifier = modifier) {
        // A 42px stroke is centered on its radius, so this ring covers 141.5 to 183.5px from the
        // corner. The later rings sit at 250, 332.5 and 415, and alpha falls from 0.9 to 0.3 going
        // outward.
        drawCircle(
            color.copy(alpha = 0.9f),
            162.5f,
            Offset(0f, size.height),
            style = Stroke(42f)
        )
        drawCircle(
            color.copy(alpha = 0.7f),
            250f,
            Offset(0f, size.height),
            style = Stroke(42f)
        )
        drawCircle(
            color.copy(alpha = 0.5f),
            332.5f,
            Offset(0f, size.height),
            style = Stroke(42f)
        )
        drawCircle(
            color.copy(alpha = 0.3f),
            415f,
            Offset(0f, size.height),
            style = Stroke(42f)
        )
        // The gradient radius matches the circle radius, so the fill fades to Transparent exactly
        // at the 200px edge. That edge covers the first ring but stops before the second, which
        // starts at 229px.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    color,
                    color.copy(alpha = 0.5f),
                    color.copy(alpha = 0.2f),
                    Color.Transparent
                ),
                center = Offset(0f, size.height),
                radius = 200f
            ),
            radius = 200f,
            center = Offset(0f, size.height)
        )
    }
}

/**
 * Same layering as the bottom-left version, with every center moved to (size.width, size.height).
 */
@Composable
fun BottomRightRadarBackground(color: Color, modifier: Modifier) {
    // Radar effect;
    // Blur the circle at the bottom of the screen
    Canvas(modifier.blur(1.dp)) {
        // The blurred 75px dot sits in the bottom-right corner.
        drawCircle(color, 75f, Offset(size.width, size.height))
    }

    // Create larger circles with different alpha values
    Canvas(modifier = modifier) {
        drawCircle(
            color.copy(alpha = 0.9f),
            162.5f,
            Offset(size.width, size.height),
            style = Stroke(42f)
        )
        drawCircle(
            color.copy(alpha = 0.7f),
            250f,
            Offset(size.width, size.height),
            style = Stroke(42f)
        )
        drawCircle(
            color.copy(alpha = 0.5f),
            332.5f,
            Offset(size.width, size.height),
            style = Stroke(42f)
        )
        drawCircle(
            color.copy(alpha = 0.3f),
            415f,
            Offset(size.width, size.height),
            style = Stroke(42f)
        )
        // The radial glow overlaps only the innermost ring, as in the bottom-left variant.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    color,
                    color.copy(alpha = 0.5f),
                    color.copy(alpha = 0.2f),
                    Color.Transparent
                ),
                center = Offset(size.width, size.height),
                radius = 200f
            ),
            radius = 200f,
            center = Offset(size.width, size.height)
        )
    }
}
