/*
 * Declares one method that injects dependencies into a given LiveVideoActivity.
 */
package tv.sny.feature.livevideo;

public interface LiveVideoActivity_GeneratedInjector {
  void injectLiveVideoActivity(LiveVideoActivity liveVideoActivity);
}
