package tv.sny.feature.main;

public final class R {
  private R() {
  }
}
