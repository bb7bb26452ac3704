/*
 * Holds the record layout version as a compile-time constant, which LicenseFormat.version reads.
 */
package unnamed;

public final class LicenseStore {
    /** Version of the licence record layout that acknowledgePurchase writes. */
    public static final int FORMAT = 1;
}
