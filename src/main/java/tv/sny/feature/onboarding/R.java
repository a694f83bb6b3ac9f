package tv.sny.feature.onboarding;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int onboarding_locationservices = 0x7f0801a9;
        public static final int onboarding_tvprovider = 0x7f0801aa;

        private drawable() {
        }
    }


    public static final class string {

        private string() {
        }

        public static final int onboarding_location_content_description = 0x7f150189;
        public static final int onboarding_location_title = 0x7f15018d;
        public static final int onboarding_tv_provider_sign_in_button_label = 0x7f15018f;
        public static final int onboarding_tv_provider_sign_in_content_description = 0x7f150190;
        public static final int onboarding_tv_provider_sign_in_description = 0x7f150191;
        public static final int onboarding_tv_provider_sign_in_title = 0x7f150192;
    }
}
