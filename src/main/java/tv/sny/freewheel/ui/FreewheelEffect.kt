/*
 * Connects a Freewheel ad context to a Compose screen. While a non-null context is in composition,
 * it binds the context to the hosting activity and registers listeners for slot, ad, error and
 * skip events. Each of these listeners, apart from the content pause and resume ones, forwards its
 * event to the caller as a FreewheelEvent. The effect is keyed on the context id and the activity,
 * so a change in either removes the listeners it added and registers a fresh set. requireActivity
 * walks the Context wrapper chain to find the AppCompatActivity.
 */
package tv.sny.freewheel.ui

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

import io.github.aakira.napier.Napier

import tv.freewheel.ad.AdInstance
import tv.freewheel.ad.interfaces.IEventListener
import tv.sny.freewheel.data.AdInfo
import tv.sny.freewheel.wrap.FreewheelContext

/**
 * With a null context nothing is registered and the callback is never called. The callback used is
 * the one captured when the effect last started, and a new lambda alone does not restart it.
 */
@Composable
fun FreewheelEffect(
    context: FreewheelContext? = null,
    listener: (FreewheelEvent) -> Unit
) {
    // This runs even when context is null, so a composition not hosted in an AppCompatActivity
    // throws here.
    val activity: AppCompatActivity = LocalContext.current.requireActivity()
    context?.run {
        DisposableEffect(id, activity) {
            // Each listener added here is kept, so onDispose removes these alone and the context
            // stays usable when the effect registers again.
            val addedListeners = mutableListOf<Pair<String, IEventListener>>()
            // Inside this block, calls go to the wrapped context.context object, while the
            // FreewheelContext parameter stays reachable as context.
            context.context.run {
                // Every registration goes through this helper, so each one is recorded and can be
                // undone on dispose.
                fun addListener(type: String, listener: IEventListener) {
                    addEventListener(type, listener)
                    addedListeners += type to listener
                }
                setActivity(activity)

                addListener(this.constants.EVENT_SLOT_STARTED()) {
                    Napier.d("EVENT_SLOT_STARTED: $it", tag = "Freewheel")
                    listener(FreewheelEvent.OnAdStart)
                }

                addListener(this.constants.EVENT_SLOT_ENDED()) {
                    Napier.d("EVENT_SLOT_ENDED: $it", tag = "Freewheel")
                    listener(FreewheelEvent.OnAdEnd)
                }

                // Content pause and resume requests are only logged and are not forwarded to the
                // callback.
                addListener(this.constants.EVENT_REQUEST_CONTENT_VIDEO_PAUSE()) {
                    Napier.d("EVENT_REQUEST_CONTENT_VIDEO_PAUSE: $it", tag = "Freewheel")
                }

                addListener(this.constants.EVENT_REQUEST_CONTENT_VIDEO_RESUME()) {
                    Napier.d("EVENT_REQUEST_CONTENT_VIDEO_RESUME: $it", tag = "Freewheel")
                }

                // If "adInstance" is missing or is not an AdInstance, the builder is built with no
                // fields set. Width and height fall back to 0 when the renderer has no ad view. A
                // non-String "customId" throws ClassCastException.
                addListener(this.constants.EVENT_AD_LOADED()) {
                    val adInfo = AdInfo.Builder().apply {
                        (it.data["adInstance"] as? AdInstance)?.let { adInstance ->
                            id = adInstance.ad.adId
                            duration = adInstance.duration
                            isSkipped = adInstance.isSkipped
                            externalAdId = adInstance.externalAdId
                            externalAdId = adInstance.externalAdId
                            width = adInstance.renderer.adView?.width ?: 0
                            height = adInstance.renderer.adView?.height ?: 0
                            adUnit = adInstance.soAdUnit
                            creativeId = adInstance.creative.creativeId
                            adManagerVersion = adInstance.ad.adContext.version
                            url = adInstance.ad.adContext.serverUrl
                            adManagerName = "freewheel"
                            slotType = it.data["customId"] as String?
                        }
                    }.build()
                    Napier.d("EVENT_AD_LOADED, $adInfo", tag = "Freewheel")
                    listener(FreewheelEvent.OnAdLoaded(adInfo))
                }

                addListener(this.constants.EVENT_AD_PROGRESS()) {
                    Napier.d("EVENT_AD_PROGRESS: $it", tag = "Freewheel")
                    listener(FreewheelEvent.OnAdProgress)
                }

                addListener(this.constants.EVENT_AD_RESUME()) {
                    Napier.d("EVENT_AD_RESUME: $it", tag = "Freewheel")
                    listener(FreewheelEvent.OnAdResumed)
                }

                addListener(this.constants.EVENT_AD_PAUSE()) {
                    Napier.d("EVENT_AD_PAUSE: $it", tag = "Freewheel")
                    listener(FreewheelEvent.OnAdPaused)
                }

                addListener(this.constants.EVENT_AD_BUFFERING_START()) {
                    Napier.d("EVENT_AD_BUFFERING_START: $it", tag = "Freewheel")
                    listener(FreewheelEvent.OnAdBuffering)
                }

                // The message prefers errorInfo, then errorModule, then an empty string, so data
                // holding only errorModule "X" yields "X".
                addListener(this.constants.EVENT_ERROR()) {
                    val error =
                        it.data["errorInfo"]?.toString() ?: it.data["errorModule"]?.toString() ?: ""
                    Napier.d("EVENT_ERROR: $error", tag = "Freewheel")
                    listener(FreewheelEvent.OnAdError(error))
                }

                addListener(this.constants.EVENT_AD_SKIPPED_BY_USER()) {
                    Napier.d("EVENT_AD_SKIPPED_BY_USER: $it", tag = "Freewheel")
                    listener(FreewheelEvent.OnAdSkipped)
                }

                // This is sent once each time the effect starts, after all listeners are
                // registered, so any ad event that follows already reaches a listener.
                listener(FreewheelEvent.OnAdContextReady(context))

                onDispose {
                    Napier.d("Removing ad context listeners", tag = "Freewheel")
                    // Only the recorded pairs are removed, using the same listener instances that
                    // were added.
                    addedListeners.forEach { (type, listener) -> removeEventListener(type, listener) }
                }
            }
        }
    }
}

/**
 * A wrapper such as a theme wrapper around the activity unwraps through baseContext to the
 * activity. Reaching a context that is neither an AppCompatActivity nor a ContextWrapper throws
 * IllegalStateException.
 */
fun Context.requireActivity(): AppCompatActivity {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.requireActivity()
        else -> throw IllegalStateException("No activity found")
    }
}
