/*
 * Turns player size intents into a stream URL carrying Freewheel parameters and dispatches it for
 * the reducer to store. The last width and height are remembered, so a repeated size returns early
 * without rebuilding the URL. The URL is built on the IO dispatcher.
 */
package tv.sny.feature.livevideo

import android.content.Context
import dispatch.core.DispatcherProvider
import kotlinx.coroutines.withContext
import tv.sny.freewheel.live.appendFreewheelParams
import tv.sny.mvi.Middleware

class LiveMiddleware(
    private val streamUrl: String,
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
    private val fwMvpdHash: String,
) : Middleware<LiveViewState, LiveViewIntent, LiveReduceAction> {

    /**
     * These start at 0, not null, so a first PlayerSized of 0 by 0 is skipped and no URL is
     * dispatched.
     */
    private var currentWidth: Int? = 0
    private var currentHeight: Int? = 0

    override suspend fun process(
        intent: LiveViewIntent,
        currentState: () -> LiveViewState,
        dispatch: suspend (LiveReduceAction) -> Unit
    ) {
        when (intent) {
            is LiveViewIntent.PlayerSized -> {
                // Skip if dimensions haven't changed
                if (currentWidth == intent.width && currentHeight == intent.height) return

                // These are stored before the URL is built, so if appendFreewheelParams throws,
                // the same size is not tried again.
                currentWidth = intent.width
                currentHeight = intent.height

                // Width and height go in as decimal strings; for example, 1280 by 720 becomes
                // "1280" and "720".
                val authorizedUrl = withContext(dispatcherProvider.io) {
                    streamUrl.appendFreewheelParams(
                        context,
                        intent.width.toString(),
                        intent.height.toString(),
                        fwMvpdHash,
                    )
                }
                dispatch(LiveReduceAction.AuthorizeStream(authorizedUrl))
            }
        }
    }
}
