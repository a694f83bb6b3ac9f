package tv.sny.feature.resetpassword;

public final class R {
    private R() {
    }
}
