/*
 * Declares the single hook for injecting fields into a SnyMessagingService.
 */
package tv.sny.pushnotifications;

public interface SnyMessagingService_GeneratedInjector {
  void injectSnyMessagingService(SnyMessagingService snyMessagingService);
}
