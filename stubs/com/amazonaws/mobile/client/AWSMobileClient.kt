// Stands in for the AWS Mobile Client (com.amazonaws:aws-android-sdk-mobile-client), the escape hatch of
// the Cognito plugin stand-in: deleteUser removes the signed-in user from the stand-in's users.
package com.amazonaws.mobile.client

import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin

class AWSMobileClient internal constructor(private val plugin: AWSCognitoAuthPlugin) {
    fun deleteUser(callback: Callback<Void>) {
        plugin.deleteUser({ callback.onResult(null) }, { callback.onError(it) })
    }
}
