package tv.sny.feature.updateemail;

public final class R {
  private R() {
  }
}
