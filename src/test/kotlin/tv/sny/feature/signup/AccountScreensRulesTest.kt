/*
 * Runs the sign-up, account validation, sign-in, forgot-password and reset-password view models
 * against AmplifyAuthManager. It asserts each Failed error list and the destination each success
 * sends through NavigationManagerImpl. Each test first calls start, which collects every
 * navigation command into commands and builds a DispatcherProvider whose dispatchers are all one
 * UnconfinedTestDispatcher, so assertions read state and commands straight after onIntent.
 * Accounts the tests need are created and confirmed directly through auth, using the code read
 * back from AWSCognitoAuthPlugin.lastCode.
 */
package tv.sny.feature.signup

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import dispatch.core.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.analytics.AnalyticsEventManager
import tv.sny.core.datastore.AppFlowDataStore
import tv.sny.data.amplify.AmplifyInitializer
import tv.sny.data.amplify.auth.AmplifyAuthManager
import tv.sny.domain.user.usecases.AccountValidationError
import tv.sny.domain.user.usecases.ForgotPasswordError
import tv.sny.domain.user.usecases.GetAccountValidationUseCase
import tv.sny.domain.user.usecases.GetForgotPasswordUseCase
import tv.sny.domain.user.usecases.GetResendSignUpCodeUseCase
import tv.sny.domain.user.usecases.GetResetPasswordUseCase
import tv.sny.domain.user.usecases.GetSignInUseCase
import tv.sny.domain.user.usecases.GetSignUpUseCase
import tv.sny.domain.user.usecases.ResetPasswordError
import tv.sny.domain.user.usecases.SignInError
import tv.sny.domain.user.usecases.SignUpError
import tv.sny.feature.accountvalidation.AccountValidationViewIntent
import tv.sny.feature.accountvalidation.AccountValidationViewModel
import tv.sny.feature.accountvalidation.AccountValidationViewState
import tv.sny.feature.forgotpassword.ForgotPasswordViewIntent
import tv.sny.feature.forgotpassword.ForgotPasswordViewModel
import tv.sny.feature.forgotpassword.ForgotPasswordViewState
import tv.sny.feature.resetpassword.ResetPasswordViewIntent
import tv.sny.feature.resetpassword.ResetPasswordViewModel
import tv.sny.feature.resetpassword.ResetPasswordViewState
import tv.sny.feature.signin.SignInViewIntent
import tv.sny.feature.signin.SignInViewModel
import tv.sny.feature.signin.SignInViewState
import tv.sny.navigation.NavigationManagerImpl
import tv.sny.navigation.directions.PopBackStack
import tv.sny.navigation.directions.AccountNavigation
import tv.sny.navigation.directions.AccountValidationNavigation
import tv.sny.navigation.directions.ResetPasswordNavigation
import tv.sny.navigation.directions.SignInNavigation

/**
 * The account screens' rules through their view models, signing in against the Cognito stand-in:
 * field errors, the answers of the sign-in service and where each success leads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountScreensRulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val auth = AmplifyAuthManager()
    /**
     * Destinations of the navigation commands in the order they were sent, filled by the collector
     * that start launches; tests compare commands.last() with the expected destination.
     */
    private val commands = mutableListOf<String>()
    /**
     * Backs the in-memory flags store below; a successful account validation is expected to set it
     * to true.
     */
    private val onboardingCompleted = MutableStateFlow(false)
    private val flags = object : AppFlowDataStore {
        override fun isOnboardingCompleted() = onboardingCompleted
        override suspend fun setOnboardingCompleted(isCompleted: Boolean) { onboardingCompleted.value = isCompleted }
    }
    /**
     * Assigned by start, so a test must call start before building any view model, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dispatchers: DispatcherProvider
    private lateinit var events: AnalyticsEventManager

    @Before
    fun setUp() {
        // Amplify is initialised before each test, and FirebaseApp is initialised before
        // FirebaseAnalytics.getInstance is called.
        AmplifyInitializer.init(app)
        FirebaseApp.initializeApp(app)
        events = AnalyticsEventManager(FirebaseAnalytics.getInstance(app))
    }

    @Test
    fun signUpReportsItsFieldsThenValidationWithTheCodeSignsIn() = runTest {
        start()
        val signUp = SignUpViewModel(dispatchers, GetSignUpUseCase(dispatchers, auth), NavigationManagerImpl, flags, events)
        // Empty email, re-entered password, name and last name give four errors together in this
        // order, not just the first one found.
        signUp.onIntent(SignUpViewIntent.SignUpClick("", "password1", "", "", ""))
        assertEquals(
            listOf(SignUpError.NameEmpty, SignUpError.LastNameEmpty, SignUpError.EmailEmpty, SignUpError.ReenterPasswordEmpty),
            (signUp.state.value as SignUpViewState.Failed).error
        )
        // The names are filled in, so only the malformed email and the mismatched passwords are
        // reported, both at once.
        signUp.onIntent(SignUpViewIntent.SignUpClick("ann@example", "password1", "password2", "Ann", "Lee"))
        assertEquals(listOf(SignUpError.EmailErrorFormat, SignUpError.PasswordsAreIncorrect), (signUp.state.value as SignUpViewState.Failed).error)
        // Valid input signs up and navigates to account validation, with the email and password
        // carried in the destination.
        signUp.onIntent(SignUpViewIntent.SignUpClick("ann@example.com", "password1", "password1", "Ann", "Lee"))
        assertEquals(AccountValidationNavigation.credentials.with("ann@example.com", "password1").destination, commands.last())

        val validation = AccountValidationViewModel(
            dispatchers, GetAccountValidationUseCase(dispatchers, auth), GetResendSignUpCodeUseCase(dispatchers, auth), NavigationManagerImpl, flags
        )
        // With the code empty, only CodeEmpty is reported.
        validation.onIntent(AccountValidationViewIntent.AccountValidationClicked("ann@example.com", "password1", ""))
        assertEquals(listOf(AccountValidationError.CodeEmpty), (validation.state.value as AccountValidationViewState.Failed).error)
        // This code is refused, so the state is Failed; no particular error is asserted.
        validation.onIntent(AccountValidationViewIntent.AccountValidationClicked("ann@example.com", "password1", "000000"))
        assertTrue(validation.state.value is AccountValidationViewState.Failed)
        // The code the auth plugin last issued for this email is accepted: the view model
        // navigates to AccountNavigation and marks onboarding completed.
        validation.onIntent(AccountValidationViewIntent.AccountValidationClicked("ann@example.com", "password1", AWSCognitoAuthPlugin.lastCode("ann@example.com")!!))
        assertEquals(AccountNavigation.destination, commands.last())
        assertTrue(onboardingCompleted.value)
    }

    @Test
    fun signInChecksFieldsAndPasswordThenSignsInOrGoesBack() = runTest {
        start()
        // A confirmed account must exist before the sign-in view model is tried.
        signedUp("bob@example.com", "password1")
        val signIn = SignInViewModel(dispatchers, GetSignInUseCase(dispatchers, auth), NavigationManagerImpl, flags, events)
        // Both empty fields are reported together.
        signIn.onIntent(SignInViewIntent.SignInClick("", "", shouldPopOnResult = false))
        assertEquals(listOf(SignInError.EmailEmpty, SignInError.PasswordEmpty), (signIn.state.value as SignInViewState.Failed).error)
        // A wrong password passes the field checks and comes back from the service as a single
        // SignInError.Unknown.
        signIn.onIntent(SignInViewIntent.SignInClick("bob@example.com", "wrong-pass", shouldPopOnResult = false))
        assertTrue((signIn.state.value as SignInViewState.Failed).error.single() is SignInError.Unknown)
        signIn.onIntent(SignInViewIntent.SignInClick("bob@example.com", "password1", shouldPopOnResult = false))
        // With shouldPopOnResult false, success shows in the state as SignInSuccess.
        assertEquals(SignInViewState.SignInSuccess, signIn.state.value)
        // The first sign-in succeeded, so auth is signed out before the second attempt.
        auth.signOut()
        // With shouldPopOnResult true, the same success sends PopBackStack instead.
        signIn.onIntent(SignInViewIntent.SignInClick("bob@example.com", "password1", shouldPopOnResult = true))
        assertEquals(PopBackStack.destination, commands.last())
    }

    @Test
    fun forgotPasswordSendsACodeAndResetLeadsToSignIn() = runTest {
        start()
        signedUp("cat@example.com", "password1")
        // The password reset is run for a signed-out account.
        auth.signOut()
        val forgot = ForgotPasswordViewModel(dispatchers, GetForgotPasswordUseCase(dispatchers, auth), NavigationManagerImpl)
        forgot.onIntent(ForgotPasswordViewIntent.ForgotPasswordClicked(""))
        assertEquals(listOf(ForgotPasswordError.EmailEmpty), (forgot.state.value as ForgotPasswordViewState.Failed).error)
        // A known email sends a code and navigates to reset password, with the email carried in
        // the destination.
        forgot.onIntent(ForgotPasswordViewIntent.ForgotPasswordClicked("cat@example.com"))
        assertEquals(ResetPasswordNavigation.withEmail("cat@example.com").destination, commands.last())

        val reset = ResetPasswordViewModel(dispatchers, GetResetPasswordUseCase(dispatchers, auth), GetForgotPasswordUseCase(dispatchers, auth), NavigationManagerImpl)
        // The code is valid, but the two passwords differ, so PasswordsAreIncorrect is the only
        // error.
        reset.onIntent(ResetPasswordViewIntent.ResetPasswordClicked("password2", "password3", AWSCognitoAuthPlugin.lastCode("cat@example.com")!!))
        assertEquals(listOf(ResetPasswordError.PasswordsAreIncorrect), (reset.state.value as ResetPasswordViewState.Failed).error)
        reset.onIntent(ResetPasswordViewIntent.ResetPasswordClicked("password2", "password2", AWSCognitoAuthPlugin.lastCode("cat@example.com")!!))
        // A successful reset leads to sign-in with pop on result, and the next line proves the new
        // password now signs in.
        assertEquals(SignInNavigation.withShouldPopOnResult().destination, commands.last())
        assertTrue(auth.signIn("cat@example.com", "password2").isSuccess)
    }

    /**
     * Creates and confirms an account directly through auth, without going through any view model,
     * using the code the plugin recorded for the email.
     */
    private suspend fun signedUp(email: String, password: String) {
        auth.signUp(tv.sny.data.auth.models.User(email, password, "Ann", "Lee"))
        auth.confirmSignUp(email, password, AWSCognitoAuthPlugin.lastCode(email)!!)
    }

    private fun TestScope.start() {
        // One unconfined dispatcher on the test scheduler: coroutines start eagerly on the calling
        // thread, and delays follow virtual time.
        val test = UnconfinedTestDispatcher(testScheduler)
        // Launched before any view model exists, so no command is missed; backgroundScope cancels
        // the collector when runTest ends.
        backgroundScope.launch(test) { NavigationManagerImpl.commands.collect { commands += it.destination } }
        dispatchers = object : DispatcherProvider {
            override val default = test
            override val io = test
            override val main = test
            override val mainImmediate = test
            override val unconfined = test
        }
    }
}
