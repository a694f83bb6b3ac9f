package tv.sny.feature.splash;

public final class R {

	private R() {
	}
}
