package tv.sny.data.mvpd.conviva;

public final class R {
  private R() {}
}
