/*
 * Defines the palette as top-level Compose Color constants: numbered blue and red ramps, a gray
 * ramp, eight-step text and background tints, and seven-step success, warning and error ramps,
 * each listed from lightest to darkest.
 */
package screens.theme

import androidx.compose.ui.graphics.Color

/**
 * Each literal is 0xAARRGGBB, read by Color(Long) as alpha, red, green, blue; for example
 * 0xFF3EA0FB gives alpha FF (fully opaque), red 3E, green A0, blue FB. Values darken steadily from
 * Blue100 to Blue1100.
 */
val Blue100 = Color(0xFFD8ECFE)
val Blue200 = Color(0xFFB2D9FD)
val Blue300 = Color(0xFF8BC6FD)
val Blue400 = Color(0xFF64B3FC)
val Blue500 = Color(0xFF3EA0FB)
/**
 * blue fills the unnumbered step between Blue500 and Blue700.
 */
val blue = Color(0xFF178DFA)
val Blue700 = Color(0xFF1376D0)
val blue800 = Color(0xFF0F5EA7)
val Blue900 = Color(0xFF0C477D)
val Blue1000 = Color(0xFF082F53)
val Blue1100 = Color(0xFF04172F)

val red100 = Color(0xFFF6DADA)
val red200 = Color(0xFFEEB5B6)
val Red300 = Color(0xFFE59191)
val Red400 = Color(0xFFDC6C6C)
val Red500 = Color(0xFFD44748)
/**
 * red fills the same unnumbered step between Red500 and Red700.
 */
val red = Color(0xFFCD2223)
val Red700 = Color(0xFFA91C1D)
val red800 = Color(0xFF871717)
val Red900 = Color(0xFF661112)
val Red1000 = Color(0xFF440B0C)
val Red1100 = Color(0xFF220606)

val green = Color(0xFFA3FF12)
/**
 * These grays darken in order from VaporousGray down to pure black.
 */
val VaporousGray = Color(0xFFF5F5F5)
val lilyWhite = Color(0xFFEBEBEB)
val SilverBirch = Color(0xFFDADADA)
val silver = Color(0xFFCDCDCD)
val ash = Color(0xFFA8A8A8)
val Shark = Color(0xFF8E8E8E)
val graphite = Color(0xFF707070)
val steelGray = Color(0xFF595959)
val charcoalGray = Color(0xFF404040)
val DimGray = Color(0xFF3B3B3B)
val jetBlack = Color(0xFF262626)
val semiBlack = Color(0xFF202020)
val DimBlack = Color(0xFF111111)
val black = Color(0xFF000000)
/**
 * Gray, Gray2 and white stand outside the ordered gray ramp above.
 */
val Gray = Color(0xFF302D2D)
val Gray2 = Color(0xFF3C3C3C)
val white = Color(0xFFDDDDDD)


/**
 * Text tints run in eight steps, lightest first, for both blue and red.
 */
val TextLightBlue = Color(0xFFF2F8FF)
val TextMutedBlue = Color(0xFFD9EBFF)
val TextStandardBlue = Color(0xFFCCE5FF)
val TextSoftBlue = Color(0xFFA6CBE2)
val TextEmphasisBlue = Color(0xFF89AFCC)
val TextDarkBlue = Color(0xFF5F8CAC)
val TextDeepBlue = Color(0xFF365B80)
val TextContrastBlue = Color(0xFF1A3A5F)

val TextLightRed = Color(0xFFFFF5F5)
val TextMutedRed = Color(0xFFFFE4E4)
val TextStandardRed = Color(0xFFFCD6D6)
val TextSoftRed = Color(0xFFF9B3B3)
val TextEmphasisRed = Color(0xFFEF8A8A)
val TextDarkRed = Color(0xFFD97A7A)
val TextDeepRed = Color(0xFFA64545)
val TextContrastRed = Color(0xFF5F1A1A)

/**
 * Background tints repeat the text tints value for value, but as separate constants, so editing
 * one group leaves the other unchanged.
 */
val BackgroundLightBlue = Color(0xFFF2F8FF)
val BackgroundMutedBlue = Color(0xFFD9EBFF)
val BackgroundStandardBlue = Color(0xFFCCE5FF)
val BackgroundSoftBlue = Color(0xFFA6CBE2)
val BackgroundAccentBlue = Color(0xFF89AFCC)
val BackgroundDarkBlue = Color(0xFF5F8CAC)
val BackgroundDeepBlue = Color(0xFF365B80)
val BackgroundContrastBlue = Color(0xFF1A3A5F)

val BackgroundLightRed = Color(0xFFFFF5F5)
val BackgroundMutedRed = Color(0xFFFFE4E4)
val BackgroundStandardRed = Color(0xFFFCD6D6)
val BackgroundSoftRed = Color(0xFFF9B3B3)
val BackgroundAccentRed = Color(0xFFEF8A8A)
val BackgroundDarkRed = Color(0xFFD97A7A)
val BackgroundDeepRed = Color(0xFFA64545)
val BackgroundContrastRed = Color(0xFF5F1A1A)

/**
 * Success, warning and error ramps each have seven steps, from Light to Contrast.
 */
val SuccessLight = Color(0xFFE5FFEE)
val SuccessMuted = Color(0xFFBFFFD3)
val SuccessStandard = Color(0xFF99FFB9)
val SuccessAccent = Color(0xFF33FF85)
val successDark = Color(0xFF00FF5C)
val SuccessDeep = Color(0xFF00CC4A)
val successContrast = Color(0xFF009936)

val WarningLight = Color(0xFFFFF5E5)
val WarningMuted = Color(0xFFFFE0B8)
val warningStandard = Color(0xFFFFCB8A)
val WarningAccent = Color(0xFFFFB856)
val WarningDark = Color(0xFFFF9C00)
val warningDeep = Color(0xFFCC7E00)
val WarningContrast = Color(0xFF995F00)

val ErrorLight = Color(0xFFFFE5E5)
val errorMuted = Color(0xFFFFB8B8)
val ErrorStandard = Color(0xFFFF8A8A)
val ErrorAccent = Color(0xFFFF5656)
val ErrorDark = Color(0xFFFF0000)
val ErrorDeep = Color(0xFFCC0000)
val ErrorContrast = Color(0xFF990000)
