/*
 * Exposes the app's font families to Compose code through one object; each composable function
 * just returns the FontFamily from the matching getter in the unnamed package.
 */
package utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import unnamed.getFarsiPrimaryFont
import unnamed.getGothicMediumFont
import unnamed.getPrimaryFont
import unnamed.getPrimaryRegularFont
import unnamed.getSecondaryFont

object AppFont {

    @Composable
    fun primaryFont(): FontFamily {
        return getPrimaryFont()
    }

    @Composable
    fun primaryRegularFont(): FontFamily {
        return getPrimaryRegularFont()
    }

    @Composable
    fun farsiPrimaryFont(): FontFamily {
        return getFarsiPrimaryFont()
    }

    @Composable
    fun secondaryFont(): FontFamily {
        return getSecondaryFont()
    }

    @Composable
    fun gothicMediumFont() : FontFamily {
        return getGothicMediumFont()
    }
}
