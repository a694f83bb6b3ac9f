package tv.sny.feature.schedule;

public final class R {

	private R() {
	}
}
