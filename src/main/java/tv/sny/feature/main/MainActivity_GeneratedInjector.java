/*
 * Declares the one method a component implements to inject dependencies into a MainActivity
 * instance.
 */
package tv.sny.feature.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
