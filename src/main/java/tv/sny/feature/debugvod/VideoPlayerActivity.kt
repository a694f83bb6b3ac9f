package tv.sny.feature.debugvod

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import tv.sny.design.theme.SNYTheme
import tv.sny.feature.debugvod.ui.VideoPlayerScreen

/**
 * The debug player of one video (route WatchNavigation.video): loads it, with its ad slots, and
 * shows it in [VideoPlayerScreen].
 */
@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {

    private val viewModel: VideoPlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("title_txt").orEmpty()
        setContent {
            SNYTheme {
                VideoPlayerScreen(viewModel = viewModel, videoTitle = title, onBackPressed = ::finish)
            }
        }
        viewModel.onIntent(VideoPlayerViewIntent.LoadVideos())
    }
}
