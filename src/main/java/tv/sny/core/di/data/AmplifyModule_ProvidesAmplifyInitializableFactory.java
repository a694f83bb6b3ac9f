/*
 * Turns the app's AppInfo into the Initializable that AmplifyModule defines. get() resolves
 * AppInfo from its provider, hands it to the module and rejects a null result.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.info.AppInfo;
import tv.sny.core.init.Initializable;

public final class AmplifyModule_ProvidesAmplifyInitializableFactory implements Factory<Initializable> {
  /**
   * AppInfo is read lazily in get(), and the factory stores only the provider, never the AppInfo
   * itself.
   */
  private final Provider<AppInfo> appInfoProvider;

  public AmplifyModule_ProvidesAmplifyInitializableFactory(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public Initializable get() {
    return providesAmplifyInitializable(appInfoProvider.get());
  }

  public static AmplifyModule_ProvidesAmplifyInitializableFactory create(
      Provider<AppInfo> appInfoProvider) {
    return new AmplifyModule_ProvidesAmplifyInitializableFactory(appInfoProvider);
  }

  /**
   * Callers that already hold an AppInfo can use this without a factory instance. A null return
   * from the module throws a NullPointerException.
   */
  public static Initializable providesAmplifyInitializable(AppInfo appInfo) {
    return Preconditions.checkNotNullFromProvides(AmplifyModule.INSTANCE.providesAmplifyInitializable(appInfo));
  }
}
