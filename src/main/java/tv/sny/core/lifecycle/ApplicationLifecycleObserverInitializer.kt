/*
 * Initialization step that subscribes the shared observer to process-wide foreground and
 * background lifecycle events.
 */
package tv.sny.core.lifecycle

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import tv.sny.core.init.Initializable

class ApplicationLifecycleObserverInitializer(
    private val observer: SnyApplicationLifecycleObserver
) : Initializable {

    override fun init(application: Application) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }
}
