/*
 * Draws an image from one of three sources: an ImageVector, a Kamel Resource<Painter> that may
 * still be loading or may have failed, or a ready Painter. There are three AppImage overloads, and
 * Kotlin picks one by the type of the image argument. Each forwards alignment, scaling, alpha and
 * colour filter unchanged to Compose's Image or to KamelImage, with an empty content description
 * by default.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import io.kamel.core.Resource
import io.kamel.image.KamelImage

@Composable
fun AppImage(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    contentDescription: String = "",
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    onClick: (() -> Unit)? = null
) {
    Image(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = modifier
            .clickable { onClick?.invoke() },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}

/**
 * Takes loading and failure slots instead of a click handler, so this overload adds no clickable
 * modifier.
 */
@Composable
fun AppImage(
    modifier: Modifier = Modifier,
    painter: Resource<Painter>,
    contentDescription: String = "",
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    onLoading: (@Composable () -> Unit)? = null,
    onFailure: (@Composable () -> Unit)? = null,
) {
    KamelImage(
        modifier = modifier,
        resource = painter,
        contentDescription = contentDescription,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        onLoading = { onLoading?.invoke() },
        onFailure = { onFailure?.invoke() }
    )
}

@Composable
fun AppImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    contentDescription: String = "",
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null,
    onClick: (() -> Unit)? = null
) {
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .clickable { onClick?.invoke() },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter
    )
}
