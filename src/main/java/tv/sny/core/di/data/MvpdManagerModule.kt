/*
 * Supplies the MVPD use cases and a single MvpdDataStore backed by a Preferences DataStore file.
 * The store can wrap an optional fallback MvpdDataStore. If a binding under @FallbackMvpdDataStore
 * exists, it is passed in; otherwise the fallback is null.
 */
package tv.sny.core.di.data

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import dagger.BindsOptionalOf
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dispatch.core.DispatcherProvider
import java.io.File
import java.util.Optional
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus
import tv.sny.data.mvpd.store.MvpdDataStore
import tv.sny.data.mvpd.store.MvpdPreferencesDataStore
import tv.sny.domain.config.repository.ConfigRepository
import tv.sny.domain.config.repository.FwMvpdRepository
import tv.sny.domain.config.usecases.GetAdobeMvpdConfigUseCase
import tv.sny.domain.config.usecases.GetFwMvpdHashUseCase

@Module
abstract class MvpdManagerModule {

    @BindsOptionalOf
    @FallbackMvpdDataStore
    abstract fun bindsFallbackMvpdDataStore(): MvpdDataStore

    companion object {

        @Provides
        fun providesAdobeMvpdConfigUseCase(
            dispatcherProvider: DispatcherProvider,
            configRepository: ConfigRepository
        ): GetAdobeMvpdConfigUseCase =
            GetAdobeMvpdConfigUseCase(
                dispatcherProvider = dispatcherProvider,
                configRepository = configRepository
            )

        /**
         * Unscoped, like the Adobe config use case above, so each injection site gets a new use
         * case instance.
         */
        @Provides
        fun providesFwMvpdUseCase(
            dispatcherProvider: DispatcherProvider,
            configRepository: ConfigRepository,
            repository: FwMvpdRepository,
        ): GetFwMvpdHashUseCase =
            GetFwMvpdHashUseCase(
                dispatcherProvider = dispatcherProvider,
                configRepository = configRepository,
                repository = repository
            )

        /**
         * Singleton because DataStore allows only one active instance per file in a process, so a
         * second store on mvpd.preferences_pb would fail. Its work runs in the injected scope
         * switched to the IO dispatcher. orElse(null) turns an absent fallback into null.
         */
        @Provides
        @Singleton
        fun providesMvpdDataStore(
            @ApplicationContext context: Context,
            coroutineScope: CoroutineScope,
            dispatcherProvider: DispatcherProvider,
            @FallbackMvpdDataStore mvpdDataStore: Optional<MvpdDataStore>,
        ): MvpdDataStore =
            MvpdPreferencesDataStore(
                dataStore = PreferenceDataStoreFactory.create(
                    scope = coroutineScope + dispatcherProvider.io,
                    produceFile = {
                        File(context.applicationContext.filesDir, "mvpd.preferences_pb")
                    }
                ),
                fallbackStore = mvpdDataStore.orElse(null)
            )
    }
}
