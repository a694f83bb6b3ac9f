/*
 * Supplies the AuthManager from AmplifyModule. The module takes no inputs, so create() always
 * returns the same lazily built factory.
 */
package tv.sny.core.di.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.data.auth.AuthManager;

public final class AmplifyModule_ProvidesAuthManagerFactory implements Factory<AuthManager> {
  @Override
  public AuthManager get() {
    return providesAuthManager();
  }

  public static AmplifyModule_ProvidesAuthManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null from the module throws here. The factory caches nothing, so each get() calls the module
   * again.
   */
  public static AuthManager providesAuthManager() {
    return Preconditions.checkNotNullFromProvides(AmplifyModule.INSTANCE.providesAuthManager());
  }

  private static final class InstanceHolder {
    private static final AmplifyModule_ProvidesAuthManagerFactory INSTANCE = new AmplifyModule_ProvidesAuthManagerFactory();
  }
}
