package tv.sny.feature.watch;

public final class R {

  private R() {}
}
