package screens.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import kotlinx.coroutines.MainScope
import unnamed.getPlatform

/**
 * Base of the view models: scope runs their coroutines on the main thread (AppToast is called from
 * it), progress feeds AppLoading.
 */
abstract class BaseViewModel : ScreenModel {
    val scope = MainScope()
    val progress: MutableState<Boolean> = mutableStateOf(false)
    val platform = getPlatform()
}
