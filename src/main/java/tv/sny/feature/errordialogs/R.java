package tv.sny.feature.errordialogs;

public final class R {
    private R() { }
}
