package tv.sny.pushnotifications;

public final class R {

  private R() {}
}
