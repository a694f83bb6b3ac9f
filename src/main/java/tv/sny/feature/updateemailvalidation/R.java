package tv.sny.feature.updateemailvalidation;

public final class R {
  private R() {
  }
}
