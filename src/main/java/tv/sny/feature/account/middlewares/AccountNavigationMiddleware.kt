/*
 * Turns account-screen intents into navigation calls or reducer actions through one process method
 * that branches on the intent type. Agreement, notification settings, sign-in and email-update
 * intents only call NavigationManager and dispatch nothing. Auth-status, sign-out and
 * delete-account intents call a use case first and then dispatch an AccountReduceAction for the
 * reducer. The middleware keeps no state of its own, and currentState is never read.
 */
package tv.sny.feature.account.middlewares

import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.user.usecases.DeleteAccountUseCase
import tv.sny.domain.user.usecases.GetUserAuthStatus
import tv.sny.domain.user.usecases.SignOutUseCase
import tv.sny.feature.account.viewmodel.AccountReduceAction
import tv.sny.feature.account.viewmodel.AccountViewIntent
import tv.sny.feature.account.viewmodel.AccountViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.AccountNavigation
import tv.sny.navigation.directions.NotificationSettingsNavigation
import tv.sny.navigation.directions.SignInNavigation
import tv.sny.navigation.directions.UpdateEmailNavigation

class AccountNavigationMiddleware(
    private val navigation: NavigationManager,
    private val getUserAuthStatus: GetUserAuthStatus,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val signOutUseCase: SignOutUseCase
): Middleware<AccountViewState, AccountViewIntent, AccountReduceAction> {
    override suspend fun process(
        intent: AccountViewIntent,
        currentState: () -> AccountViewState,
        dispatch: suspend (AccountReduceAction) -> Unit
    ) {
        when(intent){
            is AccountViewIntent.NavigateToAgreement -> {
                // The agreement type and title from the intent are passed into the agreement
                // direction, so the opened screen depends on the intent's contents.
                navigation.navigate(
                    AccountNavigation.agreement.withType(
                        intent.agreementType,
                        intent.title,
                    )
                )
            }

            is AccountViewIntent.OpenNotificationSettings -> {
                navigation.navigate(NotificationSettingsNavigation)
            }

            is AccountViewIntent.CheckUserAuthStatus -> {
                // A successful lookup forwards result.data inside UserAuthStateLoad. A failed one
                // dispatches the bare Failed action, so no error details reach the reducer.
                when(val result = getUserAuthStatus.invoke(Unit)){
                    is UseCaseResult.Succeed -> {
                        dispatch(
                            AccountReduceAction.UserAuthStateLoad(
                                result.data
                            )
                        )
                    }

                    is UseCaseResult.Failed -> {
                        dispatch(
                            AccountReduceAction.Failed
                        )
                    }
                }
            }
            is AccountViewIntent.AccountSignOut -> {
                // The use case's return value is not checked. SignOut is dispatched once the call
                // returns, whatever its result.
                signOutUseCase(Unit)
                dispatch(AccountReduceAction.SignOut)
            }

            is AccountViewIntent.AccountSignIn -> {
                // Passes true to withShouldPopOnResult, as the provider sign-in in
                // ProviderMiddleware also does.
                navigation.navigate(
                    SignInNavigation.withShouldPopOnResult(true)
                )
            }

            is AccountViewIntent.UpdateEmail -> {
                navigation.navigate(
                    UpdateEmailNavigation
                )
            }

            is AccountViewIntent.OnDeleteAccount -> {
                val result = deleteAccountUseCase.invoke(Unit)
                // A successful deletion reaches the reducer as the same SignOut action that
                // AccountSignOut dispatches. Any other result becomes Failed.
                if(result is UseCaseResult.Succeed){
                    dispatch(
                        AccountReduceAction.SignOut
                    )
                }else{
                    dispatch(
                        AccountReduceAction.Failed
                    )
                }
            }
        }
    }
}
