package tv.sny

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.os.HandlerCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionLifecycleService
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * SnyApp started as a device starts it: the platform creates the manifest's content providers
 * (FirebaseInitProvider starts FirebaseApp) before Application.onCreate, which Robolectric doesn't,
 * and binding a service hands over the binder its onBind returns (Robolectric hands null).
 * Each test is a new process on a device, while Robolectric keeps one JVM's statics: the settings
 * DataStore and Compose's main-thread dispatcher start anew here, as in a new process.
 */
class RobolectricSnyApp : SnyApp() {
    override fun onCreate() {
        newProcess()
        val sessions = Intent(this, SessionLifecycleService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, SessionLifecycleService::class.java),
            Robolectric.buildService(SessionLifecycleService::class.java, sessions).create().get().onBind(sessions),
        )
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    private fun newProcess() {
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
        val settings = Class.forName("tv.sny.core.datastore.DataStoreManagerImplKt")
            .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        field(settings, "INSTANCE").set(settings, null)
        // Robolectric drops the frame and dispatch the dispatcher had asked for of the last test's
        // Choreographer and looper, so it would wait for them forever.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        field(main, "choreographer").set(main, Choreographer.getInstance())
        field(main.frameClock, "choreographer").set(main.frameClock, Choreographer.getInstance())
        field(main, "handler").set(main, HandlerCompat.createAsync(Looper.getMainLooper()))
        field(main, "scheduledTrampolineDispatch").set(main, false)
        field(main, "scheduledFrameDispatch").set(main, false)
    }
}
