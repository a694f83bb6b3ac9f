// Stands in for Amplify's Kotlin facade (com.amplifyframework:core-kotlin, not served): only the Auth
// calls the app makes, each handing on to the Java core's Amplify.Auth and suspending until its callback.
package com.amplifyframework.kotlin.core

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.AuthUserAttributeKey
import com.amplifyframework.auth.options.AuthSignUpOptions
import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.AuthSignUpResult
import com.amplifyframework.auth.result.AuthUpdateAttributeResult
import com.amplifyframework.core.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.amplifyframework.core.Amplify as CoreAmplify

object Amplify {
    object Auth {
        private suspend fun <T> call(block: (Consumer<T>, Consumer<AuthException>) -> Unit): T =
            suspendCoroutine { c -> block({ c.resume(it) }, { c.resumeWithException(it) }) }

        /**
         * core-kotlin's facade gives its options parameters default values. Here signUp needs its
         * options passed, and the other calls take no options at all.
         */
        suspend fun signUp(username: String, password: String, options: AuthSignUpOptions): AuthSignUpResult =
            call { ok, err -> CoreAmplify.Auth.signUp(username, password, options, ok, err) }

        suspend fun confirmSignUp(username: String, confirmationCode: String): AuthSignUpResult =
            call { ok, err -> CoreAmplify.Auth.confirmSignUp(username, confirmationCode, ok, err) }

        suspend fun resendSignUpCode(username: String): AuthSignUpResult =
            call { ok, err -> CoreAmplify.Auth.resendSignUpCode(username, ok, err) }

        suspend fun signIn(username: String, password: String): AuthSignInResult =
            call { ok, err -> CoreAmplify.Auth.signIn(username, password, ok, err) }

        suspend fun resetPassword(username: String): AuthResetPasswordResult =
            call { ok, err -> CoreAmplify.Auth.resetPassword(username, ok, err) }

        suspend fun confirmResetPassword(newPassword: String, confirmationCode: String): Unit =
            call { ok, err -> CoreAmplify.Auth.confirmResetPassword(newPassword, confirmationCode, { ok.accept(Unit) }, err) }

        suspend fun fetchUserAttributes(): List<AuthUserAttribute> =
            call { ok, err -> CoreAmplify.Auth.fetchUserAttributes(ok, err) }

        suspend fun updateUserAttribute(attribute: AuthUserAttribute): AuthUpdateAttributeResult =
            call { ok, err -> CoreAmplify.Auth.updateUserAttribute(attribute, ok, err) }

        suspend fun confirmUserAttribute(attributeKey: AuthUserAttributeKey, confirmationCode: String): Unit =
            call { ok, err -> CoreAmplify.Auth.confirmUserAttribute(attributeKey, confirmationCode, { ok.accept(Unit) }, err) }

        suspend fun signOut(): Unit =
            call { ok, err -> CoreAmplify.Auth.signOut({ ok.accept(Unit) }, err) }
    }
}
