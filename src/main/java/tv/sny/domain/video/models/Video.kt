package tv.sny.domain.video.models

/**
 * [url] is url
 * [image] is image url
 * [isLive] is live video
 * [isRestricted] is restricted video
 */
data class Video(
    val id: String,
    val url: String,
    val title: String,
    val description: String,
    val image: String,
    val isLive: Boolean,
    val isRestricted: Boolean
)
