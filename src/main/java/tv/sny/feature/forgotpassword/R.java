package tv.sny.feature.forgotpassword;

public final class R {
    private R() { }
}
