/*
 * Supplies the Mvpd config use case. It takes a DispatcherProvider and a ConfigRepository from two
 * providers and passes them to a static method on MvpdManagerModule's companion object. get()
 * resolves both providers each time it runs, and the static method lets callers build the use case
 * from ready instances without a factory.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.config.repository.ConfigRepository;
import tv.sny.domain.config.usecases.GetAdobeMvpdConfigUseCase;

public final class MvpdManagerModule_Companion_ProvidesAdobeMvpdConfigUseCaseFactory implements Factory<GetAdobeMvpdConfigUseCase> {
  /**
   * The field is named dispatcherProvider but holds a Provider of DispatcherProvider, so get()
   * calls it once to obtain the DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MvpdManagerModule_Companion_ProvidesAdobeMvpdConfigUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetAdobeMvpdConfigUseCase get() {
    return providesAdobeMvpdConfigUseCase(dispatcherProvider.get(), configRepositoryProvider.get());
  }

  public static MvpdManagerModule_Companion_ProvidesAdobeMvpdConfigUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MvpdManagerModule_Companion_ProvidesAdobeMvpdConfigUseCaseFactory(dispatcherProvider, configRepositoryProvider);
  }

  public static GetAdobeMvpdConfigUseCase providesAdobeMvpdConfigUseCase(
      DispatcherProvider dispatcherProvider, ConfigRepository configRepository) {
    // Throws NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(MvpdManagerModule.Companion.providesAdobeMvpdConfigUseCase(dispatcherProvider, configRepository));
  }
}
