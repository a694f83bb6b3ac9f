/*
 * Contributes no interceptors, but declares the Interceptor set so it can be injected even when
 * empty.
 */
package tv.sny.core.di.data

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import okhttp3.Interceptor

@Module
object InterceptorsModule {

    @Provides
    @ElementsIntoSet
    fun providesInterceptors(): Set<Interceptor> =
        setOf()
}
