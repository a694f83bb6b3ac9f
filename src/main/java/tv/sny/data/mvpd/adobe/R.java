package tv.sny.data.mvpd.adobe;

public final class R {
  private R() {}

  public static final class string {
    public static final int redirect_uri = 2132083113;

    private string() {}
  }
}
