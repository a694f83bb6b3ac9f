/*
 * Turns watch-screen intents into navigation: an OpenVideo intent navigates to the video
 * destination built from its id and title, and any other intent is ignored.
 */
package tv.sny.feature.watch.middlewares

import tv.sny.feature.watch.viewmodel.WatchReduceAction
import tv.sny.feature.watch.viewmodel.WatchViewIntent
import tv.sny.feature.watch.viewmodel.WatchViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.WatchNavigation

class WatchNavigationMiddleware(
    private val navigation: NavigationManager
) : Middleware<WatchViewState, WatchViewIntent, WatchReduceAction> {

    override suspend fun process(
        intent: WatchViewIntent,
        currentState: () -> WatchViewState,
        dispatch: suspend (WatchReduceAction) -> Unit
    ) {
        // Neither currentState nor dispatch is used, so this middleware never changes state and
        // only performs navigation.
        when (intent) {
            is WatchViewIntent.OpenVideo -> {
                navigation.navigate(WatchNavigation.video.withId(intent.videoId, intent.videoTitle))
            }
            else -> { /* no-op */ }
        }
    }
}
