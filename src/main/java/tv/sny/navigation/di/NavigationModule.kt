/*
 * Dagger module that binds NavigationManager to the single NavigationManagerImpl object, so every
 * injection shares one command flow.
 */
package tv.sny.navigation.di

import dagger.Module
import dagger.Provides
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.NavigationManagerImpl

@Module
object NavigationModule {

    @Provides
    fun provideNavigationManager(): NavigationManager {
        return NavigationManagerImpl
    }
}
