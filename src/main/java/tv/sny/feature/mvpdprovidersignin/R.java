package tv.sny.feature.mvpdprovidersignin;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int onboarding_locationservices = 2131231145;

    public static final int onboarding_tvprovider = 2131231146;

    private drawable() {
    }
  }

  public static final class string {
    public static final int onboarding_location_content_description = 2132083081;

    public static final int onboarding_location_title = 2132083085;

    public static final int onboarding_tv_provider_sign_in_button_label = 2132083087;

    public static final int onboarding_tv_provider_sign_in_content_description = 2132083088;

    public static final int onboarding_tv_provider_sign_in_description = 2132083089;

    public static final int onboarding_tv_provider_sign_in_title = 2132083090;

    private string() {
    }
  }
}
