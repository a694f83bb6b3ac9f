// Stands in for Amplify's Cognito auth plugin (com.amplifyframework:aws-auth-cognito; its user pool
// can't be had here): a plain sign-in kept in this process. Users are kept by email with their
// attributes (sub, email, email_verified, given_name, family_name), password and confirmed flag, with
// the signed-in user and the confirmation codes it sends: lastCode(address) reads the last code sent
// to an address, as a mailbox would. Failures are the AuthException subclasses Cognito answers with.
package com.amplifyframework.auth.cognito

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.amazonaws.mobile.client.AWSMobileClient
import com.amplifyframework.auth.AuthCodeDeliveryDetails
import com.amplifyframework.auth.AuthDevice
import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthPlugin
import com.amplifyframework.auth.AuthProvider
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUser
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.*
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.auth.result.step.*
import com.amplifyframework.core.Action
import com.amplifyframework.core.Consumer
import java.security.SecureRandom
import java.util.UUID
import org.json.JSONObject

class AWSCognitoAuthPlugin : AuthPlugin<AWSMobileClient>() {

    private class Account(val attributes: MutableMap<String, String>, var password: String) {
        var confirmed = false
        var pendingEmail: String? = null
        var wrongCodes = 0
        val email get() = attributes.getValue("email")
    }

    companion object {
        private const val MIN_PASSWORD_LENGTH = 8
        private const val MAX_WRONG_CODES = 5
        private val random = SecureRandom()
        private val users = mutableMapOf<String, Account>()
        private val mailbox = mutableMapOf<String, String>()
        private var signedIn: Account? = null
        private var resetting: Account? = null

        /** The last confirmation code sent to [email], or null if none was. */
        @JvmStatic
        fun lastCode(email: String): String? = synchronized(users) { mailbox[email] }
    }

    private val escapeHatch = AWSMobileClient(this)

    override fun getPluginKey() = "awsCognitoAuthPlugin"
    /**
     * A fixed string in place of the library's version.
     */
    override fun getVersion() = "stand-in"
    override fun getEscapeHatch() = escapeHatch
    /**
     * Both arguments are ignored, unlike the library's plugin, which builds its user pool client
     * from this configuration. Users, codes and the signed-in user stay only in this process's
     * memory, so a restart loses them, while the library keeps the session on the device.
     */
    override fun configure(pluginConfiguration: JSONObject, context: Context) {}

    private fun send(address: String, account: Account): AuthCodeDeliveryDetails {
        mailbox[address] = "%06d".format(random.nextInt(1_000_000))
        account.wrongCodes = 0
        return AuthCodeDeliveryDetails(address, AuthCodeDeliveryDetails.DeliveryMedium.EMAIL)
    }

    private fun checkCode(address: String, account: Account, code: String) {
        if (account.wrongCodes >= MAX_WRONG_CODES) throw AuthException.LimitExceededException(null)
        if (mailbox[address] != code) {
            account.wrongCodes++
            throw AuthException.CodeMismatchException(null)
        }
        mailbox.remove(address)
    }

    private fun checkPassword(password: String) {
        if (password.length < MIN_PASSWORD_LENGTH) throw AuthException.InvalidPasswordException(null)
    }

    private fun user(username: String) = users[username] ?: throw AuthException.UserNotFoundException(null)
    private fun current() = signedIn ?: throw AuthException.SignedOutException()

    // Runs one call on the users, answering onError with the AuthException it throws.
    private fun <T : Any> answer(onSuccess: Consumer<T>, onError: Consumer<AuthException>, block: () -> T) {
        val result = try {
            synchronized(users) { block() }
        } catch (e: AuthException) {
            return onError.accept(e)
        }
        onSuccess.accept(result)
    }

    private fun done(onSuccess: Action) = Consumer<Unit> { onSuccess.call() }

    override fun signUp(username: String, password: String, options: AuthSignUpOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            if (username in users) throw AuthException.UsernameExistsException(null)
            checkPassword(password)
            val attributes = options.userAttributes.associate { it.key.keyString to it.value }.toMutableMap()
            attributes += mapOf("sub" to UUID.randomUUID().toString(), "email" to username, "email_verified" to "false")
            val account = Account(attributes, password).also { users[username] = it }
            AuthSignUpResult(false, AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, emptyMap(), send(username, account)), AuthUser(attributes.getValue("sub"), username))
        }

    override fun confirmSignUp(username: String, confirmationCode: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            val account = user(username)
            checkCode(username, account, confirmationCode)
            account.confirmed = true
            account.attributes["email_verified"] = "true"
            AuthSignUpResult(true, AuthNextSignUpStep(AuthSignUpStep.DONE, emptyMap(), null), AuthUser(account.attributes.getValue("sub"), username))
        }

    override fun resendSignUpCode(username: String, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            val account = user(username)
            AuthSignUpResult(false, AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, emptyMap(), send(username, account)), AuthUser(account.attributes.getValue("sub"), username))
        }

    override fun signIn(username: String?, password: String?, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            val account = user(username.orEmpty())
            if (account.password != password) throw AuthException.NotAuthorizedException(null)
            if (!account.confirmed) throw AuthException.UserNotConfirmedException(null)
            signedIn = account
            AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, emptyMap(), null))
        }

    override fun resetPassword(username: String, onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            val account = user(username).also { resetting = it }
            AuthResetPasswordResult(false, AuthNextResetPasswordStep(AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, emptyMap(), send(username, account)))
        }

    override fun confirmResetPassword(newPassword: String, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) =
        answer(done(onSuccess), onError) {
            val account = resetting ?: throw AuthException("No password reset was asked for", "Call resetPassword first")
            checkCode(account.email, account, confirmationCode)
            checkPassword(newPassword)
            account.password = newPassword
            resetting = null
        }

    override fun fetchUserAttributes(onSuccess: Consumer<List<AuthUserAttribute>>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            current().attributes.map { (key, value) -> AuthUserAttribute(AuthUserAttributeKey.custom(key), value) }
        }

    override fun updateUserAttribute(attribute: AuthUserAttribute, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) =
        answer(onSuccess, onError) {
            val account = current()
            if (attribute.key.keyString == "email") {
                // The email changes once the code sent to the new address is confirmed.
                account.pendingEmail = attribute.value
                AuthUpdateAttributeResult(false, AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.CONFIRM_ATTRIBUTE_WITH_CODE, emptyMap(), send(attribute.value, account)))
            } else {
                account.attributes[attribute.key.keyString] = attribute.value
                AuthUpdateAttributeResult(true, AuthNextUpdateAttributeStep(AuthUpdateAttributeStep.DONE, emptyMap(), null))
            }
        }

    override fun confirmUserAttribute(attributeKey: AuthUserAttributeKey, confirmationCode: String, onSuccess: Action, onError: Consumer<AuthException>) =
        answer(done(onSuccess), onError) {
            val account = current()
            val email = account.pendingEmail
            if (attributeKey.keyString != "email" || email == null) throw AuthException("No attribute update is waiting for a code", "Update the attribute first")
            checkCode(email, account, confirmationCode)
            if (email in users) throw AuthException.AliasExistsException(null)
            users.remove(account.email)
            users[email] = account
            account.attributes += mapOf("email" to email, "email_verified" to "true")
            account.pendingEmail = null
        }

    override fun getCurrentUser(): AuthUser? = synchronized(users) { signedIn?.let { AuthUser(it.attributes.getValue("sub"), it.email) } }

    override fun signOut(onSuccess: Action, onError: Consumer<AuthException>) =
        answer(done(onSuccess), onError) { signedIn = null }

    override fun deleteUser(onSuccess: Action, onError: Consumer<AuthException>) =
        answer(done(onSuccess), onError) {
            users.remove(current().email)
            signedIn = null
        }

    // Calls with options take the plain path; the rest are not used by the app and say so.
    private fun unsupported(onError: Consumer<AuthException>) = onError.accept(AuthException("Not offered by the sign-in stand-in", "Use the calls the app makes"))
    override fun confirmSignUp(username: String, confirmationCode: String, options: AuthConfirmSignUpOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = confirmSignUp(username, confirmationCode, onSuccess, onError)
    override fun resendSignUpCode(username: String, options: AuthResendSignUpCodeOptions, onSuccess: Consumer<AuthSignUpResult>, onError: Consumer<AuthException>) = resendSignUpCode(username, onSuccess, onError)
    override fun signIn(username: String?, password: String?, options: AuthSignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = signIn(username, password, onSuccess, onError)
    override fun resetPassword(username: String, options: AuthResetPasswordOptions, onSuccess: Consumer<AuthResetPasswordResult>, onError: Consumer<AuthException>) = resetPassword(username, onSuccess, onError)
    override fun confirmResetPassword(newPassword: String, confirmationCode: String, options: AuthConfirmResetPasswordOptions, onSuccess: Action, onError: Consumer<AuthException>) = confirmResetPassword(newPassword, confirmationCode, onSuccess, onError)
    override fun updateUserAttribute(attribute: AuthUserAttribute, options: AuthUpdateUserAttributeOptions, onSuccess: Consumer<AuthUpdateAttributeResult>, onError: Consumer<AuthException>) = updateUserAttribute(attribute, onSuccess, onError)
    override fun signOut(options: AuthSignOutOptions, onSuccess: Action, onError: Consumer<AuthException>) = signOut(onSuccess, onError)
    /**
     * Each of these answers onError at once, where the library would do the work: confirmSignIn
     * finishes a sign-in challenge, the web UI calls open the hosted sign-in page,
     * fetchAuthSession gives the session with its tokens and credentials, and the device, password
     * and multi-attribute calls go to the user pool.
     */
    override fun confirmSignIn(confirmationCode: String, options: AuthConfirmSignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun confirmSignIn(confirmationCode: String, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun signInWithSocialWebUI(provider: AuthProvider, callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun signInWithWebUI(callingActivity: Activity, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun signInWithWebUI(callingActivity: Activity, options: AuthWebUISignInOptions, onSuccess: Consumer<AuthSignInResult>, onError: Consumer<AuthException>) = unsupported(onError)
    /**
     * An empty body here, while the library completes a web UI sign-in from the redirect intent it
     * is handed.
     */
    override fun handleWebUISignInResponse(intent: Intent?) {}
    override fun fetchAuthSession(onSuccess: Consumer<AuthSession>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun rememberDevice(onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun forgetDevice(onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun forgetDevice(device: AuthDevice, onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun fetchDevices(onSuccess: Consumer<List<AuthDevice>>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun updatePassword(oldPassword: String, newPassword: String, onSuccess: Action, onError: Consumer<AuthException>) = unsupported(onError)
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, options: AuthUpdateUserAttributesOptions, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun updateUserAttributes(attributes: List<AuthUserAttribute>, onSuccess: Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, options: AuthResendUserAttributeConfirmationCodeOptions, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = unsupported(onError)
    override fun resendUserAttributeConfirmationCode(attributeKey: AuthUserAttributeKey, onSuccess: Consumer<AuthCodeDeliveryDetails>, onError: Consumer<AuthException>) = unsupported(onError)
}
