/*
 * Equal to ProductIds.PRIMARY, "pro_unlock", so the check reads the slot that PurchaseKeys.keyOf
 * gives a purchase of that product.
 */
package unnamed;

public final class LicensePrefs {
    /** The slot the licence check reads: the unlock's product id. */
    public static final String entryName = ProductIds.PRIMARY;
}
