/*
 * Lets seeking be turned off for live video. SnySeekClientUi wraps another seek client and
 * forwards every callback to it, but reports seek as disabled while its live flag is set.
 * updateSeekUiClient changes that flag only when the installed mSeekUiClient is such a wrapper,
 * and otherwise does nothing. Leaving seek mode tickles the controls so they show again.
 */
package androidx.leanback.app

import android.view.View
import androidx.leanback.widget.PlaybackSeekDataProvider
import androidx.leanback.widget.PlaybackSeekUi
import androidx.leanback.widget.VerticalGridView

/** [VideoSupportFragment] whose seek UI can be disabled for live video. */
abstract class SnyVideoSupportFragment : VideoSupportFragment() {

  // Seek UI client which understands a LIVE state
  class SnySeekClientUi(
    private val wrappedSeekClientUi: PlaybackSeekUi.Client,
    internal var isLiveVideo: Boolean,
  ) : PlaybackSeekUi.Client() {
    /**
     * True only when the video is not live and the wrapped client also enables seeking, so the
     * live flag overrides the wrapped answer.
     */
    override fun isSeekEnabled(): Boolean {
      return !isLiveVideo && wrappedSeekClientUi.isSeekEnabled
    }

    override fun onSeekStarted() {
      wrappedSeekClientUi.onSeekStarted()
    }

    override fun getPlaybackSeekDataProvider(): PlaybackSeekDataProvider? {
      return wrappedSeekClientUi.playbackSeekDataProvider
    }

    override fun onSeekPositionChanged(pos: Long) {
      wrappedSeekClientUi.onSeekPositionChanged(pos)
    }

    override fun onSeekFinished(cancelled: Boolean) {
      wrappedSeekClientUi.onSeekFinished(cancelled)
    }
  }

  fun getSurface(): View {
    return mVideoSurface
  }

  override fun setVerticalGridViewLayout(listview: VerticalGridView) {
    super.setVerticalGridViewLayout(listview)
    verticalGridView?.run {
      setItemAlignmentOffsetPercent(VerticalGridView.ITEM_ALIGN_OFFSET_PERCENT_DISABLED)
    }
  }

  override fun setSeekMode(inSeek: Boolean) {
    // An unchanged mode returns early, so the base transition and the tickle run once per real
    // change.
    if (mInSeek == inSeek) {
      return
    }
    super.setSeekMode(inSeek)
    if (!mInSeek) {
      // Show the controls again once seek mode has ended
      tickle()
    }
  }

  fun updateSeekUiClient(isLiveVideo: Boolean) {
    val seekUiClient: PlaybackSeekUi.Client? = mSeekUiClient
    if (seekUiClient is SnySeekClientUi) {
      seekUiClient.isLiveVideo = isLiveVideo
    }
  }
}
