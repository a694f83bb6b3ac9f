package tv.sny;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tv.sny";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.3.3 (275)";
  public static final int VERSION_CODE = 1000275;
  public static final boolean CRASHLYTICS_ENABLED = true;
  public static final int BUILD_NUMBER = 1000275;
}
