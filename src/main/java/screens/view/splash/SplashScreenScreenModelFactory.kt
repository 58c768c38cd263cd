/*
 * Returns the shared ScreenModelStore object for any key; the key goes unused.
 */
package screens.view.splash

import cafe.adriel.voyager.core.model.ScreenModelStore

internal object SplashScreenScreenModelFactory : (String) -> ScreenModelStore {
	override fun invoke(key: String): ScreenModelStore = ScreenModelStore
}
