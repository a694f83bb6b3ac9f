/*
 * Makes one SnyApplicationLifecycleObserver serve both as the ApplicationLifecycleObserver binding
 * and as the observer passed to an ApplicationLifecycleObserverInitializer added to the
 * Initializable set.
 */
package tv.sny.core.di.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import tv.sny.core.init.Initializable
import tv.sny.core.lifecycle.ApplicationLifecycleObserverInitializer
import tv.sny.core.lifecycle.SnyApplicationLifecycleObserver
import tv.sny.data.config.lifecycle.ApplicationLifecycleObserver

@Module
abstract class LifecycleModule {

    @Binds
    abstract fun bindApplicationLifecycleObserver(impl: SnyApplicationLifecycleObserver): ApplicationLifecycleObserver

    companion object {

        @Provides
        @Singleton
        fun provideSnyApplicationLifecycleObserver(
        ): SnyApplicationLifecycleObserver = SnyApplicationLifecycleObserver()

        @Provides
        @IntoSet
        fun provideApplicationLifecycleObserverInitializer(
            observer: SnyApplicationLifecycleObserver
        ): Initializable = ApplicationLifecycleObserverInitializer(observer)
    }
}
