/*
 * Serves playlists through a Store that fetches them from PlaylistService and caches them in the
 * database through PlaylistDao. On a write, each fetched DTO is split into playlist, video and
 * video image entities, and these are upserted in a single call. On a read, the joined
 * SelectAllPlaylist rows are regrouped into Playlist objects. getPlaylist streams the store for a
 * url key and maps each response to a DataResource.
 */
package tv.sny.data.playlist.repository

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.FetcherResult
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import tv.sny.data.api.ApiResult
import tv.sny.data.api.services.playlist.PlaylistDto
import tv.sny.data.api.services.playlist.PlaylistService
import tv.sny.data.common.DataResource
import tv.sny.data.common.RefreshResource
import tv.sny.data.common.mapLatestToDataResult
import tv.sny.data.db.daos.PlaylistDao
import tv.sny.data.db.entities.PlaylistEntity
import tv.sny.data.db.entities.SelectAllPlaylist
import tv.sny.data.db.entities.VideoEntity
import tv.sny.data.db.entities.VideoImageEntity
import tv.sny.domain.common.models.Url
import tv.sny.domain.playlist.model.Playlist
import tv.sny.domain.playlist.model.Video
import tv.sny.domain.playlist.model.VideoImages
import tv.sny.domain.playlist.repository.PlaylistRepository

internal class PlaylistRepositoryImpl(
    storeScope: CoroutineScope,
    private val playlistDao: PlaylistDao,
    private val playlistService: PlaylistService
) : PlaylistRepository {

    /**
     * Starts false for each instance, and only the store writer sets it to true. Until then, an
     * empty table is reported as missing.
     */
    internal var isPlaylistFetched = false

    /**
     * Only the fetcher uses the url key. The reader and writer ignore it, so every key shares the
     * same cached table.
     */
    private val store: Store<Url, List<Playlist>> =
        StoreBuilder.from(fetcher = Fetcher.ofResult { key: Url ->
            when (val result = playlistService.fetchPlaylist(URL(key.value))) {
                is ApiResult.Success -> FetcherResult.Data(result.data)
                is ApiResult.Failed -> FetcherResult.Error.Message("")
                // Both failure cases become a FetcherResult error with an empty message.
                ApiResult.UnknownFailure -> FetcherResult.Error.Message("")
            }
        }, sourceOfTruth = SourceOfTruth.of(
            reader = { _ ->
                playlistDao.loadAll()
                    .mapLatest { result ->
                        // An empty cache counts as missing until a fetch has been stored
                        if (result.isEmpty() && !isPlaylistFetched) null else
                            result.toPlaylistItems()
                    }
            },
            writer = { _, data ->
                val playlists = data.map {
                    it.toPlaylistEntity()
                }
                val videos = data.flatMap { it.toVideoEntity() ?: listOf() }
                val videoImages = data.flatMap { it.toVideoImageEntity() ?: listOf() }
                playlistDao.upsertAllPlaylist(playlists, videos, videoImages)
                isPlaylistFetched = true
            }
        )).scope(storeScope).build()

    override fun getPlaylist(
        url: Url,
        refresh: RefreshResource
    ): Flow<DataResource<List<Playlist>>> {
        // A cached request emits the stored value. It fetches when refresh.value is true, or when
        // the reader emits null.
        return store.stream(
            request = StoreRequest.cached(key = url, refresh = refresh.value)
        ).mapLatestToDataResult()
    }
}

internal fun List<SelectAllPlaylist>.toPlaylistItems(): List<Playlist> {
    // Example: rows (p1, v1), (p1, v2), (p2, v3) become two playlists, p1 with [v1, v2] and p2
    // with [v3]. Each playlist takes its title and sortOrder from its first row. groupBy keeps
    // first-seen order, and fold keeps row order within each playlist. The fold never yields null,
    // so mapNotNull drops nothing.
    return groupBy(SelectAllPlaylist::id).mapNotNull { group ->
        group.value.fold(
            Playlist(
                id = group.key,
                title = group.value.first().title,
                sortOrder = group.value.first().sortOrder.toInt(),
                videos = listOf()
            )
        ) { acc, row ->
            acc.copy(
                videos = acc.videos
                    .plus(row.toVideo())
            )
        }
    }
}

/**
 * The underscored fields hold the video's id, sortOrder and title, which are distinct from the
 * playlist's columns in the same joined row.
 */
private fun SelectAllPlaylist.toVideo() = Video(
    id = id_,
    sortOrder = sortOrder_,
    title = title_,
    description = description,
    duration = duration,
    stream = stream,
    thumbnails = thumbnails,
    restricted = restricted,
    videoImages = VideoImages(
        xSmall = xSmall,
        small = small,
        medium = medium,
        large = large,
        xLarge = xLarge,
        poster = poster
    )
)

/**
 * A null title is stored as an empty string, and sortOrder is widened to Long.
 */
internal fun PlaylistDto.toPlaylistEntity() = PlaylistEntity(
    id = id,
    title = title ?: "",
    sortOrder = sortOrder.toLong()
)

/**
 * Returns null when videos is null, and the writer turns that into an empty list. Null text fields
 * become empty strings, a null restricted becomes false, and playlistId links each row to this
 * DTO.
 */
internal fun PlaylistDto.toVideoEntity(): List<VideoEntity>? {
    return videos?.map {
        VideoEntity(
            id = it.id.orEmpty(),
            sortOrder = it.sortOrder.toLong(),
            title = it.title.orEmpty(),
            description = it.description.orEmpty(),
            duration = it.duration.toLong(),
            thumbnails = it.thumbnails.orEmpty(),
            stream = it.stream.orEmpty(),
            restricted = it.restricted ?: false,
            playlistId = id
        )
    }
}

/**
 * Returns null when videos is null. Otherwise it builds one row per video, in the same order as
 * toVideoEntity, keyed by the video id, with missing image fields stored as empty strings.
 */
internal fun PlaylistDto.toVideoImageEntity(): List<VideoImageEntity>? {
    return videos?.map { video ->
        VideoImageEntity(
            videoId = video.id.orEmpty(),
            xSmall = video.videoImage.xSmall.orEmpty(),
            small = video.videoImage.small.orEmpty(),
            medium = video.videoImage.medium.orEmpty(),
            large = video.videoImage.large.orEmpty(),
            xLarge = video.videoImage.xLarge.orEmpty(),
            poster = video.videoImage.poster.orEmpty()

        )
    }
}
