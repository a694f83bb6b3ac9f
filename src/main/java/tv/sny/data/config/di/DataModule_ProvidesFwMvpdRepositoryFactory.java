/*
 * Supplies a FwMvpdRepository from a coroutine scope and a FwMvpdService. Each get() call resolves
 * both providers and passes the results to DataModule's provider method; no instance is cached
 * here.
 */
package tv.sny.data.config.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.sny.data.api.services.fwmvpd.FwMvpdService;
import tv.sny.domain.config.repository.FwMvpdRepository;

public final class DataModule_ProvidesFwMvpdRepositoryFactory implements Factory<FwMvpdRepository> {
  private final Provider<CoroutineScope> storeScopeProvider;

  private final Provider<FwMvpdService> serviceProvider;

  public DataModule_ProvidesFwMvpdRepositoryFactory(Provider<CoroutineScope> storeScopeProvider,
      Provider<FwMvpdService> serviceProvider) {
    this.storeScopeProvider = storeScopeProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FwMvpdRepository get() {
    // The scope is fetched before the service, in the module method's parameter order.
    return providesFwMvpdRepository(storeScopeProvider.get(), serviceProvider.get());
  }

  public static DataModule_ProvidesFwMvpdRepositoryFactory create(
      Provider<CoroutineScope> storeScopeProvider, Provider<FwMvpdService> serviceProvider) {
    return new DataModule_ProvidesFwMvpdRepositoryFactory(storeScopeProvider, serviceProvider);
  }

  public static FwMvpdRepository providesFwMvpdRepository(CoroutineScope storeScope,
      FwMvpdService service) {
    // The module's result is checked for null, so a null return shows up as a NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesFwMvpdRepository(storeScope, service));
  }
}
