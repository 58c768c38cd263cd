package cafe.adriel.voyager.navigator.bottomSheet.internal

import androidx.compose.runtime.Composable

@Composable
internal fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
    // Android side: the AndroidX handler consumes system back only while enabled is true.
    androidx.activity.compose.BackHandler(enabled, onBack)
}
