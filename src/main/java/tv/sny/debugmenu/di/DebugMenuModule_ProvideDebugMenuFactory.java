/*
 * Supplies the DebugMenu to Dagger by calling the shared DebugMenuModule instance and rejecting a
 * null result; create() hands out one factory kept in a nested holder.
 */
package tv.sny.debugmenu.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.debugmenu.DebugMenu;

public final class DebugMenuModule_ProvideDebugMenuFactory implements Factory<DebugMenu> {
  @Override
  public DebugMenu get() {
    return provideDebugMenu();
  }

  public static DebugMenuModule_ProvideDebugMenuFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DebugMenu provideDebugMenu() {
    // Throws instead of passing on a null from the module.
    return Preconditions.checkNotNullFromProvides(DebugMenuModule.INSTANCE.provideDebugMenu());
  }

  /**
   * The class loader sets INSTANCE only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final DebugMenuModule_ProvideDebugMenuFactory INSTANCE = new DebugMenuModule_ProvideDebugMenuFactory();
  }
}
