/*
 * Declares the single method through which dependencies are injected into a VideoPlayerFragment.
 */
package tv.sny.feature.tv.videoplayer.ui;

public interface VideoPlayerFragment_GeneratedInjector {
  void injectVideoPlayerFragment(VideoPlayerFragment videoPlayerFragment);
}
