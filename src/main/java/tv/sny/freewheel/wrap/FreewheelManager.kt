/*
 * Wraps an IAdManager to create ad contexts and start ad playback. requestAds builds or derives a
 * FreewheelContext and attaches the activity, layout and event listener to it. It then fetches the
 * ad slots on the IO dispatcher inside the caller's scope and plays the first preroll. The context
 * is returned at once, before that fetch finishes.
 */
package tv.sny.freewheel.wrap

import android.app.Activity
import android.widget.FrameLayout
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.freewheel.ad.interfaces.IAdManager
import tv.sny.freewheel.AdRequest
import tv.sny.freewheel.ui.FreewheelEvent

class FreewheelManager(private val adManager: IAdManager) {

    /**
     * With a parent, the new context is derived from the parent's underlying context; without one,
     * a fresh context is created.
     */
    fun createContext(freewheelContext: FreewheelContext? = null): FreewheelContext {
        return FreewheelContext(
            if (freewheelContext == null) {
                adManager.newContext()
            } else {
                adManager.newContextWithContext(freewheelContext.context)
            }
        )
    }

    fun requestAds(
        scope: CoroutineScope,
        fwContext: FreewheelContext?,
        activity: Activity,
        layout: FrameLayout,
        request: AdRequest,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
        listener: (FreewheelEvent) -> Unit = {},
    ): FreewheelContext {
        Napier.d("Creating new ad context for ads")
        val context = createContext(fwContext).apply {
            this.activity = activity
            this.layout = layout
            this.listener = listener
        }
        scope.launch {
            Napier.d(request.toString(), tag = "Freewheel")
            val adSlots = withContext(ioDispatcher) {
                context.fetchAdSlots(activity, request)
            }
            // Only the first preroll plays; an empty preroll list plays nothing.
            adSlots.prerolls.firstOrNull()?.play()
        }
        return context
    }
}
