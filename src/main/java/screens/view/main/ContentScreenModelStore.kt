/*
 * Maps every key to the one shared Voyager ScreenModelStore, ignoring it.
 */
package screens.view.main

import cafe.adriel.voyager.core.model.ScreenModelStore

object ContentScreenModelStore : (String) -> ScreenModelStore {
    override fun invoke(key: String): ScreenModelStore = ScreenModelStore
}
