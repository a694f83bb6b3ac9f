package tv.sny.conviva

/**
* Sealed class to handle video content progress position
* */
sealed class ContentProgressPosition {
    /**
     * Only this case carries a position. PlayerNotInitialized has no position to report.
     */
    data class VideoProgressUpdate(val contentPosition: Long) : ContentProgressPosition()
    object PlayerNotInitialized : ContentProgressPosition()
}
