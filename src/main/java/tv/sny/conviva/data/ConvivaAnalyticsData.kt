package tv.sny.conviva.data

/**
 * Data object containing information about the player, the stream and its content.
 */
data class ConvivaAnalyticsData(
    val videoTitle: String,
    val videoId: String,
    val isLive: Boolean,
    val streamUrl: String,
    val deviceId: String,
    val playerName: String,
    val buildVersion: String,
    val isProviderAuthenticated: Boolean,
    val affiliate: String,
    val showTitle: String,
    val brand: String = "streaming.example",
    val channel: String = "streaming.example",
    val genre: String = "Sports",
    val genreList: String = "Sports",
    val resource: String = "ExoPlayer",
)
