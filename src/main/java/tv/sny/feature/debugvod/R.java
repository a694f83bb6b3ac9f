package tv.sny.feature.debugvod;

public final class R {
    private R() { }
}
