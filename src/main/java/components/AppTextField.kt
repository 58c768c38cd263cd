/*
 * Provides bordered text-field composables and an OTP entry row. Each of the four text fields
 * wraps a Material3 TextField in a BoxWithConstraints, and the field's value always comes from the
 * caller and goes back out through onValueChange. Every field keeps an isFocused flag, set from
 * the TextField's focus callback. That flag and the current value drive an animated alpha for
 * FieldLabel, which draws the label behind the transparent field. OtpViewDashedLine uses a
 * BasicTextField instead: it rejects input longer than otpCount and draws one OTPView box per
 * position from the caller's otpText.
 */
package components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.key
import screens.theme.AppTheme
import screens.theme.red
import screens.theme.steelGray
import screens.theme.white
import utils.AppFont

/**
 * Bordered single-style field that takes no icon. The caller owns the text; this composable only
 * forwards onValueChange and keeps focus state for the label fade.
 */
@Composable
fun AppTextFieldPrimery(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: String? = null,
    placeholder: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    fontFamily: FontFamily = AppFont.primaryFont(),
    shape: Shape = TextFieldDefaults.shape,
) {
    // Written only by the TextField's onFocusChanged below, and read only to pick the label's
    // target alpha.
    var isFocused by remember { mutableStateOf(false) }

    // The label is fully shown only when the field is unfocused and empty. For example, focused
    // with "" gives 0, unfocused with "ab" gives 0, and unfocused with "" gives 1. The 300 ms
    // tween animates between these values rather than jumping.
    val labelAlpha by animateFloatAsState(
        targetValue = if (!isFocused && value.isEmpty()) 1f else 0f,
        animationSpec = tween(durationMillis = 300, delayMillis = 0)
    )

    // merge keeps the caller's style but lets every property specified here win. The caller's
    // color, size, weight and family are therefore always replaced. Only properties left
    // unspecified here, such as letterSpacing, can still come from textStyle.
    val combinedTextStyle = textStyle.merge(
        TextStyle(
            color = white,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontStyle = FontStyle.Normal,
            fontFamily = fontFamily,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Start,
        )
    )

    // Containers and indicators are transparent, so the only visible frame is the border modifier
    // on the outer box. The placeholder is transparent while unfocused, so it appears only on
    // focus, when FieldLabel has faded out. The two never show together.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = Color.White,
        errorCursorColor = AppTheme.color.error.copy(alpha = 0.8f),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        disabledTextColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        errorTextColor = AppTheme.color.error.copy(alpha = 0.8f),
        focusedLabelColor = AppTheme.color.onBackground.copy(alpha = 0.8f),
        unfocusedLabelColor = AppTheme.color.onBackground.copy(alpha = 0.4f),
        disabledLabelColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        focusedPlaceholderColor = Color.White,
        unfocusedPlaceholderColor = Color.Transparent,
        errorSupportingTextColor = AppTheme.color.error,
        disabledPrefixColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        disabledSuffixColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        selectionColors = TextSelectionColors(steelGray, steelGray.copy(alpha = 0.5f)),
    )

    // BoxWithConstraints exposes maxWidth and maxHeight for the TextField's required size.
    // clipToBounds cuts off the part of the oversized field that spills past the rounded border.
    // The border turns to the error colour when isError is true.
    BoxWithConstraints(
        modifier = modifier
            .clipToBounds()
            .background(Color.Transparent, shape = RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = if (isError) AppTheme.color.error.copy(alpha = 0.8f) else white,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 8.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Drawn before the TextField, so the transparent field sits on top and the label shows
        // through it.
        FieldLabel(label, labelAlpha, combinedTextStyle)

        // requiredWidth and requiredHeight ignore the incoming constraints, so they set the
        // field's size. The oversized result is centred, then shifted 16dp right. For example,
        // with 300dp of content width the field is 316dp wide. It overhangs 8dp on the left, the
        // offset moves it 16dp right, and the right end past the box is clipped.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .requiredWidth(maxWidth + 16.dp)
                .requiredHeight(maxHeight + 16.dp)
                .offset(x = 16.dp, y = (-2).dp)
                .pointerHoverIcon(PointerIcon.Text)
                .onFocusChanged { isFocused = it.isFocused },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = combinedTextStyle,
            placeholder = placeholder,
            isError = isError,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            shape = RoundedCornerShape(8.dp),
            colors = colors
        )
    }
}

/**
 * The fading label of the text fields: drawn behind the field at its centre start, [start] in
 * from the edge so that it clears a leading icon. A null label draws nothing.
 */
@Composable
private fun BoxScope.FieldLabel(label: String?, alpha: Float, style: TextStyle, start: Dp = 0.dp) {
    if (label != null) {
        // The explicit 14sp and the 0.6 alpha colour override whatever the passed style carries.
        // This means the password field's 18sp text style does not enlarge the label.
        Text(
            text = label,
            modifier = Modifier.alpha(alpha).align(Alignment.CenterStart).padding(start = start),
            color = AppTheme.color.onBackground.copy(alpha = 0.6f),
            style = style.copy(fontSize = 14.sp)
        )
    }
}

/**
 * Password field with a fixed key icon at the start and a visibility toggle as the trailing icon.
 * singleLine is always passed as true here, whatever the parameter says, so the text never wraps.
 */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: String? = null,
    placeholder: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    fontFamily: FontFamily = AppFont.primaryFont(),
    shape: Shape = TextFieldDefaults.shape,
) {
    // The MutableState holder itself is passed to PasswordTextFieldToggle, not its current value.
    // The transformation below reads .value, so the mask follows whatever that holder holds.
    val isPasswordVisible: MutableState<Boolean> = remember { mutableStateOf(false) }
    // The keyboard shows a Done action in place of the default IME action.
    val  keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        imeAction = ImeAction.Done
    )
    // Every IME action, Done included, runs this empty handler, so pressing it neither moves nor
    // clears focus.
    val keyboardActions: KeyboardActions = KeyboardActions(
        onAny = {},
    )
    // Set from the TextField's focus callback and used only for the label alpha below.
    var isFocused by remember { mutableStateOf(false) }

    // Text here is 18sp in the theme's onBackground colour, unlike the 14sp white text of the
    // other fields. As in the other fields, these specified values override the caller's
    // textStyle.
    val combinedTextStyle = textStyle.merge(
        TextStyle(
            color = AppTheme.color.onBackground,
            fontSize = 18.sp,
            fontWeight = FontWeight.W500,
            fontStyle = FontStyle.Normal,
            fontFamily = fontFamily,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Start,
        )
    )
    // Same palette as the other fields, except that the focused label colour is plain white.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = Color.White,
        errorCursorColor = AppTheme.color.error.copy(alpha = 0.8f),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        disabledTextColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        errorTextColor = AppTheme.color.error.copy(alpha = 0.8f),
        focusedLabelColor = white,
        unfocusedLabelColor = AppTheme.color.onBackground.copy(alpha = 0.4f),
        disabledLabelColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        focusedPlaceholderColor = Color.White,
        unfocusedPlaceholderColor = Color.Transparent,
        errorSupportingTextColor = AppTheme.color.error,
        disabledPrefixColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        disabledSuffixColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        selectionColors = TextSelectionColors(steelGray, steelGray.copy(alpha = 0.5f)),
    )
    // Same fade rule as the other fields: alpha 1 only when unfocused and the value is empty, else
    // 0, over 300 ms.
    val labelAlpha by animateFloatAsState(
        targetValue = if (!isFocused && value.isEmpty()) 1f else 0f,
        animationSpec = tween(durationMillis = 300, delayMillis = 0)
    )

    // Horizontal padding is 10dp here, against 8dp in the fields without an icon, so the icon sits
    // a little further in from the border.
    BoxWithConstraints(
        modifier = modifier
            .clipToBounds()
            .background(Color.Transparent, shape = RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = if (isError) AppTheme.color.error.copy(alpha = 0.8f) else white,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 10.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterStart
    ) {
         // The key icon is placed at the centre start by the box's contentAlignment. The
         // TextField's 16dp offset keeps the typed text clear of it.
         Icon(
             vectorResource(
                 resource = Res.drawable.key,
             ),
             modifier = Modifier,
             contentDescription = "Password",
             tint = white,
         )
        // The label starts after the 24.dp icon, where the typed text starts.
        FieldLabel(label, labelAlpha, combinedTextStyle, start = 24.dp)
        // Sized and clipped like the primary field, but with no vertical nudge (y offset 0). This
        // field also adds a trailing toggle, a masking transformation and the keyboard settings.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .requiredWidth(maxWidth + 16.dp)
                .requiredHeight(maxHeight + 16.dp)
                .offset(x = 16.dp, y = 0.dp)
                .pointerHoverIcon(PointerIcon.Text)
                .onFocusChanged { isFocused = it.isFocused },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = combinedTextStyle,
            placeholder = placeholder,
            trailingIcon = {
                PasswordTextFieldToggle(
                    isPasswordVisible = isPasswordVisible,
                    isError = isError
                )
            },
            isError = isError,
            visualTransformation = if (isPasswordVisible.value) {
                // While the toggle's state is true, the characters are drawn as typed.
                VisualTransformation.None
            } else {
                // Otherwise each character is drawn as a mask symbol. Only the display changes;
                // onValueChange still receives the plain text.
                PasswordVisualTransformation()
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            maxLines = maxLines,
            minLines = minLines,
            shape = RoundedCornerShape(8.dp),
            colors =  colors
        )
    }
}

/**
 * Same layout as the primary field, plus a caller-supplied icon at the start. The label text
 * doubles as the icon's content description, which is null when there is no label.
 */
@Composable
fun AppTextFieldWithIcon(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: String? = null,
    placeholder: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    fontFamily: FontFamily = AppFont.primaryFont(),
    shape: Shape = TextFieldDefaults.shape,
    icon: ImageVector,
) {
    // Focus flag for the label fade, written by the TextField's focus callback.
    var isFocused by remember { mutableStateOf(false) }

    // Same fixed 14sp white style as the primary field; it overrides the matching properties of
    // textStyle.
    val combinedTextStyle = textStyle.merge(
        TextStyle(
            color = white,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontStyle = FontStyle.Normal,
            fontFamily = fontFamily,
            letterSpacing = TextUnit.Unspecified,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Start,
        )
    )

    // Transparent container and indicators so only the outer border frames the field. The
    // placeholder appears only while focused.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = Color.White,
        errorCursorColor = AppTheme.color.error.copy(alpha = 0.8f),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        disabledTextColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        errorTextColor = AppTheme.color.error.copy(alpha = 0.8f),
        focusedLabelColor = AppTheme.color.onBackground.copy(alpha = 0.8f),
        unfocusedLabelColor = AppTheme.color.onBackground.copy(alpha = 0.4f),
        disabledLabelColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        focusedPlaceholderColor = Color.White,
        unfocusedPlaceholderColor = Color.Transparent,
        errorSupportingTextColor = AppTheme.color.error,
        disabledPrefixColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        disabledSuffixColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        selectionColors = TextSelectionColors(steelGray, steelGray.copy(alpha = 0.5f)),
    )
    // The label shows only when the field is unfocused and empty, animated over 300 ms.
    val labelAlpha by animateFloatAsState(
        targetValue = if (!isFocused && value.isEmpty()) 1f else 0f,
        animationSpec = tween(durationMillis = 300, delayMillis = 0)
    )

    // Uses 10dp horizontal padding to leave room for the leading icon, matching the password
    // field.
    BoxWithConstraints(
        modifier = modifier
            .clipToBounds()
            .background(Color.Transparent, shape = RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = if (isError) AppTheme.color.error.copy(alpha = 0.8f) else white,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 10.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterStart
    ) {
      // Placed at the centre start by the box's alignment. The TextField is offset 16dp to the
      // right so the text clears it.
      Icon(
          icon,
          modifier = Modifier,
          contentDescription = label,
          tint = white,
      )
        // Indented 24dp so the label starts past the icon, in line with where typed text begins.
        FieldLabel(label, labelAlpha, combinedTextStyle, start = 24.dp)
        // Same oversizing, 16dp right shift and 2dp upward nudge as the primary field;
        // clipToBounds hides the overflow.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(45.dp)
                .requiredWidth(maxWidth + 16.dp)
                .requiredHeight(maxHeight + 16.dp)
                .offset(x = 16.dp, y = (-2).dp)
                .pointerHoverIcon(PointerIcon.Text)
                .onFocusChanged { isFocused = it.isFocused },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = combinedTextStyle,
            placeholder = placeholder,
            isError = isError,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            shape = RoundedCornerShape(8.dp),
            colors = colors
        )
    }
}

/**
 * Field for short codes: the characters are spread apart by wide letter spacing. Otherwise it is
 * built like the primary field, without an icon.
 */
@Composable
fun CodeTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current,
    label: String? = null,
    placeholder: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    fontFamily: FontFamily = AppFont.primaryFont(),
    shape: Shape = TextFieldDefaults.shape,
) {
    // Focus flag feeding the label fade.
    var isFocused by remember { mutableStateOf(false) }

    // letterSpacing of 40sp overrides any spacing from the caller's style, so every typed
    // character is followed by a wide gap. With a 14sp font, each digit takes far more room than
    // usual.
    val combinedTextStyle = textStyle.merge(
        TextStyle(
            color = white,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontStyle = FontStyle.Normal,
            fontFamily = fontFamily,
            letterSpacing = 40.sp,
            textDecoration = TextDecoration.None,
            textAlign = TextAlign.Start,
        )
    )

    // Same transparent palette as the primary field, so the outer border is the only frame.
    val colors = TextFieldDefaults.colors(
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = Color.White,
        errorCursorColor = AppTheme.color.error.copy(alpha = 0.8f),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        disabledTextColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        errorTextColor = AppTheme.color.error.copy(alpha = 0.8f),
        focusedLabelColor = AppTheme.color.onBackground.copy(alpha = 0.8f),
        unfocusedLabelColor = AppTheme.color.onBackground.copy(alpha = 0.4f),
        disabledLabelColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        focusedPlaceholderColor = Color.White,
        unfocusedPlaceholderColor = Color.Transparent,
        errorSupportingTextColor = AppTheme.color.error,
        disabledPrefixColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        disabledSuffixColor = AppTheme.color.onBackground.copy(alpha = 0.5f),
        selectionColors = TextSelectionColors(steelGray, steelGray.copy(alpha = 0.5f)),
    )

    // Label alpha is 1 only when unfocused and empty, else 0, animated over 300 ms.
    val labelAlpha by animateFloatAsState(
        targetValue = if (!isFocused && value.isEmpty()) 1f else 0f,
        animationSpec = tween(durationMillis = 300, delayMillis = 0)
    )

    // Outer box with an 8dp rounded border that turns to the error colour on isError, and clipping
    // for the oversized field.
    BoxWithConstraints(
        modifier = modifier
            .clipToBounds()
            .background(Color.Transparent, shape = RoundedCornerShape(8.dp))
            .border(
                width = 1.dp,
                color = if (isError) AppTheme.color.error.copy(alpha = 0.8f) else white,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 8.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // Not indented, because this field has no leading icon.
        FieldLabel(label, labelAlpha, combinedTextStyle)
        // Unlike the other fields there is no fillMaxWidth; the width comes from requiredWidth
        // alone, still 16dp wider than the box.
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .height(45.dp)
                .requiredWidth(maxWidth + 16.dp)
                .requiredHeight(maxHeight + 16.dp)
                .offset(x = 16.dp, y = (-2).dp)
                .pointerHoverIcon(PointerIcon.Text)
                .onFocusChanged { isFocused = it.isFocused },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = combinedTextStyle,
            placeholder = placeholder,
            isError = isError,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            shape = RoundedCornerShape(8.dp),
            colors = colors
        )
    }
}

/**
 * Row of OTP boxes drawn as the decoration of a numeric text field; the field's own input line is not drawn.
 */
@Composable
fun OtpViewDashedLine(
    modifier: Modifier = Modifier,
    otpText: String,
    spacedBy: Dp = 6.dp,
    showOtp: Boolean = true,
    boxSize: Dp = 42.dp,
    otpCount: Int = 6,
    showError: Boolean = false,
    textColor: Color = Color.Gray,
    textSize: TextUnit = 14.sp,
    textStyle: TextStyle = TextStyle.Default,
    backgroundColor: Color = Color.Transparent,
    borderColor: Color = white,
    focusedBoxColor: Color = Color.Transparent,
    errorBoxColor: Color = red,
    unFocusedBoxColor: Color = Color.Transparent,
    onOtpTextChange: (String) -> Unit,
) {
    // Used only by the Done action, to drop focus and so close the keyboard.
    val focusManager = LocalFocusManager.current
    // Rebuilt from otpText on every recomposition with the cursor at the end. For example, "123"
    // gives the range 3..3, so any selection the user makes is replaced by a caret after the last
    // digit.
    val otpTextField = TextFieldValue(otpText, TextRange(otpText.length))
    // Requests a numeric keyboard with a Done key.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.NumberPassword,
        imeAction = ImeAction.Done
    )
    // Done clears focus rather than moving to another field.
    val keyboardActions = KeyboardActions(
        onDone = { focusManager.clearFocus() }
    )
    // Input longer than otpCount is ignored, and the caller's text then stays as it was. For
    // example, with otpCount 6, "1234567" never reaches onOtpTextChange, while "" and "123456" do.
    // Only the length is checked here, not the characters. Keying remember on both inputs rebuilds
    // the lambda when either changes.
    val onValueChange = remember(otpCount, onOtpTextChange) {
        { tfv: TextFieldValue ->
            if (tfv.text.length <= otpCount) {
                onOtpTextChange(tfv.text)
            }
        }
    }
    // The caller's modifier goes on the text field itself, so it also sets the size and position
    // of the whole row of boxes.
    BasicTextField(
        value = otpTextField,
        onValueChange = onValueChange,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        decorationBox = {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(spacedBy)
            ) {
                // One box per position from 0 to otpCount minus 1. Each box reads its own
                // character out of the same otpText.
                repeat(otpCount) { index ->
                    OTPView(
                        index = index,
                        showError = showError,
                        otpText = otpText,
                        showOtp = showOtp,
                        boxSize = boxSize,
                        textColor = textColor,
                        textSize = textSize,
                        textStyle = textStyle,
                        backgroundColor = backgroundColor,
                        borderColor = borderColor,
                        focusedBoxColor = focusedBoxColor,
                        errorBoxColor = errorBoxColor,
                        unFocusedBoxColor = unFocusedBoxColor
                    )
                }
            }
        },
    )
}

/**
 * Draws one OTP position: the character or mask at the centre, and a 2dp bar along the bottom
 * whose colour marks the next slot to fill or an error.
 */
@Composable
private fun OTPView(
    index: Int,
    showError: Boolean = false,
    otpText: String,
    showOtp: Boolean = false,
    boxSize: Dp,
    textColor: Color,
    textSize: TextUnit,
    textStyle: TextStyle,
    backgroundColor: Color,
    borderColor: Color,
    focusedBoxColor: Color,
    errorBoxColor: Color,
    unFocusedBoxColor: Color

) {
    // The next empty slot counts as focused. For example, with "12", index 2 is focused. Once the
    // text is otpCount long, no box is focused.
    val isFocused = otpText.length == index
    // Slots at or past the end of the text are blank; earlier slots show their own character.
    val char = when {
        index == otpText.length -> ""
        index > otpText.length -> ""
        else -> otpText[index].toString()
    }

    // With showOtp the character is shown as is. Otherwise any filled slot shows "*" and empty
    // ones stay blank. For example, "12" with showOtp false gives "*", "*", then blanks.
    val text = if (showOtp) char else if (char == "") "" else if (otpText.isNotEmpty()) "*" else char
    val shape = RoundedCornerShape(8.dp)

    // Fixed-size box with a 2dp rounded border and the background colour, clipped to the same 8dp
    // corners.
    Box(
        modifier = Modifier
            .size(boxSize)
            .clip(RoundedCornerShape(8.dp))
            .border(2.dp, borderColor, shape)
            .background(backgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Centred in the box and limited to one line.
        Text(
            text = text,
            modifier = Modifier.align(alignment = Alignment.Center),
            color = textColor,
            fontSize = textSize,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = textStyle,
        )

        // Bottom bar whose colour gives focus priority over error. The next slot to fill shows
        // focusedBoxColor even when showError is true; other slots show errorBoxColor or
        // unFocusedBoxColor.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .align(Alignment.BottomCenter)
                .background(if (isFocused) focusedBoxColor else if (showError) errorBoxColor else unFocusedBoxColor),
        )
    }
}
