/*
 * Builds UpdateEmailViewModel instances for Dagger from three providers: dispatchers, the
 * update-email use case and navigation. get() resolves each provider at call time and passes the
 * values to newInstance, which calls the view model constructor; create() only wraps the
 * providers.
 */
package tv.sny.feature.updateemail;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.user.usecases.UpdateEmailUseCase;
import tv.sny.navigation.NavigationManager;

public final class UpdateEmailViewModel_Factory implements Factory<UpdateEmailViewModel> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public UpdateEmailViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  /**
   * Resolves all three providers again on each call and constructs a new view model, so two calls
   * to get() never return the same instance from this factory.
   */
  @Override
  public UpdateEmailViewModel get() {
    return newInstance(dispatcherProvider.get(), updateEmailUseCaseProvider.get(), navigationManagerProvider.get());
  }

  public static UpdateEmailViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new UpdateEmailViewModel_Factory(dispatcherProvider, updateEmailUseCaseProvider, navigationManagerProvider);
  }

  /**
   * Public and static so a view model can be built from already resolved dependencies without
   * going through the providers.
   */
  public static UpdateEmailViewModel newInstance(DispatcherProvider dispatcherProvider,
      UpdateEmailUseCase updateEmailUseCase, NavigationManager navigationManager) {
    return new UpdateEmailViewModel(dispatcherProvider, updateEmailUseCase, navigationManager);
  }
}
