/*
 * Reads and writes the image URL row for one video in the VideoImageEntity table. Reads come back
 * as Query objects that bind the video id each time they run, and their rows go through a caller
 * mapper or the default entity mapper. A write runs an UPDATE and then an INSERT OR IGNORE, then
 * tells the listening video, playlist and image queries to re-run.
 */
package tv.sny.data.db.datadb

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import tv.sny.data.db.entities.VideoImageEntity
import tv.sny.data.db.entities.VideoImageQueries

internal class VideoImageQueriesImpl(
    private val database: SqldelightSnyDatabaseImpl,
    private val driver: SqlDriver
) : TransacterImpl(driver), VideoImageQueries {
    /**
     * Holds the live queries made by selectByVideoId; notifyQueries walks this list to re-run them
     * after a write.
     */
    internal val selectByVideoId: MutableList<Query<*>> = copyOnWriteList()

    /**
     * Columns 0 to 6 follow the SELECT * column order; each !! throws if that column holds NULL.
     */
    override fun <T : Any> selectByVideoId(videoId: String, mapper: (
        videoId: String,
        xSmall: String,
        small: String,
        medium: String,
        large: String,
        xLarge: String,
        poster: String
    ) -> T): Query<T> = SelectByVideoIdQuery(videoId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!,
            cursor.getString(5)!!,
            cursor.getString(6)!!
        )
    }

    /**
     * Default mapper that builds a VideoImageEntity from the seven columns.
     */
    override fun selectByVideoId(videoId: String): Query<VideoImageEntity> = selectByVideoId(videoId) { videoId_,
        xSmall, small, medium, large, xLarge, poster ->
        VideoImageEntity(
            videoId_,
            xSmall,
            small,
            medium,
            large,
            xLarge,
            poster
        )
    }

    override fun upsert(
        xSmall: String,
        small: String,
        medium: String,
        large: String,
        xLarge: String,
        poster: String,
        videoId: String
    ) {
        // The UPDATE changes a row that matches videoId; if none matches, the INSERT that follows
        // adds the row, and when the insert conflicts with an existing row it is ignored.
        driver.execute(1208549599, """
            |UPDATE VideoImageEntity
            |    SET
            |        xSmall = ?,
            |        small = ?,
            |        medium = ?,
            |        large = ?,
            |        xLarge = ?,
            |        poster = ?
            |    WHERE videoId = ?
        """.trimMargin(), 7) {
            bindString(1, xSmall)
            bindString(2, small)
            bindString(3, medium)
            bindString(4, large)
            bindString(5, xLarge)
            bindString(6, poster)
            // videoId goes last because the WHERE placeholder comes after the six SET
            // placeholders.
            bindString(7, videoId)
        }
        driver.execute(1208549600, """
            |INSERT OR IGNORE INTO VideoImageEntity (xSmall, small, medium, large, xLarge, poster, videoId)
            |    VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
            bindString(1, xSmall)
            bindString(2, small)
            bindString(3, medium)
            bindString(4, large)
            bindString(5, xLarge)
            bindString(6, poster)
            // Same binding order as the column list, so videoId is again parameter 7.
            bindString(7, videoId)
        }
        // Queries in every listed list are told to re-run, so readers of videos and playlists see
        // the new images.
        notifyQueries(-427792210) {
            database.videoQueries.selectAllByPlaylistId +
                database.videoQueries.selectById + database.playlistQueries.selectPlaylistById + database.playlistQueries.selectAllPlaylist +
                database.videoImageQueries.selectByVideoId
        }
    }

    /**
     * Holds videoId and binds it on each execute, so re-running after notifyQueries reads fresh
     * rows.
     */
    private inner class SelectByVideoIdQuery<out T : Any>(
        val videoId: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(selectByVideoId, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(1936567396, """
        |SELECT *
        |FROM VideoImageEntity
        |WHERE videoId = ?
        """.trimMargin(), 1) {
 bindString(1, videoId) }

        override fun toString(): String = "VideoImage.sq:selectByVideoId"
    }
}
