/*
 * Turns a LoadVideos intent into reduce actions for the video player and ignores every other
 * intent. When a live video was supplied, it sends one VideosLoaded action at once, and no fetch
 * starts. Otherwise, given a videoId, it collects the GetVideosUseCase flow in the given scope and
 * sends one action for each emission. latestJob keeps that collection, so each new load cancels
 * the one before it. If both liveVideo and videoId are null, nothing is sent.
 */
package tv.sny.feature.debugvod.middlewares

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tv.sny.core.resources.TextResource
import tv.sny.data.mvpd.MvpdAuthStatus
import tv.sny.data.mvpd.MvpdManager
import tv.sny.domain.common.usecases.UseCaseFlowResult
import tv.sny.domain.video.models.Video
import tv.sny.domain.video.usecases.GetVideosUseCase
import tv.sny.feature.debugvod.VideoPlayerReduceAction
import tv.sny.feature.debugvod.VideoPlayerViewIntent
import tv.sny.feature.debugvod.VideoPlayerViewState
import tv.sny.mvi.Middleware

class GetVideoMiddleware(
  private val scope: CoroutineScope,
  private val liveVideo: Video?,
  private val videoId: String?,
  private val autoplay: Boolean?,
  private val getVideosUseCase: GetVideosUseCase,
  val mvpdManager: MvpdManager
): Middleware<VideoPlayerViewState, VideoPlayerViewIntent, VideoPlayerReduceAction> {

  /**
   * Collection started by the last fetch from videoId; it stays null until such a fetch runs and
   * is replaced on each one.
   */
  private var latestJob: Job? = null

  override suspend fun process(
    intent: VideoPlayerViewIntent,
    currentState: () -> VideoPlayerViewState,
    dispatch: suspend (VideoPlayerReduceAction) -> Unit
  ) {
    // The null branches only make the when exhaustive, so these intents cause no action here.
    when (intent) {
      is VideoPlayerViewIntent.LoadVideos -> loadVideos(dispatch)
      is VideoPlayerViewIntent.TimelineLoaded,
      is VideoPlayerViewIntent.AdStart,
      is VideoPlayerViewIntent.AdEnd,
      is VideoPlayerViewIntent.PlayerSized,
      is VideoPlayerViewIntent.AdContextInitialized -> null
      is VideoPlayerViewIntent.VideoPlaying -> null
    }
  }

  private suspend fun loadVideos(dispatch: suspend (VideoPlayerReduceAction) -> Unit) {
    // Cancelling first stops an earlier load from sending actions after a newer one, and this also
    // happens when the new load takes the live path.
    latestJob?.cancel()

    //If video is provided, this means no API is needed. Use the provided video instead.
    liveVideo?.let {
      // A failed authentication check becomes null through getOrNull and counts as not logged in,
      // and videoId stays null because nothing was fetched by id.
      dispatch(
        VideoPlayerReduceAction.VideosLoaded(
          videoId = null,
          videos = listOf(liveVideo),
          isMvpdLoggedIn = mvpdManager.checkAuthentication().getOrNull() is MvpdAuthStatus.SignedIn,
          isLiveVideo = true
        )
      )

      // Returning here means videoId is ignored whenever a live video is present.
      return
    }

    //If video is not provided, proceed with the regular API call.
    videoId?.let { id ->
      latestJob = getVideosUseCase.invoke(Pair(id, autoplay ?: false))
        .onEach { result ->
          when (result) {
            is UseCaseFlowResult.Failed ->
              VideoPlayerReduceAction.VideoFailed(
                TextResource.fromStringId(tv.sny.design.R.string.unknown_error_message)
              )

            is UseCaseFlowResult.Loading ->
              VideoPlayerReduceAction.FetchingVideo

            is UseCaseFlowResult.Succeed ->
              VideoPlayerReduceAction.VideosLoaded(
                videoId = id,
                videos = result.data,
                isMvpdLoggedIn = mvpdManager.checkAuthentication().getOrNull() is MvpdAuthStatus.SignedIn,
                isLiveVideo = false
              )
          }.also {
            // Each emission maps to one action: Loading to FetchingVideo, Succeed to VideosLoaded,
            // and Failed to a generic error message that drops its cause.
            dispatch(it)
          }
        }
        .launchIn(scope)
    }
  }

}

/** The one live video of an authorised stream [url]: played as it is, never locked. */
fun liveVideo(title: String, description: String, url: String) = Video(
  id = url,
  url = url,
  title = title,
  description = description,
  image = "",
  isLive = true,
  isRestricted = false
)
