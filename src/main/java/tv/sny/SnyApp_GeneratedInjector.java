/*
 * Declares the single method a component implements to inject an SnyApp's fields.
 */
package tv.sny;

public interface SnyApp_GeneratedInjector {
  void injectSnyApp(SnyApp snyApp);
}
