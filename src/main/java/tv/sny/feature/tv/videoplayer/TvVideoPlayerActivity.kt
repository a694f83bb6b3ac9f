/*
 * Hosts the video player screen: on creation it looks up the fragment container and asks the view
 * model to load videos. On back it pauses the player owned by the fragment in that container and
 * then finishes the activity.
 */
package tv.sny.feature.tv.videoplayer

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentContainerView
import dagger.hilt.android.AndroidEntryPoint
import tv.sny.feature.debugvod.VideoPlayerViewIntent
import tv.sny.feature.debugvod.VideoPlayerViewModel
import tv.sny.feature.tv.videoplayer.ui.VideoPlayerFragment

@AndroidEntryPoint
class TvVideoPlayerActivity :
    Hilt_TvVideoPlayerActivity(
        R.layout.activity_video_player
    ) {

    private val viewModel: VideoPlayerViewModel by viewModels()

    private lateinit var fragmentContainerView: FragmentContainerView

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The container is stored here because the back handler later reads the hosted fragment
        // from it, so it must be assigned before any back press.
        fragmentContainerView = findViewById<FragmentContainerView>(R.id.container)!!
        viewModel.onIntent(VideoPlayerViewIntent.LoadVideos())
    }

    override fun onBackPressed() {
        val videoPlayerFragment = fragmentContainerView.getFragment<VideoPlayerFragment>()
        // The safe call skips pausing when the fragment has no player yet.
        videoPlayerFragment.exoPlayer?.pause()
        super.finish()
    }

}
