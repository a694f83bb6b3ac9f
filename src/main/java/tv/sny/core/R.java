package tv.sny.core;

public final class R {
  private R() {
  }

  public static final class raw {
    public static final int proxycert = 2132017158;

    private raw() {
    }
  }

  public static final class string {
    public static final int app_notifications;

    public static final int app_version;

    public static final int cancel;

    public static final int confirm = 2132082764;

    public static final int content_description_settings_background = 2132082770;

    public static final int faq;

    public static final int help_faq;

    public static final int is_tablet;

    public static final int privacy_policy;

    public static final int signed_out_account_description = 2132083152;

    public static final int terms_of_service;

    private string() {
    }

    static {
      app_notifications = 2132082725;
      app_version = 2132082726;
      cancel = 2132082735;
      faq = 2132082887;
      help_faq = 2132082907;
      is_tablet = 2132082916;
      privacy_policy = 2132083107;
      terms_of_service = 2132083206;
    }
  }

  public static final class xml {
    public static final int network_security_config = 2132344833;

    private xml() {
    }
  }
}
