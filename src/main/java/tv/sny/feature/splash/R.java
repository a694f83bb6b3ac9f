package tv.sny.feature.splash;

public final class R {

	private R() {
	}

	public static final class string {
		public static final int dismiss = 2132083366;
		public static final int please_try_again = 2132083367;
		public static final int something_went_wrong = 2132083368;

		private string() {
		}
	}
}
