/*
 * Holds the profile screen's editable name state and loads, saves and signs out through the
 * repository and app-wide helpers. Nothing loads until init is called. getProfile collects the
 * repository flow: Loading drives the inherited progress state, Error shows a toast, and Success
 * fills the three state fields and stores the profile. update sends the current first and last
 * names and, on success, clears the stored profile. exitAccount clears the token and then posts a
 * login-update event.
 */
package screens.view.profile

import androidx.compose.runtime.mutableStateOf

import data.model.ResultModel
import data.repository.MainRepository

import event_bus.Event
import event_bus.EventBus

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import screens.view.BaseViewModel

import utils.AppStoreData
import utils.AppToast
import utils.AppUserManager

class ProfileViewModel(private val repository: MainRepository) : BaseViewModel() {

    /**
     * These fields are nullable, and update sends nothing while either name is null.
     */
    var username = mutableStateOf<String?>("")
    var firstName = mutableStateOf<String?>("")
    var lastName = mutableStateOf<String?>("")


    fun init() {
        getProfile()
    }

    private fun getProfile() {
        scope.launch {
            delay(10)
            repository.getProfile().collect {
                when (it) {
                    is ResultModel.Success -> {
                        scope.launch {
                            val user = it.data
                            // A Success result with no data is reported as an error toast instead
                            // of clearing the fields.
                            if (user != null) {
                                AppStoreData.storeProfile(user)
                              username.value =  user.username
                              firstName.value =  user.firstname
                              lastName.value =  user.lastname
                            } else {
                                AppToast.show("error response")
                            }
                        }

                    }

                    is ResultModel.Loading -> {
                        progress.value = it.show
                    }

                    is ResultModel.Error -> {
                        AppToast.show(it.error.toString())
                    }

                }

            }
        }
    }

    fun update() {
        // The request only goes out when both names are non-null.
        if(firstName.value != null && lastName.value != null) {
            scope.launch {
                repository.updateProfile(
                    firstName.value ?: "",
                    lastName.value ?: ""
                ).collect {
                    when (it) {
                        is ResultModel.Success -> {
                            scope.launch {
                                val res = it.data
                                if (res != null) {
                                    // Only the stored copy is removed, and the on-screen fields
                                    // keep the edited values.
                                    AppStoreData.removeProfile()  // remove old
                                    AppToast.show("update profile success")
                                }
                            }

                        }

                        is ResultModel.Loading -> {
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

    fun exitAccount() {
        scope.launch {
                AppUserManager.clearToken()
                // The event is posted only after the token is cleared and a 200 ms pause has
                // passed.
                delay(200)
                EventBus.post(Event.UpdateLoginUser)
        }

    }
}
