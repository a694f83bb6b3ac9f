package androidx.leanback.media

import androidx.leanback.widget.SnyPlaybackTransportRowPresenter
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter

/**
 * Returns null when the row presenter is not a SnyPlaybackTransportRowPresenter.
 */
internal fun PlaybackTransportControlGlue<LeanbackPlayerAdapter>.getSnyPlaybackRowPresenter(): SnyPlaybackTransportRowPresenter? {
    return playbackRowPresenter as? SnyPlaybackTransportRowPresenter
}
