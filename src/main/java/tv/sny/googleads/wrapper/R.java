package tv.sny.googleads.wrapper;

public final class R {

  private R() {}
}
