package tv.sny.data.notification.sns;

public final class R {
  private R() {}
}
