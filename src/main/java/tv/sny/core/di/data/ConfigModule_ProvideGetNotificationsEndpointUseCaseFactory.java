/*
 * Assembles the GetNotificationsEndpointUseCase from two inputs, a coroutine DispatcherProvider
 * and a ConfigRepository. get() resolves both from their providers and hands them to ConfigModule
 * in that order. The resulting use case is null-checked. Nothing is cached, so every get()
 * resolves both dependencies again and asks the module for a new result.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.config.repository.ConfigRepository;
import tv.sny.domain.config.usecases.GetNotificationsEndpointUseCase;

public final class ConfigModule_ProvideGetNotificationsEndpointUseCaseFactory implements Factory<GetNotificationsEndpointUseCase> {
  /**
   * This provider supplies the dispatchers the use case is built with; it is read only when get()
   * runs, never in the constructor.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public ConfigModule_ProvideGetNotificationsEndpointUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public GetNotificationsEndpointUseCase get() {
    // Java evaluates arguments left to right, so the dispatcher provider is queried before the
    // repository provider on each call.
    return provideGetNotificationsEndpointUseCase(dispatcherProvider.get(), configRepositoryProvider.get());
  }

  /**
   * The parameter order here must match the constructor and the static method: dispatcher first,
   * then repository.
   */
  public static ConfigModule_ProvideGetNotificationsEndpointUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ConfigModule_ProvideGetNotificationsEndpointUseCaseFactory(dispatcherProvider, configRepositoryProvider);
  }

  public static GetNotificationsEndpointUseCase provideGetNotificationsEndpointUseCase(
      DispatcherProvider dispatcherProvider, ConfigRepository configRepository) {
    // A null use case from the module throws a NullPointerException here, so injection fails at
    // once rather than later.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideGetNotificationsEndpointUseCase(dispatcherProvider, configRepository));
  }
}
