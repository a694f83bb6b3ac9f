/*
 * Produces a String from AppInfo through ApiModule.providesConfigUrl. AppInfo is looked up from
 * the provider on every get(), and the module's answer is null-checked before it is returned.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.info.AppInfo;

public final class ApiModule_ProvidesConfigUrlFactory implements Factory<String> {
  private final Provider<AppInfo> appInfoProvider;

  public ApiModule_ProvidesConfigUrlFactory(Provider<AppInfo> appInfoProvider) {
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public String get() {
    return providesConfigUrl(appInfoProvider.get());
  }

  public static ApiModule_ProvidesConfigUrlFactory create(Provider<AppInfo> appInfoProvider) {
    return new ApiModule_ProvidesConfigUrlFactory(appInfoProvider);
  }

  /**
   * Because of the null check, consumers of this String can assume it is present; a module
   * returning null fails here at injection time.
   */
  public static String providesConfigUrl(AppInfo appInfo) {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providesConfigUrl(appInfo));
  }
}
