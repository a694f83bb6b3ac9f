package tv.sny.feature.playlist;

public final class R {
    private R() {
    }

}
