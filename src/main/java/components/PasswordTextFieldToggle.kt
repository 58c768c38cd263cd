/*
 * Renders a clickable icon that flips a Boolean state owned by the caller, and picks its icon,
 * spoken label and tint from that state and the error flag.
 */
package components

import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.vectorResource
import melrefen.composeapp.generated.resources.Res
import melrefen.composeapp.generated.resources.ic_visibility
import melrefen.composeapp.generated.resources.ic_visibility_off
import screens.theme.AppTheme
import screens.theme.white

// Trailing icon of the password field: shows or hides the password when clicked.
@Composable
internal fun PasswordTextFieldToggle(isPasswordVisible: MutableState<Boolean>, isError: Boolean) {
    // Writing the negated value into the shared MutableState triggers recomposition wherever it is
    // read, so this icon redraws on every click.
    IconButton(
        onClick = { isPasswordVisible.value = !isPasswordVisible.value },
        modifier = Modifier.pointerHoverIcon(PointerIcon.Hand).offset(x = (-10).dp)
    ) {
        // The drawable and the label both read the same state value, so they switch together on
        // each toggle.
        Icon(
            imageVector = if (isPasswordVisible.value) {
                vectorResource(Res.drawable.ic_visibility)
            } else {
                vectorResource(Res.drawable.ic_visibility_off)
            },
            contentDescription = if (isPasswordVisible.value) "Hide password" else "Show password",
            tint = if (isError) AppTheme.color.error.copy(alpha = 0.8f) else white
        )
    }
}
