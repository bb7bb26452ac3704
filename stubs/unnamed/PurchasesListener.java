/*
 * Purchases list may be null.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for Play billing's PurchasesUpdatedListener. */
public interface PurchasesListener {
    void onPurchasesUpdated(com.android.billingclient.api.a result, List<Purchase> list);
}
