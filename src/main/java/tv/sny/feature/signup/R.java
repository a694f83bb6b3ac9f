package tv.sny.feature.signup;

public final class R {

	private R() {
	}
}
