/*
 * Handles selecting a video from a playlist and dismissing a dialog, and turns them into
 * navigation calls or reduce actions; it ignores every other intent. A locked video shows a
 * content-locked overlay or dialog. A VOD either changes the current item or opens a watch or
 * stream screen. A live video first goes through the MVPD authorization check and then the stream
 * authorization use case, and only then opens the live screen. For every outcome, isFromOtt
 * decides whether the user sees an overlay or a dialog or screen. Two AuthorizingLiveVideo actions
 * surround the authorization, so the reducer can mark the matching live item as loading while it
 * runs.
 */
package tv.sny.feature.playlist.middleware

import io.github.aakira.napier.Napier
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import tv.sny.data.mvpd.AuthorizationStatus
import tv.sny.data.mvpd.MvpdManager
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.stream.model.AuthorizedStreamUrl
import tv.sny.domain.stream.model.StreamAuthorizationBodyRequest
import tv.sny.domain.stream.usecases.GetStreamAuthorizationUseCase
import tv.sny.domain.stream.usecases.StreamError
import tv.sny.feature.playlist.PlaylistReduceAction
import tv.sny.feature.playlist.PlaylistViewIntent
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.mvi.Middleware
import tv.sny.navigation.NavigationManager
import tv.sny.navigation.directions.ContentNotAvailableNavigation
import tv.sny.navigation.directions.LiveVideoNavigation
import tv.sny.navigation.directions.OverlayNavigation
import tv.sny.navigation.directions.StreamNavigation
import tv.sny.navigation.directions.WatchNavigation

/**
 * The resource id sent to the MVPD authorization check for every live stream.
 */
private const val RESOURCE_ID = "SNY"

class ValidateVideoMiddleware(
    private val mvpdManager: MvpdManager,
    private val navigationManager: NavigationManager,
    private val getStreamAuthorizationUseCase: GetStreamAuthorizationUseCase,
) : Middleware<PlaylistViewState, PlaylistViewIntent, PlaylistReduceAction> {
    override suspend fun process(
        intent: PlaylistViewIntent,
        currentState: () -> PlaylistViewState,
        dispatch: suspend (PlaylistReduceAction) -> Unit
    ) {
        // The when has no else branch, so each intent must appear here. The intents in the last
        // branch do nothing in this middleware.
        when (intent) {
            is PlaylistViewIntent.ViewVideo -> {
                when {
                    // The lock check runs first, so a locked video never reaches authorization or
                    // navigation.
                    intent.video.isContentLocked -> handleContentLocked(intent, dispatch)
                    else -> handleVideoNavigation(intent, currentState(), dispatch)
                }
            }

            is PlaylistViewIntent.DismissDialog -> {
                // Sets the dialog type to None, which clears any dialog shown through the
                // reducer's dialogType.
                dispatch(PlaylistReduceAction.ShowDialog(DialogType.None))
            }

            is PlaylistViewIntent.AuthorizeStream,
            is PlaylistViewIntent.CheckMvpdAuth,
            is PlaylistViewIntent.LoadSchedule,
            is PlaylistViewIntent.TimelineLoaded,
            is PlaylistViewIntent.PlayerSized,
            is PlaylistViewIntent.LoadPlaylist,
            is PlaylistViewIntent.AdStart,
            is PlaylistViewIntent.AdContextInitialized,
            is PlaylistViewIntent.AdEnd,
            is PlaylistViewIntent.ViewAllClick,
            is PlaylistViewIntent.AdLoaded,
            is PlaylistViewIntent.AdError,
            PlaylistViewIntent.AdSkipped,
            PlaylistViewIntent.AdPaused,
            PlaylistViewIntent.AdResumed,
            PlaylistViewIntent.AdProgress,
            PlaylistViewIntent.AdBuffering,
            is PlaylistViewIntent.VideoPlaying -> Unit
        }
    }

    /**
     * OTT callers get a full content-locked overlay. Other callers get a dialog through the
     * reducer.
     */
    private suspend fun handleContentLocked(
        intent: PlaylistViewIntent.ViewVideo,
        dispatch: suspend (PlaylistReduceAction) -> Unit,
    ) {
        when {
            intent.isFromOtt -> navigationManager.navigate(
                OverlayNavigation.overlay.withType(OverlayNavigation.Type.ContentLocked)
            )

            else -> dispatch(PlaylistReduceAction.ShowDialog(DialogType.ContentLocked))
        }
    }

    /**
     * currentState was evaluated once by the caller, so isMvpdAuthenticated is the sign-in status
     * at the moment the video was selected.
     */
    private suspend fun handleVideoNavigation(
        intent: PlaylistViewIntent.ViewVideo,
        currentState: PlaylistViewState,
        dispatch: suspend (PlaylistReduceAction) -> Unit,
    ) {
        val videoData = intent.video
        when {
            // A VOD that is already on the VOD activity only changes the current item in state and
            // does not navigate. This branch must stay above the plain Vod branch, which would
            // otherwise catch it.
            videoData is VideoData.Vod && videoData.isOnVodActivity -> {
                dispatch(
                    PlaylistReduceAction.ChangeCurrentVideoInVod(
                        id = videoData.videoId,
                    )
                )
            }

            // Navigate internally
            videoData is VideoData.Vod -> {
                when {
                    // OTT callers open the watch screen with id, title and autoplay. They do not
                    // pass device or provider data.
                    intent.isFromOtt -> {
                        navigationManager.navigate(
                            WatchNavigation.video.withId(
                                videoId = videoData.videoId,
                                title = videoData.title,
                                autoplay = videoData.autoplay
                            )
                        )
                    }

                    else -> {
                        // Non-OTT navigation passes the device id, the stored sign-in flag and the
                        // selected provider's display name. When the provider lookup gives no
                        // value, the name falls back to "NA".
                        navigationManager.navigate(
                            StreamNavigation.vod.withId(
                                playlistId = videoData.playlistId,
                                vodId = videoData.videoId,
                                deviceId = mvpdManager.deviceId(),
                                isMvpdLoggedIn = currentState.isMvpdAuthenticated,
                                selectedProviderName = mvpdManager.getSelectedProvider().getOrNull()
                                    ?.displayName ?: "NA",
                                title = videoData.title
                            )
                        )
                    }
                }
            }

            videoData is VideoData.Live -> {
                // Live videos need authorization before navigation, so they take the separate path
                // below.
                handleLiveVideoNavigation(
                    intent = intent,
                    live = videoData,
                    dispatch = dispatch
                )
            }
        }
    }

    /**
     * Runs the whole live flow: set the loading flag, resolve the URL, clear the flag, then route
     * the result to navigation or an error handler.
     */
    private suspend fun handleLiveVideoNavigation(
        intent: PlaylistViewIntent.ViewVideo,
        live: VideoData.Live,
        dispatch: suspend (PlaylistReduceAction) -> Unit,
    ) {
        // Set loading state before getting the stream url
        dispatch(PlaylistReduceAction.AuthorizingLiveVideo(true, live.streamType))
        val result = getStreamUrl(live.streamType)
        // The flag is cleared before the result is examined, so errors leave the live item not
        // authorizing, just as success does.
        dispatch(PlaylistReduceAction.AuthorizingLiveVideo(false, live.streamType))
        when (result) {
            // Navigate to the content not available screen
            is StreamUrlResult.ContentNotAvailable -> handleContentNotAvailableError(
                intent, result.code
            )

            // Show the unauthorized content error to the user
            is StreamUrlResult.Unauthorized -> handleUnauthorizedError(intent, dispatch)

            // Show the generic error to the user
            is StreamUrlResult.UnknownError -> handleGeneralError(intent, dispatch)

            // Success authorized url
            is StreamUrlResult.Success -> {
                // A Success result comes only after a Valid authorization status. That is why
                // isMvpdLoggedIn is passed as true here instead of being read from state.
                Napier.d("auth url received", tag = "Live")
                // isSecondaryLiveStream comes from the stream type. For example, a Secondary live
                // item passes true and a Primary one passes false.
                navigationManager.navigate(
                    LiveVideoNavigation.liveVideo.withTitle(
                        deviceId = mvpdManager.deviceId(),
                        isMvpdLoggedIn = true,
                        selectedProviderName = mvpdManager.getSelectedProvider().getOrNull()?.displayName
                            ?: "NA",
                        streamUrl = result.url,
                        title = live.title,
                        description = live.description,
                        isSecondaryLiveStream = live.streamType == StreamType.Secondary
                    )
                )
            }
        }
    }

    /**
     * There are three outcomes. If the MVPD check gives no value, the result is UnknownError. A
     * Failed status gives Unauthorized. A Valid status sends its device installation id, user id,
     * MVPD id, media token and zip code, together with the stream id, to the authorization use
     * case.
     */
    private suspend fun getStreamUrl(
        type: StreamType
    ): StreamUrlResult {
        // The early return means the use case is never called when the authorization check itself
        // gives no value.
        val authorizationStatus = mvpdManager.checkAuthorization(RESOURCE_ID)
            .getOrNull() ?: return StreamUrlResult.UnknownError
        return when (authorizationStatus) {
            is AuthorizationStatus.Failed -> {
                StreamUrlResult.Unauthorized
            }

            is AuthorizationStatus.Valid -> {
                // Loading emissions are filtered out, so firstOrNull waits for the first final
                // result. The final elvis turns two cases into UnknownError: a flow that ends with
                // no such result, and a null from handleUseCaseResult.
                getStreamAuthorizationUseCase.invoke(
                    params = StreamAuthorizationBodyRequest(
                        streamId = type.id,
                        deviceId = authorizationStatus.data.deviceInstallationId,
                        mvpdUserId = authorizationStatus.data.mvpdUserId,
                        mvpdId = authorizationStatus.data.mvpdId,
                        mediaToken = authorizationStatus.data.mediaToken,
                        mvpdZipCode = authorizationStatus.data.mvpdZipCode
                    )
                ).filter { it !is UseCaseFlowResult.Loading }.map {
                    handleUseCaseResult(it)
                }.firstOrNull()
            }
        } ?: StreamUrlResult.UnknownError
    }

    /**
     * Handle the use case result from the authorization
     */
    fun handleUseCaseResult(
        result: UseCaseFlowResult<AuthorizedStreamUrl, out StreamError>
    ): StreamUrlResult? = when (result) {
        is UseCaseFlowResult.Failed -> when (val error = result.error) {
            is StreamError.ContentNotAvailable -> StreamUrlResult.ContentNotAvailable(error.code)
            is StreamError.UnknownError -> null
        }

        is UseCaseFlowResult.Loading -> null
        is UseCaseFlowResult.Succeed -> {
            // An empty URL counts as failure. takeIf gives null, and getStreamUrl maps that null
            // to UnknownError; a StreamError.UnknownError takes the same route. For example, a URL
            // of "" ends as UnknownError and never reaches navigation.
            result.data.url.takeIf { it.isNotEmpty() }?.let {
                StreamUrlResult.Success(it)
            }
        }
    }

    /**
     * OTT callers get the generic error overlay. Other callers get the general error dialog
     * through the reducer.
     */
    private suspend fun handleGeneralError(
        intent: PlaylistViewIntent.ViewVideo,
        dispatch: suspend (PlaylistReduceAction) -> Unit,
    ) = if (intent.isFromOtt) {
        navigationManager.navigate(OverlayNavigation.overlay.withType(OverlayNavigation.Type.Error))
    } else {
        dispatch(PlaylistReduceAction.ShowDialog(DialogType.GeneralError))
    }

    /**
     * OTT callers get the unauthorized-content overlay. Other callers get the unauthorized dialog
     * through the reducer.
     */
    private suspend fun handleUnauthorizedError(
        intent: PlaylistViewIntent.ViewVideo,
        dispatch: suspend (PlaylistReduceAction) -> Unit,
    ) = if (intent.isFromOtt) {
        navigationManager.navigate(
            OverlayNavigation.overlay.withType(
                OverlayNavigation.Type.UnauthorizedContent
            )
        )
    } else {
        dispatch(PlaylistReduceAction.ShowDialog(DialogType.UnauthorizedError))
    }

    /**
     * This case always navigates and never dispatches. The error code is forwarded either to the
     * OTT overlay or to the separate content-not-available screen.
     */
    private fun handleContentNotAvailableError(
        intent: PlaylistViewIntent.ViewVideo, code: String
    ) = navigationManager.navigate(
        when {
            intent.isFromOtt -> {
                OverlayNavigation.overlay.contentNotAvailable(
                    code = code
                )
            }

            else -> {
                ContentNotAvailableNavigation.nav.withErrorCode(
                    code = code
                )
            }
        }
    )

}
