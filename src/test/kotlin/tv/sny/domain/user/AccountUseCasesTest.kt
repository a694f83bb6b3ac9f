package tv.sny.domain.user

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.core.di.DispatchersModule
import tv.sny.core.di.data.AmplifyModule
import tv.sny.core.di.domain.UserDomainModule
import tv.sny.data.amplify.AmplifyInitializer
import tv.sny.data.auth.UserAuthStatus
import tv.sny.domain.common.usecases.UseCaseResult
import tv.sny.domain.user.usecases.AccountValidation
import tv.sny.domain.user.usecases.ForgotPassword
import tv.sny.domain.user.usecases.ResetPassword
import tv.sny.domain.user.usecases.ResetPasswordError
import tv.sny.domain.user.usecases.SignIn
import tv.sny.domain.user.usecases.SignUp
import tv.sny.domain.user.usecases.SignUpError
import tv.sny.domain.user.usecases.UpdateEmail
import tv.sny.domain.user.usecases.UpdateEmailValidation

/** The account jobs through the user use cases and AmplifyAuthManager, with the Cognito stand-in as Amplify's plugin. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountUseCasesTest {
    private val dispatchers = DispatchersModule.provideDispatcherProvider()
    private val auth = AmplifyModule.providesAuthManager()
    private val signUp = UserDomainModule.provideGetSignUpUseCase(dispatchers, auth)
    private val validate = UserDomainModule.provideGetAccountValidationUseCase(dispatchers, auth)
    private val signIn = UserDomainModule.provideGetSignInUseCase(dispatchers, auth)
    private val signOut = UserDomainModule.providesSignOutUseCase(dispatchers, auth)
    private val status = UserDomainModule.providesGetUserAuthStatus(dispatchers, auth)
    private val forgot = UserDomainModule.provideGetForgotPasswordUseCase(dispatchers, auth)
    private val reset = UserDomainModule.provideGetResetPasswordUseCase(dispatchers, auth)
    private val updateEmail = UserDomainModule.provideUpdateEmailUseCase(dispatchers, auth)
    private val confirmEmail = UserDomainModule.provideGetUpdateEmailValidationUseCase(dispatchers, auth)
    private val delete = UserDomainModule.provideDeleteAccountUseCase(dispatchers, auth)
    /**
     * The success value most use cases are compared against; delete answers Unit instead.
     */
    private val ok = UseCaseResult.Succeed(true)
    /**
     * Taken per test instance, so each test's addresses differ from those of other tests in the
     * same run.
     */
    private val runId = System.nanoTime()

    @Before
    fun setUp() = AmplifyInitializer.init(ApplicationProvider.getApplicationContext())

    // The stand-in keeps its users for the whole test JVM: each test signs up its own addresses.
    private fun mail(name: String) = "$name.$runId@example.com"

    /**
     * The !! fails the test at once if no code was sent to that address.
     */
    private fun code(email: String) = AWSCognitoAuthPlugin.lastCode(email)!!

    /**
     * Signs up and confirms with the latest code without checking either result, so a failure here
     * only shows up later in the test. The first test shows that confirming leaves the user logged
     * in, which is why later tests call signOut before signing in.
     */
    private suspend fun signedUp(email: String) {
        signUp(SignUp(email, "password1", "password1", "Ann", "Lee"))
        validate(AccountValidation(email, "password1", code(email)))
    }

    /**
     * The casts fail the test if the status call fails or the user is not logged in.
     */
    private suspend fun user() = (status(Unit) as UseCaseResult.Succeed).data as UserAuthStatus.LoggedIn

    @Test
    fun signUpThenTheRightCodeSignsInWithTheNames() = runTest {
        // An empty password fails with two errors in this order, since the empty password also
        // differs from its confirmation.
        assertEquals(UseCaseResult.Failed(listOf(SignUpError.PasswordEmpty, SignUpError.PasswordsAreIncorrect)), signUp(SignUp(mail("ann"), "", "password1", "Ann", "Lee")))
        assertEquals(ok, signUp(SignUp(mail("ann"), "password1", "password1", "Ann", "Lee")))
        // A wrong code fails, and the same account can still be confirmed with the right code
        // afterwards.
        assertTrue(validate(AccountValidation(mail("ann"), "password1", "wrong")) is UseCaseResult.Failed)
        assertEquals(ok, validate(AccountValidation(mail("ann"), "password1", code(mail("ann")))))
        assertEquals(listOf("Ann", "Lee", mail("ann")), user().run { listOf(givenName, familyName, email) })
    }

    @Test
    fun signInTakesOnlyTheRightPassword() = runTest {
        signedUp(mail("bob"))
        signOut(Unit)
        assertTrue(signIn(SignIn(mail("bob"), "wrong-pass")) is UseCaseResult.Failed)
        assertEquals(ok, signIn(SignIn(mail("bob"), "password1")))
    }

    @Test
    fun resetPasswordThenSignInWithTheNewOne() = runTest {
        signedUp(mail("cat"))
        signOut(Unit)
        assertEquals(ok, forgot(ForgotPassword(mail("cat"))))
        // Empty password fields give both errors in this order.
        assertEquals(UseCaseResult.Failed(listOf(ResetPasswordError.PasswordEmpty, ResetPasswordError.ConfirmPasswordEmpty)), reset(ResetPassword("", "", "1")))
        assertEquals(ok, reset(ResetPassword("password2", "password2", code(mail("cat")))))
        assertTrue(signIn(SignIn(mail("cat"), "password1")) is UseCaseResult.Failed)
        assertEquals(ok, signIn(SignIn(mail("cat"), "password2")))
    }

    @Test
    fun updateEmailThenConfirmIt() = runTest {
        signedUp(mail("dan"))
        // The change must be confirmed with the code sent to the new address before the status is
        // expected to show it.
        assertEquals(ok, updateEmail(UpdateEmail(mail("dan2"))))
        assertEquals(ok, confirmEmail(UpdateEmailValidation(mail("dan2"), code(mail("dan2")))))
        assertEquals(mail("dan2"), user().email)
    }

    @Test
    fun deleteAccountRemovesTheUserAndSignsOut() = runTest {
        signedUp(mail("eve"))
        // After deletion the status call fails outright rather than answering with a logged-out
        // user, and signing in with the old password fails.
        assertEquals(UseCaseResult.Succeed(Unit), delete(Unit))
        assertTrue(status(Unit) is UseCaseResult.Failed)
        assertTrue(signIn(SignIn(mail("eve"), "password1")) is UseCaseResult.Failed)
    }
}
