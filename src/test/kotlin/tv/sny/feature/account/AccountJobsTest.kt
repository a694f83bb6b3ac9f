package tv.sny.feature.account

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.kotlin.core.Amplify
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.sny.Driver
import tv.sny.feature.main.MainActivity
import tv.sny.stubs.api.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private val api = ApiStandIn().start()
    private val email = "user-${System.nanoTime()}@sny.test"

    @After
    fun stop() = api.stop()

    @Test
    fun signUpAndConfirm() {
        val app = start()
        app.click("ACCOUNT")
        app.press("SIGN IN")
        app.click("SIGN UP")
        app.type("First name", "Ada")
        app.type("Last name", "Lovelace")
        app.type("Enter your email", email)
        app.type("Enter your password", "Secret-123")
        // The mismatched re-entry makes CONTINUE show the mismatch error. retype then corrects the
        // field that is already filled.
        app.type("Re-enter your password", "Secret-321")
        app.click("CONTINUE")
        app.await("Passwords do not match")
        app.retype("RE-ENTER PASSWORD", "Secret-123")
        app.click("CONTINUE")
        app.type("Enter the activation code", "12345") // five digits: never the six sent
        app.click("FINISH")
        app.await("Verify your activation code")
        app.retype("ACTIVATION CODE", AWSCognitoAuthPlugin.lastCode(email)!!)
        app.click("FINISH") // signed in, the app goes on to Account
        app.await("ADA LOVELACE")
        app.await(email)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone tall enough for the sign-in screen's link below its buttons (it doesn't scroll)
    fun forgotAndResetPasswordThenSignIn() {
        val app = start()
        // The user is made directly and left signed out, so the screens only have to sign in.
        user("Secret-123")
        app.click("ACCOUNT")
        app.press("SIGN IN")
        app.type("Enter your email", email)
        app.await("SIGN UP") // shown once the screen has read the onboarding flag; it moves the link below down
        app.touch("Forgot password?")
        app.click("SEND CODE")
        app.type("Enter the security code", AWSCognitoAuthPlugin.lastCode(email)!!)
        app.type("Enter your password", "Newer-456")
        app.type("Re-enter your password", "Newer-456")
        app.click("RESET PASSWORD")
        // After the reset the app is back on the sign-in screen, and the new password is used.
        app.type("Enter your email", email)
        app.type("Enter your password", "Newer-456")
        app.press("SIGN IN")
        app.awaitGone("Forgot password?") // signed in, the sign-in screen closes
        app.click("ACCOUNT")
        // The given and family names that user() sets as sign-up attributes are shown in capitals.
        app.await("GRACE HOPPER")
        app.await(email)
    }

    @Test
    fun signInWrongThenRight() {
        val app = start()
        user("Secret-123")
        app.click("ACCOUNT")
        app.press("SIGN IN")
        app.type("Enter your email", email)
        app.type("Enter your password", "Wrong-123")
        app.press("SIGN IN")
        // Only the password field is retyped; the email typed before is not retyped.
        app.await("Incorrect email or password")
        app.retype("PASSWORD", "Secret-123")
        app.press("SIGN IN")
        app.awaitGone("Forgot password?") // signed in, the sign-in screen closes
        app.click("ACCOUNT")
        app.await("GRACE HOPPER")
        app.await(email)
    }

    @Test
    fun accountShowsUserAndSignsOut() {
        val app = start()
        // Signed in directly through Amplify, so the account screen shows the user without going
        // through the sign-in screens.
        user("Secret-123", signIn = true)
        app.click("ACCOUNT")
        app.await("GRACE HOPPER")
        app.await(email)
        app.click("SIGN OUT")
        app.awaitGone(email)
        app.await("SIGN IN")
    }

    @Test
    fun updateEmail() {
        val app = start()
        user("Secret-123", signIn = true)
        val newEmail = "new-$email"
        app.click("ACCOUNT")
        app.press("Update email")
        app.type("Enter your new email", newEmail)
        app.press("UPDATE EMAIL")
        // The code sent to the new address confirms the change.
        app.type("Enter the security code", AWSCognitoAuthPlugin.lastCode(newEmail)!!)
        app.click("FINISH")
        app.await(newEmail)
    }

    @Test
    fun deleteAccount() {
        val app = start()
        user("Secret-123", signIn = true)
        app.click("ACCOUNT")
        app.click("Delete account")
        // Cancelling the dialog must leave the account and its email in place.
        app.click("Cancel")
        app.awaitGone("Delete account?")
        app.await(email)
        app.click("Delete account")
        app.click("Delete")
        app.awaitGone(email)
        app.await("SIGN IN")
        // Signing in again directly through Amplify must fail once the account is deleted.
        // runCatching turns the thrown error into a failed result.
        assertFalse(runCatching { runBlocking { Amplify.Auth.signIn(email, "Secret-123") } }.isSuccess)
    }

    /** The app from its start, past onboarding, signed out. */
    private fun start(): Driver<MainActivity> {
        // Signs out first, so no session from an earlier test carries into the launch.
        runBlocking { Amplify.Auth.signOut() }
        val app = Driver.launch(MainActivity::class.java)
        app.skipOnboarding()
        // Waits for the main screen's WATCH label before the test acts.
        app.await("WATCH")
        return app
    }

    /** A confirmed user made through the sign-in stand-in, as the app's sign-up would. */
    private fun user(password: String, signIn: Boolean = false) = runBlocking {
        // The given and family names are set as user attributes; these are what the account screen
        // shows.
        val names = listOf(AuthUserAttribute(AuthUserAttributeKey.givenName(), "Grace"), AuthUserAttribute(AuthUserAttributeKey.familyName(), "Hopper"))
        Amplify.Auth.signUp(email, password, AuthSignUpOptions.builder().userAttributes(names).build())
        // Confirming with the last code sent makes the user ready for sign-in.
        Amplify.Auth.confirmSignUp(email, AWSCognitoAuthPlugin.lastCode(email)!!)
        if (signIn) Amplify.Auth.signIn(email, password)
    }

    /** Types [value] into the first field after [label] on screen, filled or not. */
    private fun Driver<*>.retype(label: String, value: String) {
        // Finds the label node and climbs to the root. It then lists every node in the order all
        // gives, drops those before the label and takes the first one that accepts SetText.
        val node = await(label) as SemanticsNode
        val field = all(generateSequence(node) { it.parent }.last()).dropWhile { it.id != node.id }
            .first { SemanticsActions.SetText in it.config }
        // Calls SetText directly, which replaces any text already in the field, then steps the app
        // so the change is applied.
        field.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        step()
    }

    /** Clicks the last clickable [text]: a screen's button, not the top bar's title of the same name. */
    private fun Driver<*>.press(text: String) {
        // Collects the nodes under the root whose Text contains exactly this string and maps each
        // to itself or its nearest clickable ancestor. It then clicks the last one, which relies
        // on screen buttons coming after the top bar in the order all returns.
        val shown = all(generateSequence(await(text) as SemanticsNode) { it.parent }.last())
            .filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        shown.mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            .last().config[SemanticsActions.OnClick].action!!()
        step()
    }
}
