package tv.sny.feature.accountvalidation;

public final class R {
    private R() {}
}
