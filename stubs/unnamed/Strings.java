package unnamed;

/**
 * Stand-in for the app's hidden string table, which is not part of this source: each id gives a
 * stable text that only names the id.
 */
public final class Strings {
	public static String get(long id) {
		return Long.toString(id);
	}
}
