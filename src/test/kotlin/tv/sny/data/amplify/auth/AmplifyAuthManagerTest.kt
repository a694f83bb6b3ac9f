package tv.sny.data.amplify.auth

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
import tv.sny.data.amplify.AmplifyInitializer
import tv.sny.data.auth.AuthLogInStatus
import tv.sny.data.auth.ConfirmResetPasswordStatus
import tv.sny.data.auth.ConfirmSignUpStatus
import tv.sny.data.auth.ConfirmUpdateEmailStatus
import tv.sny.data.auth.DeleteAccountStatus
import tv.sny.data.auth.UserAuthStatus
import tv.sny.data.auth.models.User

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmplifyAuthManagerTest {
    private val auth = AmplifyAuthManager()

    @Before
    fun setUp() = AmplifyInitializer.init(ApplicationProvider.getApplicationContext())

    private suspend fun signedUp(email: String, password: String = "password1") {
        auth.signUp(User(email, password, "Ann", "Lee"))
        auth.confirmSignUp(email, password, AWSCognitoAuthPlugin.lastCode(email)!!)
    }

    private suspend fun loggedIn() = auth.getUserAuthStatus().getOrThrow() as UserAuthStatus.LoggedIn

    @Test
    fun signUpConfirmsWithTheRightCodeAndSignsIn() = runTest {
        val email = "ann@example.com"
        auth.signUp(User(email, "password1", "Ann", "Lee"))
        assertTrue(auth.confirmSignUp(email, "password1", "x").getOrThrow() is ConfirmSignUpStatus.UnauthenticatedError)
        assertEquals(ConfirmSignUpStatus.ConfirmedSignedUp, auth.confirmSignUp(email, "password1", AWSCognitoAuthPlugin.lastCode(email)!!).getOrThrow())
        assertEquals(UserAuthStatus.LoggedIn(loggedIn().sub, true, "Ann", "Lee", email), loggedIn())
    }

    @Test
    fun signInChecksThePassword() = runTest {
        signedUp("bob@example.com")
        auth.signOut()
        assertTrue(auth.signIn("bob@example.com", "wrong-pass").getOrThrow() is AuthLogInStatus.UnauthenticatedError)
        assertEquals(AuthLogInStatus.SignedIn, auth.signIn("bob@example.com", "password1").getOrThrow())
    }

    @Test
    fun resetPasswordThenSignInWithTheNewOne() = runTest {
        signedUp("cat@example.com")
        auth.signOut()
        auth.resetPassword("cat@example.com")
        assertEquals(ConfirmResetPasswordStatus.SecurityCodeError, auth.confirmResetPassword("password2", "x").getOrThrow())
        assertEquals(ConfirmResetPasswordStatus.Success, auth.confirmResetPassword("password2", AWSCognitoAuthPlugin.lastCode("cat@example.com")!!).getOrThrow())
        assertTrue(auth.signIn("cat@example.com", "password1").getOrThrow() is AuthLogInStatus.UnauthenticatedError)
        assertEquals(AuthLogInStatus.SignedIn, auth.signIn("cat@example.com", "password2").getOrThrow())
    }

    @Test
    fun updateEmailThenConfirm() = runTest {
        signedUp("dan@example.com")
        auth.updateEmail("dan2@example.com")
        assertEquals("dan@example.com", loggedIn().email)
        assertEquals(ConfirmUpdateEmailStatus.Success, auth.confirmUpdateEmail("dan2@example.com", AWSCognitoAuthPlugin.lastCode("dan2@example.com")!!).getOrThrow())
        assertEquals("dan2@example.com", loggedIn().email)
    }

    @Test
    fun deleteAccountRemovesTheUser() = runTest {
        signedUp("eve@example.com")
        assertEquals(DeleteAccountStatus.Success, auth.deleteAccount().getOrThrow())
        assertTrue(auth.getUserAuthStatus().isFailure)
        assertTrue(auth.signIn("eve@example.com", "password1").getOrThrow() is AuthLogInStatus.UnauthenticatedError)
    }
}
