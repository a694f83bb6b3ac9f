package tv.sny

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.core.os.HandlerCompat
import androidx.media2.session.MediaSession
import com.adobe.adobepass.accessenabler.api.AccessEnablerContext
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.google.firebase.FirebaseApp
import com.google.firebase.sessions.SessionLifecycleService
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * SnyApp started as a device starts it: the platform creates the manifest's content providers
 * (FirebaseInitProvider starts FirebaseApp) before Application.onCreate, which Robolectric doesn't,
 * and binding a service hands over the binder its onBind returns (Robolectric hands null).
 * Each test is a new process on a device, while Robolectric keeps one JVM's statics: the settings
 * DataStore, media2's session registry and Compose's main-thread dispatcher start anew here, as in
 * a new process.
 */
class RobolectricSnyApp : SnyApp() {
    override fun onCreate() {
        newProcess()
        val sessionService = Intent(this, SessionLifecycleService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindService(
            ComponentName(this, SessionLifecycleService::class.java),
            Robolectric.buildService(SessionLifecycleService::class.java, sessionService).create().get().onBind(sessionService),
        )
        FirebaseApp.initializeApp(this)
        super.onCreate()
        // A crash ends the process on a device; here it fails the running test (Driver.step throws
        // it) instead of ending the test JVM through Crashlytics' handler.
        crash = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace(); crash = e }
    }

    private fun newProcess() {
        // Frames come every 50 ms of the looper's clock, as a display's would, so endless
        // animations don't keep the looper busy at one instant.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(50))
        fun field(o: Any, name: String) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }
        val settings = Class.forName("tv.sny.core.datastore.DataStoreManagerImplKt")
            .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        field(settings, "INSTANCE").set(settings, null)
        (MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        // Robolectric drops the frame and dispatch the dispatcher had asked for of the last test's
        // Choreographer and looper, so it would wait for them forever.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        field(main, "choreographer").set(main, Choreographer.getInstance())
        field(main.frameClock, "choreographer").set(main.frameClock, Choreographer.getInstance())
        field(main, "handler").set(main, HandlerCompat.createAsync(Looper.getMainLooper()))
        field(main, "scheduledTrampolineDispatch").set(main, false)
        field(main, "scheduledFrameDispatch").set(main, false)
        newInstall()
    }

    companion object {
        @Volatile
        var crash: Throwable? = null

        /** The sign-ins a device keeps (the stand-ins hold them in the JVM) are gone on a new install. */
        fun newInstall() {
            AccessEnablerContext.getAccessEnablerStorageManager().apply {
                currentMvpdId = null
                javaClass.getDeclaredField("authnToken").apply { isAccessible = true }.set(this, null)
            }
            AWSCognitoAuthPlugin::class.java.getDeclaredField("signedIn").apply { isAccessible = true }.set(null, null)
        }
    }
}
