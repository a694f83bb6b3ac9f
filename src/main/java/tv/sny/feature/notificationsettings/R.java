package tv.sny.feature.notificationsettings;

public final class R {
  private R() {
  }
}
