package screens.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

// The screens draw their own dark backgrounds and put onBackground text on them, so both schemes
// keep a light onBackground.
val DarkColorScheme = darkColorScheme(
    primary = blue,
    onPrimary = white,
    secondary = red,
    onSecondary = white,
    background = black,
    onBackground = white,
    error = red,
)

val LightColorScheme = lightColorScheme(
    primary = blue,
    onPrimary = white,
    secondary = red,
    onSecondary = white,
    background = jetBlack,
    onBackground = white,
    error = red,
)

// The app's MaterialTheme, with the scheme AppTheme.color picks.
@Composable
fun MelreFenTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = AppTheme.color, content = content)
}
