/*
 * Supplies GetAgreementUseCase instances to Dagger by taking a DispatcherProvider, a
 * ConfigRepository and an AgreementRepository from their providers and passing them to
 * AgreementDomainModule.INSTANCE.provideGetAgreementUseCase. Callers either build the factory with
 * create and then call get, or call the static provide method directly with ready values. Both
 * routes end in the same module call and the same null check.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.agreement.repository.AgreementRepository;
import tv.sny.domain.agreement.usecases.GetAgreementUseCase;
import tv.sny.domain.config.repository.ConfigRepository;

public final class AgreementDomainModule_ProvideGetAgreementUseCaseFactory implements Factory<GetAgreementUseCase> {
  /**
   * Dependencies are held as providers rather than values, so each one is resolved only when get
   * runs.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AgreementRepository> agreementRepositoryProvider;

  public AgreementDomainModule_ProvideGetAgreementUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.agreementRepositoryProvider = agreementRepositoryProvider;
  }

  @Override
  public GetAgreementUseCase get() {
    // Resolves all three providers on every call and stores no result, so each repeated call runs
    // the module method again.
    return provideGetAgreementUseCase(dispatcherProvider.get(), configRepositoryProvider.get(), agreementRepositoryProvider.get());
  }

  public static AgreementDomainModule_ProvideGetAgreementUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AgreementRepository> agreementRepositoryProvider) {
    return new AgreementDomainModule_ProvideGetAgreementUseCaseFactory(dispatcherProvider, configRepositoryProvider, agreementRepositoryProvider);
  }

  public static GetAgreementUseCase provideGetAgreementUseCase(DispatcherProvider dispatcherProvider,
      ConfigRepository configRepository, AgreementRepository agreementRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AgreementDomainModule.INSTANCE.provideGetAgreementUseCase(dispatcherProvider, configRepository, agreementRepository));
  }
}
