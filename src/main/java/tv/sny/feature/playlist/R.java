package tv.sny.feature.playlist;

public final class R {
    private R() {
    }

    public static final class string {

        public static final int content_not_available_code = 2132083312;

        private string() {
        }
    }
}
