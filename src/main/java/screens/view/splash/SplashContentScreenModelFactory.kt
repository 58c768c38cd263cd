/*
 * Maps every key to the single shared ScreenModelStore object, ignoring the key.
 */
package screens.view.splash

import cafe.adriel.voyager.core.model.ScreenModelStore

internal object SplashContentScreenModelFactory : (String) -> ScreenModelStore {
	override fun invoke(key: String): ScreenModelStore = ScreenModelStore
}
