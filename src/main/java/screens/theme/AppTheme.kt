/*
 * Gives composables one place to read theme values: color picks the dark or light scheme from the
 * system setting, while typography and shapes return MaterialTheme's current values.
 */
package screens.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

object AppTheme {

    val color: ColorScheme
        @Composable
        get() = if (isSystemInDarkTheme()) {
            DarkColorScheme
        } else {
            LightColorScheme
        }

    val typography: Typography
        @Composable
        get() = MaterialTheme.typography

    val shapes: Shapes
        @Composable
        get() = MaterialTheme.shapes

}
