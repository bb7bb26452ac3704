package c.a.a;

/**
 * Stand-in for a hidden string table that is not part of this source: each id gives a stable text
 * that only names the id.
 */
public final class a_2 {
    public static String a(int id) {
        return Integer.toString(id);
    }
}
