/*
 * Builds the Initializable returned by ConvivaModule's initializer method from an AppInfo and an
 * Android Context. Unlike the stateless factories here, this one keeps the module instance it was
 * created with and calls the method on that object. For that reason create needs a ConvivaModule
 * argument. Each get resolves both providers afresh and throws if the module yields null.
 */
package tv.sny.conviva;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.info.AppInfo;
import tv.sny.core.init.Initializable;

public final class ConvivaModule_InitializerFactory implements Factory<Initializable> {
  /**
   * Module object whose instance method produces the initializer; it is passed in because
   * ConvivaModule is not reached through a static INSTANCE here.
   */
  private final ConvivaModule module;

  private final Provider<AppInfo> appInfoProvider;

  private final Provider<Context> contextProvider;

  public ConvivaModule_InitializerFactory(ConvivaModule module, Provider<AppInfo> appInfoProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.appInfoProvider = appInfoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Initializable get() {
    return initializer(module, appInfoProvider.get(), contextProvider.get());
  }

  public static ConvivaModule_InitializerFactory create(ConvivaModule module,
      Provider<AppInfo> appInfoProvider, Provider<Context> contextProvider) {
    return new ConvivaModule_InitializerFactory(module, appInfoProvider, contextProvider);
  }

  public static Initializable initializer(ConvivaModule instance, AppInfo appInfo, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.initializer(appInfo, context));
  }
}
