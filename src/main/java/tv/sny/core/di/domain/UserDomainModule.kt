/*
 * Tells Dagger how to build each user-account use case: sign-in, sign-up and sign-out, password
 * reset, email update, code resend and account deletion. Every provider takes the same two
 * dependencies from the graph, a DispatcherProvider and the AuthManager, and passes them straight
 * to the use case's constructor. As a result, all these use cases share whatever AuthManager
 * binding the component supplies. None of the providers has a scope annotation, so Dagger calls
 * the function again for each injection site.
 */
package tv.sny.core.di.domain

import dagger.Module
import dagger.Provides
import dispatch.core.DispatcherProvider
import tv.sny.data.auth.AuthManager
import tv.sny.domain.user.usecases.DeleteAccountUseCase
import tv.sny.domain.user.usecases.GetAccountValidationUseCase
import tv.sny.domain.user.usecases.GetForgotPasswordUseCase
import tv.sny.domain.user.usecases.GetResendSignUpCodeUseCase
import tv.sny.domain.user.usecases.GetResendUpdateEmailCodeUseCase
import tv.sny.domain.user.usecases.GetResetPasswordUseCase
import tv.sny.domain.user.usecases.GetSignInUseCase
import tv.sny.domain.user.usecases.GetSignUpUseCase
import tv.sny.domain.user.usecases.GetUpdateEmailValidationUseCase
import tv.sny.domain.user.usecases.GetUserAuthStatus
import tv.sny.domain.user.usecases.SignOutUseCase
import tv.sny.domain.user.usecases.UpdateEmailUseCase

/**
 * Declared as an object so Dagger can call the provider functions without creating a module
 * instance. Each return type is inferred from the constructor call, and that inferred type is the
 * binding key consumers inject.
 */
@Module
object UserDomainModule {

    @Provides
    fun providesGetUserAuthStatus(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = GetUserAuthStatus(dispatcherProvider, authManager)

    @Provides
    fun providesSignOutUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = SignOutUseCase(dispatcherProvider, authManager)

    @Provides
    fun provideGetSignInUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = GetSignInUseCase(dispatcherProvider, authManager)

    @Provides
    fun provideGetSignUpUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = GetSignUpUseCase(dispatcherProvider, authManager)

    @Provides
    fun provideGetResetPasswordUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = GetResetPasswordUseCase(dispatcherProvider, authManager)

    @Provides
    fun provideGetForgotPasswordUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = GetForgotPasswordUseCase(dispatcherProvider, authManager)

    @Provides
    fun provideGetAccountValidationUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = GetAccountValidationUseCase(dispatcherProvider, authManager)

    @Provides
    fun provideGetUpdateEmailValidationUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = GetUpdateEmailValidationUseCase(dispatcherProvider, authManager)

    @Provides
    fun provideGetResendSignUpCodeUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = GetResendSignUpCodeUseCase(dispatcherProvider, authManager)

    @Provides
    fun provideGetResendUpdateEmailCodeUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = GetResendUpdateEmailCodeUseCase(dispatcherProvider, authManager)

    @Provides
    fun provideUpdateEmailUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = UpdateEmailUseCase(dispatcherProvider, authManager)

    /**
     * This uses the same constructor pair as the other providers. If a use case's constructor
     * gains a dependency, its provider here must change too, or the graph will not compile.
     */
    @Provides
    fun provideDeleteAccountUseCase(
        dispatcherProvider: DispatcherProvider,
        authManager: AuthManager,
    ) = DeleteAccountUseCase(dispatcherProvider, authManager)
}
