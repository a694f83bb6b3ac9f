/*
 * Builds a GetFwMvpdHashUseCase from three dependencies, each held as a Provider: a
 * DispatcherProvider, a ConfigRepository and a FwMvpdRepository. get() resolves all three and
 * hands them to the static providesFwMvpdUseCase. That method calls MvpdManagerModule's companion
 * object and rejects a null result.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.domain.config.repository.ConfigRepository;
import tv.sny.domain.config.repository.FwMvpdRepository;
import tv.sny.domain.config.usecases.GetFwMvpdHashUseCase;

public final class MvpdManagerModule_Companion_ProvidesFwMvpdUseCaseFactory implements Factory<GetFwMvpdHashUseCase> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<FwMvpdRepository> fwMvpdRepositoryProvider;

  public MvpdManagerModule_Companion_ProvidesFwMvpdUseCaseFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FwMvpdRepository> fwMvpdRepositoryProvider) {
    // The constructor only stores the providers; nothing is resolved until get() runs.
    this.dispatcherProvider = dispatcherProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.fwMvpdRepositoryProvider = fwMvpdRepositoryProvider;
  }

  @Override
  public GetFwMvpdHashUseCase get() {
    // Arguments are evaluated from left to right. The dispatcher is fetched first, and if an
    // earlier provider fails, the later ones are never asked.
    return providesFwMvpdUseCase(dispatcherProvider.get(), configRepositoryProvider.get(), fwMvpdRepositoryProvider.get());
  }

  public static MvpdManagerModule_Companion_ProvidesFwMvpdUseCaseFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<FwMvpdRepository> fwMvpdRepositoryProvider) {
    return new MvpdManagerModule_Companion_ProvidesFwMvpdUseCaseFactory(dispatcherProvider, configRepositoryProvider, fwMvpdRepositoryProvider);
  }

  /**
   * The parameter order matches the companion method: dispatcher, then config repository, then Fw
   * repository.
   */
  public static GetFwMvpdHashUseCase providesFwMvpdUseCase(DispatcherProvider dispatcherProvider,
      ConfigRepository configRepository, FwMvpdRepository fwMvpdRepository) {
    return Preconditions.checkNotNullFromProvides(MvpdManagerModule.Companion.providesFwMvpdUseCase(dispatcherProvider, configRepository, fwMvpdRepository));
  }
}
