package tv.sny.feature.account;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int account_bg = 2131230839;

        private drawable() {}
    }
}
