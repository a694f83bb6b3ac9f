package tv.sny.feature.playlist.middleware

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import tv.sny.data.mvpd.MvpdAuthStatus
import tv.sny.data.mvpd.MvpdManager
import tv.sny.feature.playlist.PlaylistReduceAction
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.mvi.Middleware

/**
 * Turns MVPD sign-in state into reducer actions. It reacts only to CheckMvpdAuth and dispatches
 * nothing for any other intent.
 */
class AuthenticationMiddleware(
    private val mvpdManager: MvpdManager
) : Middleware<PlaylistViewState, PlaylistViewIntent, PlaylistReduceAction> {

    override suspend fun process(
        intent: PlaylistViewIntent,
        currentState: () -> PlaylistViewState,
        dispatch: suspend (PlaylistReduceAction) -> Unit
    ) {
        // The when lists every intent with no else branch, so a new intent fails to compile until
        // it is handled here.
        when (intent) {
            is PlaylistViewIntent.LoadPlaylist,
            is PlaylistViewIntent.AdContextInitialized,
            is PlaylistViewIntent.AdEnd,
            is PlaylistViewIntent.AdStart,
            is PlaylistViewIntent.AuthorizeStream,
            is PlaylistViewIntent.LoadSchedule,
            is PlaylistViewIntent.PlayerSized,
            is PlaylistViewIntent.TimelineLoaded,
            is PlaylistViewIntent.VideoPlaying,
            is PlaylistViewIntent.ViewVideo,
            is PlaylistViewIntent.ViewAllClick,
            is PlaylistViewIntent.DismissDialog -> Unit
            is PlaylistViewIntent.CheckMvpdAuth -> {
                // Keeps forwarding every auth status change until the caller is cancelled.
                mvpdManager.getAuthStatus().onEach {
                    // Any status other than SignedIn, whatever its kind, counts as not
                    // authenticated.
                    val isAuthenticated = it is MvpdAuthStatus.SignedIn
                    dispatch(PlaylistReduceAction.MvpdAuthStatus(isAuthenticated))
                }.collect()
            }
        }
    }
}
