/*
 * Builds AgreementViewModel instances on Dagger's request. The constructor only stores one
 * provider for each dependency. get() pulls a value from each provider and passes both to
 * newInstance, which calls the view model constructor. create is a static shortcut for the
 * constructor, and newInstance can be called directly when the dependencies are already built.
 */
package tv.sny.feature.agreement;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.agreement.usecases.GetAgreementUseCase;

public final class AgreementViewModel_Factory implements Factory<AgreementViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<GetAgreementUseCase> getAgreementUseCaseProvider;

  public AgreementViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetAgreementUseCase> getAgreementUseCaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.getAgreementUseCaseProvider = getAgreementUseCaseProvider;
  }

  @Override
  public AgreementViewModel get() {
    // Both providers are read again on every call, so whether two view models share a dispatcher
    // or use case depends on how those providers are scoped.
    return newInstance(dispatcherProvider.get(), getAgreementUseCaseProvider.get());
  }

  public static AgreementViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<GetAgreementUseCase> getAgreementUseCaseProvider) {
    return new AgreementViewModel_Factory(dispatcherProvider, getAgreementUseCaseProvider);
  }

  public static AgreementViewModel newInstance(DispatcherProvider dispatcherProvider,
      GetAgreementUseCase getAgreementUseCase) {
    return new AgreementViewModel(dispatcherProvider, getAgreementUseCase);
  }
}
