/*
 * Builds GetAgreementUseCase from the dispatcher provider, the config repository and the agreement
 * repository, passing each by name. Dagger must be able to supply all three.
 */
package tv.sny.core.di.domain

import dagger.Module
import dagger.Provides
import dispatch.core.DispatcherProvider
import tv.sny.domain.agreement.repository.AgreementRepository
import tv.sny.domain.agreement.usecases.GetAgreementUseCase
import tv.sny.domain.config.repository.ConfigRepository

@Module
object AgreementDomainModule {

    /**
     * Unscoped, so every injection receives a new use case.
     */
    @Provides
    fun provideGetAgreementUseCase(
        dispatcherProvider: DispatcherProvider,
        configRepository: ConfigRepository,
        agreementRepository: AgreementRepository
    ): GetAgreementUseCase =
        GetAgreementUseCase(
            dispatcherProvider = dispatcherProvider,
            configRepository = configRepository,
            agreementRepository = agreementRepository
        )
}
