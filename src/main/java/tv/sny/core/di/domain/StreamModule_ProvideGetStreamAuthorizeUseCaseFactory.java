/*
 * Supplies GetStreamAuthorizationUseCase to Dagger by passing a DispatcherProvider, a
 * ConfigRepository and a StreamRepository to
 * StreamModule.INSTANCE.provideGetStreamAuthorizeUseCase. get resolves the three stored providers
 * on each call and forwards the values to the static provide method. That method can also be
 * called directly with ready values, and on either route it rejects a null result.
 */
package tv.sny.core.di.domain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.config.repository.ConfigRepository;
import tv.sny.domain.stream.repository.StreamRepository;
import tv.sny.domain.stream.usecases.GetStreamAuthorizationUseCase;

public final class StreamModule_ProvideGetStreamAuthorizeUseCaseFactory implements Factory<GetStreamAuthorizationUseCase> {
  /**
   * Providers are stored instead of values, so resolution waits until get runs.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<StreamRepository> streamRepositoryProvider;

  public StreamModule_ProvideGetStreamAuthorizeUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<StreamRepository> streamRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.streamRepositoryProvider = streamRepositoryProvider;
  }

  @Override
  public GetStreamAuthorizationUseCase get() {
    // Each call resolves the three providers again and runs the module method again; no instance
    // is kept here.
    return provideGetStreamAuthorizeUseCase(dispatcherProvider.get(), configRepositoryProvider.get(), streamRepositoryProvider.get());
  }

  public static StreamModule_ProvideGetStreamAuthorizeUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<StreamRepository> streamRepositoryProvider) {
    // create only wraps the providers; it resolves nothing.
    return new StreamModule_ProvideGetStreamAuthorizeUseCaseFactory(dispatcherProvider, configRepositoryProvider, streamRepositoryProvider);
  }

  public static GetStreamAuthorizationUseCase provideGetStreamAuthorizeUseCase(
      DispatcherProvider dispatcherProvider, ConfigRepository configRepository,
      StreamRepository streamRepository) {
    // A null return from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(StreamModule.INSTANCE.provideGetStreamAuthorizeUseCase(dispatcherProvider, configRepository, streamRepository));
  }
}
