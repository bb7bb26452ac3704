/*
 * Three fixed product ids. The test store offers all three, and the unlock dialog prices only
 * PRIMARY.
 */
package unnamed;

/** The app's product ids; PRIMARY is the pro unlock. */
public final class ProductIds {
    public static final String PRIMARY = "pro_unlock";
    public static final String SECONDARY = "pro_unlock_secondary";
    public static final String TERTIARY = "pro_unlock_tertiary";
}
