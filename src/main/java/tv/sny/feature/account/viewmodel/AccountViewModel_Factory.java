/*
 * Builds an AccountViewModel for the dependency graph. The constructor stores six providers. Each
 * get() call pulls one value from every provider and hands them to newInstance, which calls the
 * view model constructor. create is a static route to the same factory constructor. newInstance
 * can also be called on its own when all six dependencies are already in hand.
 */
package tv.sny.feature.account.viewmodel;

import dagger.internal.Factory;

import dispatch.core.DispatcherProvider;

import javax.inject.Provider;

import tv.sny.core.info.AppInfo;
import tv.sny.domain.user.usecases.DeleteAccountUseCase;
import tv.sny.domain.user.usecases.GetUserAuthStatus;
import tv.sny.domain.user.usecases.SignOutUseCase;
import tv.sny.navigation.NavigationManager;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * The six provider fields are kept unresolved, so no dependency is fetched until get() is
   * called.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<NavigationManager> navigationProvider;

  private final Provider<GetUserAuthStatus> getUserAuthStatusProvider;

  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<AppInfo> appInfoProvider;

  public AccountViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<NavigationManager> navigationProvider,
      Provider<GetUserAuthStatus> getUserAuthStatusProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider, Provider<AppInfo> appInfoProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.navigationProvider = navigationProvider;
    this.getUserAuthStatusProvider = getUserAuthStatusProvider;
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.appInfoProvider = appInfoProvider;
  }

  /**
   * Each call returns a new AccountViewModel. The six providers are read left to right, in the
   * same order as the view model's constructor parameters.
   */
  @Override
  public AccountViewModel get() {
    return newInstance(dispatcherProvider.get(), navigationProvider.get(), getUserAuthStatusProvider.get(), deleteAccountUseCaseProvider.get(), signOutUseCaseProvider.get(), appInfoProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<NavigationManager> navigationProvider,
      Provider<GetUserAuthStatus> getUserAuthStatusProvider,
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider, Provider<AppInfo> appInfoProvider) {
    return new AccountViewModel_Factory(dispatcherProvider, navigationProvider, getUserAuthStatusProvider, deleteAccountUseCaseProvider, signOutUseCaseProvider, appInfoProvider);
  }

  /**
   * Plain constructor call with no provider lookups, so the caller decides where each of the six
   * dependencies comes from.
   */
  public static AccountViewModel newInstance(DispatcherProvider dispatcherProvider,
      NavigationManager navigation, GetUserAuthStatus getUserAuthStatus,
      DeleteAccountUseCase deleteAccountUseCase, SignOutUseCase signOutUseCase, AppInfo appInfo) {
    return new AccountViewModel(dispatcherProvider, navigation, getUserAuthStatus, deleteAccountUseCase, signOutUseCase, appInfo);
  }
}
