/*
 * Builds a LocationManager from an Android Context. get() pulls the Context from the injected
 * provider and passes it to UtilityModule, then null-checks the result.
 */
package tv.sny.core.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import tv.sny.core.location.LocationManager;

public final class UtilityModule_ProvidesLocationManagerFactory implements Factory<LocationManager> {
  /**
   * The Context is resolved on each get(), not at construction, so it is read only when a
   * LocationManager is requested.
   */
  private final Provider<Context> contextProvider;

  public UtilityModule_ProvidesLocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationManager get() {
    return providesLocationManager(contextProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this returns a new instance on every call, because each
   * instance holds its own provider.
   */
  public static UtilityModule_ProvidesLocationManagerFactory create(
      Provider<Context> contextProvider) {
    return new UtilityModule_ProvidesLocationManagerFactory(contextProvider);
  }

  public static LocationManager providesLocationManager(Context context) {
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.providesLocationManager(context));
  }
}
