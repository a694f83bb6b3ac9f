/*
 * Creates the LocalConfigService from three inputs: an Android Context, a CoroutineScope and a
 * DispatcherProvider. get() resolves all three from their providers and passes them to
 * ConfigModule in that exact order, then null-checks the service. The factory keeps only the
 * providers, so each get() reads fresh values from them and calls the module again.
 */
package tv.sny.core.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.sny.data.local.config.LocalConfigService;

public final class ConfigModule_ProvidesLocalConfigServiceFactory implements Factory<LocalConfigService> {
  private final Provider<Context> contextProvider;

  /**
   * The scope is handed to the service as is. This factory neither creates nor cancels it, so the
   * scope's lifetime is managed by whoever supplies it.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  public ConfigModule_ProvidesLocalConfigServiceFactory(Provider<Context> contextProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LocalConfigService get() {
    // Provider lookups happen left to right, so on each call the Context is resolved first, then
    // the scope, then the dispatchers.
    return providesLocalConfigService(contextProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get());
  }

  /**
   * The three providers must be given in context, scope, dispatcher order to line up with the
   * constructor and the static method.
   */
  public static ConfigModule_ProvidesLocalConfigServiceFactory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ConfigModule_ProvidesLocalConfigServiceFactory(contextProvider, coroutineScopeProvider, dispatcherProvider);
  }

  public static LocalConfigService providesLocalConfigService(Context context,
      CoroutineScope coroutineScope, DispatcherProvider dispatcherProvider) {
    // If the module returns null, this throws a NullPointerException instead of giving consumers a
    // null service.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.providesLocalConfigService(context, coroutineScope, dispatcherProvider));
  }
}
