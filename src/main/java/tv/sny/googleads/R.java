package tv.sny.googleads;

public final class R {

  private R() {}

  public static final class id {
    public static final int adView = 2131427409;

    private id() {}
  }

  public static final class layout {
    public static final int normal_banner_videocollection = 2131624114;

    public static final int normal_banner_vod = 2131624115;

    public static final int normal_banner_watch = 2131624116;

    public static final int square_banner = 2131624135;

    private layout() {}
  }

  public static final class string {
    public static final int normal_banner_videocollection_id = 2132083064;

    public static final int normal_banner_vod_id = 2132083065;

    public static final int normal_banner_watch_id = 2132083066;

    public static final int square_banner_id = 2132083168;

    private string() {}
  }
}
