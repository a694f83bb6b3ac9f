/*
 * Registers the Cognito auth plugin with Amplify and then configures Amplify from the app's
 * context, enabling the dev menu only when isDebug is true.
 */
package tv.sny.data.amplify

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.AmplifyConfiguration
import io.github.aakira.napier.Napier

object AmplifyInitializer {
    fun init(context: Context, isDebug: Boolean = false) {
        try {
            // The plugin is added before configure so that the configuration covers it.
            Amplify.addPlugin(AWSCognitoAuthPlugin())
            val configuration = AmplifyConfiguration.builder(context)
                .devMenuEnabled(isDebug)
                .build()

            Amplify.configure(configuration, context)
        } catch (exception: AmplifyException) {
            // Failures are only logged, and init returns normally either way.
            Napier.e("Unable to initialize Amplify", exception)
        }
    }
}
