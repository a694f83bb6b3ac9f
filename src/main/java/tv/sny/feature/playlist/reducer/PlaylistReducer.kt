/*
 * Reduces each playlist action to a copied PlaylistViewState. Most actions are passed to private
 * top-level reduce overloads, chosen by the action's type. An empty or failed playlist gets a
 * randomly chosen placeholder drawable. The lock flag of restricted items is recomputed from the
 * sign-in status in two places: when the playlist loads and when the auth status changes.
 */
package tv.sny.feature.playlist.reducer

import io.github.aakira.napier.Napier
import tv.sny.design.R
import tv.sny.domain.schedule.usecases.ScheduleType
import tv.sny.feature.playlist.PlaylistReduceAction
import tv.sny.feature.playlist.PlaylistViewState
import tv.sny.feature.playlist.middleware.StreamType
import tv.sny.mvi.Reducer

/**
 * Placeholder images for the empty and failed states. One is picked at random on each reduction,
 * so repeated failures can show different pictures.
 */
val emptyStateDrawables = listOf(
    R.drawable.ic_no_content_sport_1,
    R.drawable.ic_no_content_sport_2,
    R.drawable.ic_no_content_sport_3,
    R.drawable.ic_no_content_sport_4,
    R.drawable.ic_no_content_sport_5,
    R.drawable.ic_no_content_sport_6
)


/**
 * [PlaylistReducer] turns each [PlaylistReduceAction] into a new [PlaylistViewState].
 */
class PlaylistReducer : Reducer<PlaylistViewState, PlaylistReduceAction> {
    override fun reduce(currentState: PlaylistViewState, action: PlaylistReduceAction): PlaylistViewState {
        // The when has no else branch, so each new action must be handled here. Calls written as
        // reduce(action, currentState) put the action first, so they resolve to the private
        // top-level overloads and not back to this method.
        return when (action) {
            is PlaylistReduceAction.PlaylistLoaded -> reduce(action, currentState)
            is PlaylistReduceAction.FetchingPlaylist -> {
                currentState.copy(
                    videoState = PlaylistViewState.VideoState.Loading
                )
            }

            is PlaylistReduceAction.PlaylistFailed -> {
                // Keeps the error from the action and pairs it with a random placeholder drawable.
                currentState.copy(
                    videoState = PlaylistViewState.VideoState.Failed(
                        action.error,
                        emptyStateDrawables.random()
                    )
                )
            }

            is PlaylistReduceAction.VideoPlaying -> reduce(action, currentState)

            is PlaylistReduceAction.MvpdAuthStatus -> reduce(action, currentState)

            is PlaylistReduceAction.ShowDialog -> reduce(action, currentState)

            is PlaylistReduceAction.ChangeCurrentVideoInVod -> reduce(action, currentState)

            is PlaylistReduceAction.AuthorizingLiveVideo -> reduce(action, currentState)

            is PlaylistReduceAction.AdContextCreated ->
                currentState.copy(fwContext = action.fwContext)

            is PlaylistReduceAction.AdContextInitialized ->
                currentState.copy(isFwContextInitialized = true)

            is PlaylistReduceAction.PauseForAd ->
                currentState.copy(playbackState = PlaylistViewState.PlaybackState.PauseForAd(action.id))

            is PlaylistReduceAction.ResumeAfterAd ->
                currentState.copy(playbackState = PlaylistViewState.PlaybackState.PlayAfterAd(action.id))

            is PlaylistReduceAction.LiveScheduleLoaded -> reduce(action, currentState)
        }
    }
}

/**
 * Records which item the VOD activity shows and leaves the playlist and other state unchanged.
 */
private fun reduce(action: PlaylistReduceAction.ChangeCurrentVideoInVod, currentState: PlaylistViewState): PlaylistViewState {
    return currentState.copy(
        vodActivityState = PlaylistViewState.VodActivityCurrentItem(id = action.id)
    )
}
private fun reduce(action: PlaylistReduceAction.VideoPlaying, currentState: PlaylistViewState): PlaylistViewState {
    // When a new video starts playing, an ad context that has already requested ads is dropped to
    // null. An unused context is kept. With no context, the result stays null.
    val updatedFwContext = currentState.fwContext?.let { context ->
        if (context.hasRequestedAds) {
            Napier.d("Throwing away old fwContext", tag = "PlaylistVM")
            null
        } else {
            currentState.fwContext
        }
    }
    return currentState.copy(
        currentVideo = action.video,
        fwContext = updatedFwContext,
    )
}

private fun reduce(action: PlaylistReduceAction.LiveScheduleLoaded, currentState: PlaylistViewState): PlaylistViewState {
    // Replaces only the item of the slot that matches the schedule type. That slot keeps its
    // isAuthorizing flag, and the other slot is left unchanged.
    return when (action.type) {
        ScheduleType.PRIMARY -> currentState.copy(primaryLiveItem = currentState.primaryLiveItem.copy(item = action.item))
        ScheduleType.SECONDARY -> currentState.copy(secondaryLiveItem = currentState.secondaryLiveItem.copy(item = action.item))
    }
}

private fun reduce(action: PlaylistReduceAction.AuthorizingLiveVideo, currentState: PlaylistViewState): PlaylistViewState {
    // Changes only the isAuthorizing flag of the slot for the stream type and keeps its item. For
    // example, Secondary with true leaves primaryLiveItem as it was.
    return when (action.streamType) {
        StreamType.Primary -> currentState.copy(primaryLiveItem = currentState.primaryLiveItem.copy(isAuthorizing = action.isAuthorizing))
        StreamType.Secondary -> currentState.copy(secondaryLiveItem = currentState.secondaryLiveItem.copy(isAuthorizing = action.isAuthorizing))
    }
}

/**
 * An item is locked exactly when restricted is true and the user is not signed in. For example, a
 * restricted item with isSignedIn false is locked, and with true it is unlocked; an unrestricted
 * item is never locked. isMvpdAuthenticated is stored even when the playlist is not Loaded, so a
 * later PlaylistLoaded can apply it.
 */
private fun reduce(action: PlaylistReduceAction.MvpdAuthStatus, currentState: PlaylistViewState): PlaylistViewState {
    // A restricted item is locked while not signed in: it unlocks on sign-in and locks again on
    // sign-out. States other than Loaded are left as they are.
    return currentState.copy(
        videoState = if (currentState.videoState is PlaylistViewState.VideoState.Loaded) currentState.videoState.items.map { playlistItemViewData ->
            playlistItemViewData.copy(
                detail = playlistItemViewData.detail.map { playlistDetailItemViewData ->
                    playlistDetailItemViewData.copy(
                        isLocked = playlistDetailItemViewData.restricted && !action.isSignedIn
                    )
                }
            )
        }.let {
            // The remapped items are wrapped in a new Loaded state, so the previous items are not
            // changed.
            PlaylistViewState.VideoState.Loaded(it)
        } else currentState.videoState,
        isMvpdAuthenticated = action.isSignedIn
    )
}

private fun reduce(action: PlaylistReduceAction.PlaylistLoaded, currentState: PlaylistViewState): PlaylistViewState {
    // Applies the stored sign-in status, so an item is unlocked whichever of MvpdAuthStatus or
    // PlaylistLoaded arrives first.
    val updatedVideoState = if (action.items.isEmpty()) {
        // An empty item list becomes Empty with a placeholder instead of a Loaded state with no
        // rows.
        PlaylistViewState.VideoState.Empty(emptyStateDrawables.random())
    } else {
        PlaylistViewState.VideoState.Loaded(
            action.items.map { playlistItemViewData ->
                playlistItemViewData.copy(
                    detail = playlistItemViewData.detail.map {
                        it.copy(
                            isLocked = it.restricted && !currentState.isMvpdAuthenticated
                        )
                    }
                )
            }
        )
    }
    return currentState.copy(
        videoState = updatedVideoState
    )
}

/**
 * Sets the dialog shown; the type None clears any dialog.
 */
private fun reduce(action: PlaylistReduceAction.ShowDialog, currentState: PlaylistViewState): PlaylistViewState {
    return currentState.copy(dialogType = action.type)
}
