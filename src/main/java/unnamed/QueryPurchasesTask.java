/*
 * When the connect callbacks fire, it calls queryPurchaseHistory on the manager it was built with,
 * not on the dispatched one.
 */
package unnamed;

/** Queued on the connect callbacks: runs the purchase history query once connected. */
public final class QueryPurchasesTask implements CallbackList.Callback<BillingManager> {
    private final BillingManager manager;

    public QueryPurchasesTask(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(BillingManager connected) {
        manager.queryPurchaseHistory();
    }
}
