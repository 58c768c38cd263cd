package cafe.adriel.voyager.navigator.bottomSheet.internal

import androidx.compose.runtime.Composable

@Composable
internal fun BackHandler(enabled: Boolean, onBack: () -> Unit) {
    // Android side: the AndroidX handler is composed only while enabled is true, so it is added
    // last and consumes system back before the handlers of the screens under an open sheet.
    if (enabled) androidx.activity.compose.BackHandler(onBack = onBack)
}
