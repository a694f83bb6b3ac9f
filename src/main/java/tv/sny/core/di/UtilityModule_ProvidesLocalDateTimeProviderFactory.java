/*
 * Supplies the LocalDateTimeProvider that UtilityModule builds. With no inputs, the factory is a
 * single shared instance, created lazily by its holder class.
 */
package tv.sny.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.domain.common.providers.LocalDateTimeProvider;

public final class UtilityModule_ProvidesLocalDateTimeProviderFactory implements Factory<LocalDateTimeProvider> {
  @Override
  public LocalDateTimeProvider get() {
    return providesLocalDateTimeProvider();
  }

  public static UtilityModule_ProvidesLocalDateTimeProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This throws if the module returns null, so consumers never receive a null provider. Nothing is
   * cached here, so repeated get() calls reach the module each time.
   */
  public static LocalDateTimeProvider providesLocalDateTimeProvider() {
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.providesLocalDateTimeProvider());
  }

  private static final class InstanceHolder {
    private static final UtilityModule_ProvidesLocalDateTimeProviderFactory INSTANCE = new UtilityModule_ProvidesLocalDateTimeProviderFactory();
  }
}
