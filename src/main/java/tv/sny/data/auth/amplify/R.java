package tv.sny.data.auth.amplify;

public final class R {
  private R() {}

  public static final class raw {
    public static final int amplifyconfiguration = 2132017152;

    private raw() {}
  }
}
