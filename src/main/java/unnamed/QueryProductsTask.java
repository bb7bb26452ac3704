/*
 * When the connect callbacks fire, it calls queryProductDetails on the manager it was built with,
 * not on the dispatched one.
 */
package unnamed;

/** Queued on the connect callbacks: runs the product details query once connected. */
public final class QueryProductsTask implements CallbackList.Callback<BillingManager> {
    private final BillingManager manager;

    public QueryProductsTask(int kind, BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(BillingManager connected) {
        manager.queryProductDetails();
    }
}
