/*
 * A Dagger factory for the NavigationManager: get() and the static method both return
 * NavigationModule.INSTANCE.provideNavigationManager(), and checkNotNullFromProvides makes a null
 * result fail with an exception. create() returns one shared instance that the holder class builds
 * on first use.
 */
package tv.sny.navigation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.sny.navigation.NavigationManager;

public final class NavigationModule_ProvideNavigationManagerFactory implements Factory<NavigationManager> {
  @Override
  public NavigationManager get() {
    return provideNavigationManager();
  }

  public static NavigationModule_ProvideNavigationManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationManager provideNavigationManager() {
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideNavigationManager());
  }

  private static final class InstanceHolder {
    private static final NavigationModule_ProvideNavigationManagerFactory INSTANCE = new NavigationModule_ProvideNavigationManagerFactory();
  }
}
