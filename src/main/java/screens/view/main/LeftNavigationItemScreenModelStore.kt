/*
 * Returns the same shared Voyager ScreenModelStore for any key, ignoring its value.
 */
package screens.view.main

import cafe.adriel.voyager.core.model.ScreenModelStore

object LeftNavigationItemScreenModelStore : (String) -> ScreenModelStore
{
    override fun invoke(key: String): ScreenModelStore = ScreenModelStore
}
