package tv.sny.freewheel;

public final class R {

  private R() {}

  public static final class string {
    public static final int fw_ad_server_url = 2132082898;

    public static final int fw_network_id = 2132082899;

    private string() {}
  }
}
