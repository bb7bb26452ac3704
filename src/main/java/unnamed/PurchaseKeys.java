/*
 * Reads the productId entry from the purchase's field c, so all purchases of the same product map
 * to the same slot.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

public final class PurchaseKeys {
    /** The purchase's product id: the slot its licence record is stored under. */
    public static String keyOf(Purchase purchase) {
        return purchase.c.optString("productId");
    }
}
