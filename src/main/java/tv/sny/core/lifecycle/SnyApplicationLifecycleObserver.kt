/*
 * Tracks whether the process has reached the foreground without being checked yet: process start
 * sets the flag and stop clears it.
 */
package tv.sny.core.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean
import tv.sny.data.config.lifecycle.ApplicationLifecycleObserver

class SnyApplicationLifecycleObserver :
    ApplicationLifecycleObserver,
    DefaultLifecycleObserver {

    private val isFirstTimeOnForeground = AtomicBoolean(false)

    override fun onStart(owner: LifecycleOwner) {
        isFirstTimeOnForeground.set(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        isFirstTimeOnForeground.set(false)
    }

    /**
     * Atomically reads and clears the flag, so only the first call after each start returns true.
     */
    override fun checkFirstTimeOnForeground(): Boolean =
        isFirstTimeOnForeground.compareAndSet(true, false)
}
