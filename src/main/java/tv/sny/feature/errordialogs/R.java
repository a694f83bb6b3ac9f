package tv.sny.feature.errordialogs;

public final class R {
    private R() { }

    public static final class string {
        public static final int dialog_ok = 2132083364;
        public static final int dialog_unauthorized = 2132083365;

        private string() { }
    }
}
