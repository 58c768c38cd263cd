/*
 * Fills a Compose list of social entries. init uses the copy in AppStoreData when one exists;
 * otherwise it collects the repository flow, where Loading drives progress, Success stores and
 * publishes the data, and Error shows a toast.
 */
package screens.view.more

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import data.model.ResponseSocialsDto
import data.model.ResultModel
import data.repository.MainRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screens.view.BaseViewModel
import utils.AppStoreData
import utils.AppToast

class MoreViewModel(
    private val repository: MainRepository
) : BaseViewModel() {
    /**
     * Starts as an empty list rather than null, so observers have a list before init fills it.
     */
    var socialList: MutableState<List<ResponseSocialsDto>?> = mutableStateOf(listOf())

    fun init() {
        // A stored copy takes priority, so the repository is queried only when nothing is stored.
        if (AppStoreData.getSocials() != null) {
            scope.launch {
                delay(10)
                socialList.value = AppStoreData.getSocials()!!
            }
        } else {
            this.getSocials()
        }
    }

    private fun getSocials() {
        scope.launch {
            delay(10)
            repository.getSocials().collect {
                when (it) {
                    is ResultModel.Success -> {
                        scope.launch {
                            AppStoreData.storeSocials(it.data)
                            socialList.value = it.data
                        }
                    }

                    is ResultModel.Loading -> {
                        // Each Loading result carries its own show flag, so this one branch both
                        // turns progress on and turns it off.
                        progress.value = it.show
                    }

                    is ResultModel.Error -> {
                        AppToast.show(it.error.toString())
                    }
                }
            }
        }
    }
}
