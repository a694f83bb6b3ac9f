/*
 * Supplies a FreewheelManager to Dagger by calling the module's adManager method with a Context
 * taken from the held provider; each get() asks the provider again and calls adManager again.
 */
package tv.sny.freewheel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.freewheel.wrap.FreewheelManager;

public final class FreewheelModule_AdManagerFactory implements Factory<FreewheelManager> {
  private final FreewheelModule module;

  private final Provider<Context> ctxProvider;

  public FreewheelModule_AdManagerFactory(FreewheelModule module,
      Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public FreewheelManager get() {
    return adManager(module, ctxProvider.get());
  }

  public static FreewheelModule_AdManagerFactory create(FreewheelModule module,
      Provider<Context> ctxProvider) {
    return new FreewheelModule_AdManagerFactory(module, ctxProvider);
  }

  public static FreewheelManager adManager(FreewheelModule instance, Context ctx) {
    // checkNotNullFromProvides throws if adManager returns null, so a null manager never reaches
    // injection.
    return Preconditions.checkNotNullFromProvides(instance.adManager(ctx));
  }
}
