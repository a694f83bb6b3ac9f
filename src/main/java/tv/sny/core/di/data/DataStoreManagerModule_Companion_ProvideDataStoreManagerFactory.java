/*
 * Dagger factory that yields a DataStoreManager from the Context held by contextProvider. get()
 * resolves the context and passes it to the static provideDataStoreManager. That method calls the
 * module companion and throws if the result is null. The factory keeps no instance, so every get()
 * calls the module again.
 */
package tv.sny.core.di.data;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.sny.core.datastore.DataStoreManager;

public final class DataStoreManagerModule_Companion_ProvideDataStoreManagerFactory implements Factory<DataStoreManager> {
  private final Provider<Context> contextProvider;

  public DataStoreManagerModule_Companion_ProvideDataStoreManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreManager get() {
    return provideDataStoreManager(contextProvider.get());
  }

  public static DataStoreManagerModule_Companion_ProvideDataStoreManagerFactory create(Provider<Context> contextProvider) {
    return new DataStoreManagerModule_Companion_ProvideDataStoreManagerFactory(contextProvider);
  }

  public static DataStoreManager provideDataStoreManager(Context context) {
    return Preconditions.checkNotNullFromProvides(DataStoreManagerModule.Companion.provideDataStoreManager(context));
  }
}
