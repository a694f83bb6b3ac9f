package tv.sny.feature.livevideo;

public final class R {
    private R() { }
}
