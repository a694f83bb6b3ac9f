/*
 * Registers Amplify setup as an app Initializable and provides the singleton AuthManager created
 * by AmplifyAuthManagerFactory.
 */
package tv.sny.core.di.data

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import tv.sny.core.info.AppInfo
import tv.sny.core.init.Initializable
import tv.sny.data.amplify.AmplifyInitializer
import tv.sny.data.amplify.auth.AmplifyAuthManagerFactory
import tv.sny.data.auth.AuthManager

@Module
@InstallIn(SingletonComponent::class)
object AmplifyModule {

    @IntoSet
    @Provides
    fun providesAmplifyInitializable(appInfo: AppInfo): Initializable {
        // The lambda calls AmplifyInitializer with the app it receives, passing along the debug
        // flag from AppInfo.
        return Initializable { app ->
            AmplifyInitializer.init(app, appInfo.isDebug)
        }
    }

    @Singleton
    @Provides
    fun providesAuthManager(): AuthManager = AmplifyAuthManagerFactory.create()
}
