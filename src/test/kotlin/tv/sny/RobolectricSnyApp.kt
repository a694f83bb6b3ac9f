package tv.sny

import com.google.firebase.FirebaseApp

/**
 * SnyApp started as a device starts it: the platform creates the manifest's content providers
 * (FirebaseInitProvider starts FirebaseApp) before Application.onCreate, which Robolectric doesn't.
 */
class RobolectricSnyApp : SnyApp() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
