package tv.sny.analytics;

public final class R {
  private R() {
  }
}
