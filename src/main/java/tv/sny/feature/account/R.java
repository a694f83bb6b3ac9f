package tv.sny.feature.account;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int account_bg = 2131230839;

        private drawable() {}
    }

    public static final class string {
        public static final int account_delete_dialog_title = 2132083360;
        public static final int account_delete_dialog_message = 2132083361;
        public static final int account_delete_action_delete = 2132083362;
        public static final int account_delete_action_cancel = 2132083363;

        private string() {}
    }
}
