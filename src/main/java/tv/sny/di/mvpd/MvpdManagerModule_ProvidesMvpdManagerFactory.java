/*
 * Builds an MvpdManager by pulling a Context and an MvpdDataStore from their providers and passing
 * both to MvpdManagerModule.INSTANCE. Unlike the factories that take no arguments, create() makes
 * a new factory on each call because the factory must hold the providers it is given.
 */
package tv.sny.di.mvpd;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.data.mvpd.MvpdManager;
import tv.sny.data.mvpd.store.MvpdDataStore;

public final class MvpdManagerModule_ProvidesMvpdManagerFactory implements Factory<MvpdManager> {
  /**
   * Providers are held rather than resolved, so each dependency is fetched again on every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<MvpdDataStore> mvpdDataStoreProvider;

  public MvpdManagerModule_ProvidesMvpdManagerFactory(Provider<Context> contextProvider,
      Provider<MvpdDataStore> mvpdDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.mvpdDataStoreProvider = mvpdDataStoreProvider;
  }

  @Override
  public MvpdManager get() {
    // Both providers are asked on every call, the context first and then the data store; their own
    // scoping decides whether the same instances come back.
    return providesMvpdManager(contextProvider.get(), mvpdDataStoreProvider.get());
  }

  public static MvpdManagerModule_ProvidesMvpdManagerFactory create(
      Provider<Context> contextProvider, Provider<MvpdDataStore> mvpdDataStoreProvider) {
    return new MvpdManagerModule_ProvidesMvpdManagerFactory(contextProvider, mvpdDataStoreProvider);
  }

  public static MvpdManager providesMvpdManager(Context context, MvpdDataStore mvpdDataStore) {
    // A null from the module throws here.
    return Preconditions.checkNotNullFromProvides(MvpdManagerModule.INSTANCE.providesMvpdManager(context, mvpdDataStore));
  }
}
