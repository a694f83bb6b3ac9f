/*
 * Dagger module that provides the no-op object whenever DebugMenu is injected from this module.
 */
package tv.sny.debugmenu.di

import dagger.Module
import dagger.Provides
import tv.sny.debugmenu.DebugMenu
import tv.sny.debugmenu.noop.NoOpDebugMenu

@Module
internal object DebugMenuModule {

    @Provides
    fun provideDebugMenu(): DebugMenu {
        return NoOpDebugMenu
    }
}
