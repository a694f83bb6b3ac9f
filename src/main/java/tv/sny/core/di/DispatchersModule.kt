/*
 * Supplies one DispatcherProvider and one app-wide CoroutineScope that runs on its default
 * dispatcher.
 */
package tv.sny.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dispatch.core.DispatcherProvider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object DispatchersModule {
    @Singleton
    @Provides
    fun provideDispatcherProvider(): DispatcherProvider {
        return DispatcherProvider()
    }

    @Singleton
    @Provides
    fun providesCoroutineScope(dispatcherProvider: DispatcherProvider): CoroutineScope {
        // The SupervisorJob keeps a failing child coroutine from cancelling the scope and its
        // sibling coroutines.
        return CoroutineScope(SupervisorJob() + dispatcherProvider.default)
    }
}
