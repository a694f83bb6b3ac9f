/*
 * Supplies a MvpdDataStore from four inputs: an Android Context, a CoroutineScope, a
 * DispatcherProvider and an Optional holding a MvpdDataStore. get() resolves every provider and
 * passes the values to the static providesMvpdDataStore. That method delegates to
 * MvpdManagerModule's companion object and throws NullPointerException if the result is null.
 */
package tv.sny.core.di.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dispatch.core.DispatcherProvider;

import java.util.Optional;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.sny.data.mvpd.store.MvpdDataStore;

public final class MvpdManagerModule_Companion_ProvidesMvpdDataStoreFactory implements Factory<MvpdDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Holds a java.util.Optional, so the bound value may be empty. This class passes it through
   * without looking inside and leaves the empty case to the companion method.
   */
  private final Provider<Optional<MvpdDataStore>> mvpdDataStoreProvider;

  public MvpdManagerModule_Companion_ProvidesMvpdDataStoreFactory(
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<Optional<MvpdDataStore>> mvpdDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mvpdDataStoreProvider = mvpdDataStoreProvider;
  }

  @Override
  public MvpdDataStore get() {
    // Providers are resolved from left to right on every call, Context first and the Optional
    // last, so nothing from an earlier call is reused here.
    return providesMvpdDataStore(contextProvider.get(), coroutineScopeProvider.get(), dispatcherProvider.get(), mvpdDataStoreProvider.get());
  }

  public static MvpdManagerModule_Companion_ProvidesMvpdDataStoreFactory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<Optional<MvpdDataStore>> mvpdDataStoreProvider) {
    return new MvpdManagerModule_Companion_ProvidesMvpdDataStoreFactory(contextProvider, coroutineScopeProvider, dispatcherProvider, mvpdDataStoreProvider);
  }

  public static MvpdDataStore providesMvpdDataStore(Context context, CoroutineScope coroutineScope,
      DispatcherProvider dispatcherProvider, Optional<MvpdDataStore> mvpdDataStore) {
    return Preconditions.checkNotNullFromProvides(MvpdManagerModule.Companion.providesMvpdDataStore(context, coroutineScope, dispatcherProvider, mvpdDataStore));
  }
}
