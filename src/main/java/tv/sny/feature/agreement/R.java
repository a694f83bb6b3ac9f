package tv.sny.feature.agreement;

public final class R {
    private R() { }
}
