/*
 * Declares one method that takes an existing VodActivity and injects it.
 */
package tv.sny.feature.playlist;

public interface VodActivity_GeneratedInjector {
  void injectVodActivity(VodActivity vodActivity);
}
