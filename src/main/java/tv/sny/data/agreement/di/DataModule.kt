/*
 * Dagger module that binds the agreement repository interface to its implementation, built from
 * the shared store scope, agreement DAO and agreement service.
 */
package tv.sny.data.agreement.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

import tv.sny.data.agreement.repository.AgreementRepositoryImpl
import tv.sny.data.api.services.agreement.AgreementService
import tv.sny.data.db.daos.AgreementDao
import tv.sny.domain.agreement.repository.AgreementRepository

@Module
object DataModule {

    /**
     * Singleton scope means every injection point shares one repository and therefore one Store
     * instance.
     */
    @Singleton
    @Provides
    fun providesAgreementRepository(
        storeScope: CoroutineScope,
        agreementDao: AgreementDao,
        agreementService: AgreementService
    ): AgreementRepository {
        return AgreementRepositoryImpl(storeScope, agreementDao, agreementService)
    }
}
