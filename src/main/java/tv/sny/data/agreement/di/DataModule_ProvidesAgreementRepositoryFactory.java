/*
 * Builds an AgreementRepository for Dagger from a coroutine scope, an AgreementDao and an
 * AgreementService, which it passes to DataModule's provider method. The class holds only
 * providers, so none of these dependencies is looked up until get() runs. No result is cached
 * here, so every get() call asks each provider again and calls the module once more.
 */
package tv.sny.data.agreement.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.sny.data.api.services.agreement.AgreementService;
import tv.sny.data.db.daos.AgreementDao;
import tv.sny.domain.agreement.repository.AgreementRepository;

public final class DataModule_ProvidesAgreementRepositoryFactory implements Factory<AgreementRepository> {
  private final Provider<CoroutineScope> storeScopeProvider;

  private final Provider<AgreementDao> agreementDaoProvider;

  private final Provider<AgreementService> agreementServiceProvider;

  public DataModule_ProvidesAgreementRepositoryFactory(
      Provider<CoroutineScope> storeScopeProvider, Provider<AgreementDao> agreementDaoProvider,
      Provider<AgreementService> agreementServiceProvider) {
    this.storeScopeProvider = storeScopeProvider;
    this.agreementDaoProvider = agreementDaoProvider;
    this.agreementServiceProvider = agreementServiceProvider;
  }

  @Override
  public AgreementRepository get() {
    // The providers are resolved left to right in the module method's parameter order. If any
    // provider throws, the build stops before DataModule is reached.
    return providesAgreementRepository(storeScopeProvider.get(), agreementDaoProvider.get(), agreementServiceProvider.get());
  }

  public static DataModule_ProvidesAgreementRepositoryFactory create(
      Provider<CoroutineScope> storeScopeProvider, Provider<AgreementDao> agreementDaoProvider,
      Provider<AgreementService> agreementServiceProvider) {
    return new DataModule_ProvidesAgreementRepositoryFactory(storeScopeProvider, agreementDaoProvider, agreementServiceProvider);
  }

  public static AgreementRepository providesAgreementRepository(CoroutineScope storeScope,
      AgreementDao agreementDao, AgreementService agreementService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no caller ever receives a null repository.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesAgreementRepository(storeScope, agreementDao, agreementService));
  }
}
