/*
 * Builds a ConfigRepository from seven providers: a coroutine scope, three Strings, a
 * LocalConfigService, a ConfigService and an ApplicationLifecycleObserver. It hands their values
 * to DataModule's provider method. Only providers are stored, so each get() call resolves all
 * seven again and calls the module once more; no repository is kept here. Callers that already
 * hold the values can use the static providesConfigRepository and skip the providers.
 */
package tv.sny.data.config.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.sny.data.api.services.config.ConfigService;
import tv.sny.data.config.lifecycle.ApplicationLifecycleObserver;
import tv.sny.data.local.config.LocalConfigService;
import tv.sny.domain.config.repository.ConfigRepository;

public final class DataModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final Provider<CoroutineScope> storeScopeProvider;

  /**
   * configUrlProvider, adbssProvider and nonProductionEnvironmentProvider all have the type
   * Provider<String>, so the compiler cannot catch two of them being swapped. Their position in
   * the constructor, in create and in the module call is the only thing that keeps each value in
   * its slot.
   */
  private final Provider<String> configUrlProvider;

  private final Provider<String> adbssProvider;

  private final Provider<String> nonProductionEnvironmentProvider;

  private final Provider<LocalConfigService> localConfigServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<ApplicationLifecycleObserver> applicationLifecycleObserverProvider;

  public DataModule_ProvidesConfigRepositoryFactory(
      Provider<CoroutineScope> storeScopeProvider, Provider<String> configUrlProvider,
      Provider<String> adbssProvider, Provider<String> nonProductionEnvironmentProvider,
      Provider<LocalConfigService> localConfigServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<ApplicationLifecycleObserver> applicationLifecycleObserverProvider) {
    this.storeScopeProvider = storeScopeProvider;
    this.configUrlProvider = configUrlProvider;
    this.adbssProvider = adbssProvider;
    this.nonProductionEnvironmentProvider = nonProductionEnvironmentProvider;
    this.localConfigServiceProvider = localConfigServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.applicationLifecycleObserverProvider = applicationLifecycleObserverProvider;
  }

  @Override
  public ConfigRepository get() {
    // The arguments keep the constructor's order: scope, config URL, adbss, non-production
    // environment, local service, remote service, then lifecycle observer.
    return providesConfigRepository(storeScopeProvider.get(), configUrlProvider.get(), adbssProvider.get(), nonProductionEnvironmentProvider.get(), localConfigServiceProvider.get(), configServiceProvider.get(), applicationLifecycleObserverProvider.get());
  }

  public static DataModule_ProvidesConfigRepositoryFactory create(
      Provider<CoroutineScope> storeScopeProvider, Provider<String> configUrlProvider,
      Provider<String> adbssProvider, Provider<String> nonProductionEnvironmentProvider,
      Provider<LocalConfigService> localConfigServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<ApplicationLifecycleObserver> applicationLifecycleObserverProvider) {
    return new DataModule_ProvidesConfigRepositoryFactory(storeScopeProvider, configUrlProvider, adbssProvider, nonProductionEnvironmentProvider, localConfigServiceProvider, configServiceProvider, applicationLifecycleObserverProvider);
  }

  public static ConfigRepository providesConfigRepository(CoroutineScope storeScope,
      String configUrl, String adbss, String nonProductionEnvironment,
      LocalConfigService localConfigService, ConfigService configService,
      ApplicationLifecycleObserver applicationLifecycleObserver) {
    // If the module method returns null, this throws a NullPointerException, so a null
    // ConfigRepository never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providesConfigRepository(storeScope, configUrl, adbss, nonProductionEnvironment, localConfigService, configService, applicationLifecycleObserver));
  }
}
