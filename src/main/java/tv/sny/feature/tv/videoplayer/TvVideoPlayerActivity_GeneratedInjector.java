/*
 * Declares the single method through which dependencies are injected into a TvVideoPlayerActivity.
 */
package tv.sny.feature.tv.videoplayer;

public interface TvVideoPlayerActivity_GeneratedInjector {
  void injectTvVideoPlayerActivity(TvVideoPlayerActivity tvVideoPlayerActivity);
}
