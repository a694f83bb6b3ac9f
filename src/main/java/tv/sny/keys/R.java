package tv.sny.keys;

public final class R {

  private R() {}
}
