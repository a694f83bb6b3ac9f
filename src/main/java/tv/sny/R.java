package tv.sny;

public final class R {
  private R() {}

  public static final class string {
    public static final int com_google_firebase_crashlytics_mapping_file_id = 2132082745;

    public static final int default_web_client_id = 2132082786;

    public static final int gcm_defaultSenderId = 2132082900;

    public static final int google_api_key = 2132082903;

    public static final int google_app_id = 2132082904;

    public static final int google_crash_reporting_api_key = 2132082905;

    public static final int google_storage_bucket = 2132082906;

    public static final int project_id = 2132083109;

    private string() {}
  }
}
