/*
 * Builds the GetUpdateStatusUseCase from a DispatcherProvider and a ConfigRepository through
 * ConfigModule. get() resolves both providers on each call, passes them in
 * dispatcher-then-repository order and rejects a null use case. Because this factory caches
 * nothing, any reuse of a single use case instance must be arranged by whatever wraps it.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.config.repository.ConfigRepository;
import tv.sny.domain.config.usecases.GetUpdateStatusUseCase;

public final class ConfigModule_ProvidesGetUpdateStatusUseCaseFactory implements Factory<GetUpdateStatusUseCase> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The repository is resolved lazily in get(), like the dispatcher, so building the factory
   * touches neither dependency.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfigModule_ProvidesGetUpdateStatusUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetUpdateStatusUseCase get() {
    // Arguments are evaluated left to right, so the dispatcher is resolved before the repository
    // each time.
    return providesGetUpdateStatusUseCase(dispatcherProvider.get(), configRepositoryProvider.get());
  }

  public static ConfigModule_ProvidesGetUpdateStatusUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // A fresh factory is returned on every call, because it holds the two providers passed in.
    return new ConfigModule_ProvidesGetUpdateStatusUseCaseFactory(dispatcherProvider, configRepositoryProvider);
  }

  public static GetUpdateStatusUseCase providesGetUpdateStatusUseCase(
      DispatcherProvider dispatcherProvider, ConfigRepository configRepository) {
    // Any null from ConfigModule throws here, so consumers always receive a usable
    // GetUpdateStatusUseCase.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.providesGetUpdateStatusUseCase(dispatcherProvider, configRepository));
  }
}
