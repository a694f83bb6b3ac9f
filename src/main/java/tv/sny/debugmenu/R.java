package tv.sny.debugmenu;

public final class R {
  private R() {}

  public static final class string {
    public static final int title_reset_password = 2132083209;

    private string() {}
  }
}
