package tv.sny

import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * SnyApp started as a device starts it: the platform creates the manifest's content providers
 * (FirebaseInitProvider starts FirebaseApp) before Application.onCreate, which Robolectric doesn't,
 * and binding a service hands over the binder its onBind returns (Robolectric hands null).
 */
class RobolectricSnyApp : SnyApp() {
    override fun onCreate() {
        val sessions = Intent(this, SessionLifecycleService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, SessionLifecycleService::class.java),
            Robolectric.buildService(SessionLifecycleService::class.java, sessions).create().get().onBind(sessions),
        )
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
