/*
 * Factory whose create returns a new AmplifyAuthManager on every call.
 */
package tv.sny.data.amplify.auth

import tv.sny.data.auth.AuthManager

object AmplifyAuthManagerFactory : AuthManager.Factory {
    override fun create(): AuthManager = AmplifyAuthManager()
}
