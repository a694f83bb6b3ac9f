package tv.sny.feature.signin;

public final class R {

	private R() {
	}
}
