/*
 * Injects a NavigationManager into MainActivity. injectMembers asks the stored Provider for an
 * instance on every call and assigns it directly to the activity's navigationManager field, so
 * that field must remain visible from this package.
 */
package tv.sny.feature.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.sny.navigation.NavigationManager;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavigationManager> navigationManagerProvider;

  public MainActivity_MembersInjector(Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavigationManager> navigationManagerProvider) {
    return new MainActivity_MembersInjector(navigationManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Static, so code that already holds a manager can set the field without a Provider.
   */
  public static void injectNavigationManager(MainActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
