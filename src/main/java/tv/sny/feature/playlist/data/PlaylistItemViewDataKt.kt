/*
 * Maps a domain playlist Video into display data and maps display data back into the separate
 * domain video model used for playback. Locking is decided during the first mapping.
 */
@file:JvmName("PlaylistItemViewDataKt")

package tv.sny.feature.playlist.data

import tv.sny.domain.playlist.model.Video

/**
 * An item is locked only when it is restricted and the user lacks MVPD authentication. For
 * example, restricted true with authentication false gives isLocked true.
 */
fun Video.toViewData(isMvpdAuthenticated: Boolean): PlaylistDetailItemViewData {
    return PlaylistDetailItemViewData(
        id = this.id,
        sortOrder = sortOrder,
        title = title,
        description = description,
        durationLong = duration,
        stream = stream,
        thumbnails = thumbnails,
        restricted = this.restricted,
        isLocked = restricted && !isMvpdAuthenticated,
        images = PlaylistDetailItemImagesViewData(
            this.videoImages.xSmall,
            this.videoImages.small,
            this.videoImages.medium,
            this.videoImages.large,
            this.videoImages.xLarge,
            this.videoImages.poster
        )
    )
}


/**
 * The fifth and sixth arguments are fixed to an empty string and false. Images, duration,
 * thumbnails and sort order are not carried over.
 */
fun PlaylistDetailItemViewData.toVideo(): tv.sny.domain.video.models.Video {
    return tv.sny.domain.video.models.Video(
        this.id,
        this.stream,
        this.title,
        this.description,
        "",
        false,
        this.restricted
    )
}
