/*
 * Passes the query's result and purchase list straight to onPurchasesUpdated. Owned purchases
 * found by a query therefore get the same handling as purchases reported as they happen.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Hands the owned purchases to the manager as purchase updates. */
public final class PurchasesQueryListener {
    private final BillingManager manager;

    public PurchasesQueryListener(BillingManager manager) {
        this.manager = manager;
    }

    public void onResult(com.android.billingclient.api.a result, List<Purchase> purchases) {
        manager.onPurchasesUpdated(result, purchases);
    }
}
