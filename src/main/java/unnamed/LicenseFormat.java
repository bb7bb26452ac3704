/*
 * Reads the same value as LicenseStore.FORMAT, so the written and the read layout versions are one
 * constant.
 */
package unnamed;

public final class LicenseFormat {
    /** Version of the licence record layout that the licence check reads. */
    public static final int version = LicenseStore.FORMAT;
}
