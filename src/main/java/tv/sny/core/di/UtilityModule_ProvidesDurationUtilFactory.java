/*
 * Supplies a DurationUtil from UtilityModule. It has no dependencies, so create() hands out one
 * shared factory instance.
 */
package tv.sny.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.core.utils.DurationUtil;

public final class UtilityModule_ProvidesDurationUtilFactory implements Factory<DurationUtil> {
  @Override
  public DurationUtil get() {
    return providesDurationUtil();
  }

  public static UtilityModule_ProvidesDurationUtilFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again because the factory stores no result. A null from the module
   * throws a NullPointerException instead of being returned.
   */
  public static DurationUtil providesDurationUtil() {
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.providesDurationUtil());
  }

  private static final class InstanceHolder {
    private static final UtilityModule_ProvidesDurationUtilFactory INSTANCE = new UtilityModule_ProvidesDurationUtilFactory();
  }
}
