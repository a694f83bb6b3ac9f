package tv.sny.navigation;

public final class R {

  private R() {}

  public static final class string {
    public static final int title_mvpd_tv_provider_sign_in = 2132083208;

    private string() {}
  }
}
