/*
 * Builds a CoroutineScope by passing the DispatcherProvider from its provider to
 * DispatchersModule's providesCoroutineScope. The DispatcherProvider type here is the one
 * DispatchersModule_ProvideDispatcherProviderFactory supplies. Each get resolves the dispatcher
 * provider afresh and rejects a null scope.
 */
package tv.sny.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DispatchersModule_ProvidesCoroutineScopeFactory implements Factory<CoroutineScope> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  public DispatchersModule_ProvidesCoroutineScopeFactory(
      Provider<DispatcherProvider> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return providesCoroutineScope(dispatcherProvider.get());
  }

  public static DispatchersModule_ProvidesCoroutineScopeFactory create(
      Provider<DispatcherProvider> dispatcherProvider) {
    return new DispatchersModule_ProvidesCoroutineScopeFactory(dispatcherProvider);
  }

  /**
   * Calling this twice calls the module method twice; whether both calls return the same scope
   * depends on that method and on scoping.
   */
  public static CoroutineScope providesCoroutineScope(DispatcherProvider dispatcherProvider) {
    return Preconditions.checkNotNullFromProvides(DispatchersModule.INSTANCE.providesCoroutineScope(dispatcherProvider));
  }
}
