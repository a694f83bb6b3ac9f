/*
 * Turns Crashlytics collection on or off at app start, following the enableCrashlytics flag from
 * AppInfo.
 */
package tv.sny.core.crashlytics

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import tv.sny.core.info.AppInfo
import tv.sny.core.init.Initializable

internal class CrashlyticsInitializable(
    private val appInfo: AppInfo,
    private val crashlytics: FirebaseCrashlytics,
) : Initializable {
    override fun init(application: Application) {
        crashlytics.setCrashlyticsCollectionEnabled(appInfo.enableCrashlytics)
    }

}
