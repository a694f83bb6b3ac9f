package tv.sny.feature.mvpdprovidersignout;

public final class R {
  private R() {
  }
}
