/*
 * Declares one method that injects dependencies into a given VideoPlayerActivity.
 */
package tv.sny.feature.debugvod;

public interface VideoPlayerActivity_GeneratedInjector {
  void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}
