package unnamed;

/** Stand-in: hands a purchase launch's failure to the client's PurchasesListener. */
public final class BillingResultRunnable implements Runnable {
    private final BillingConnection client;
    private final com.android.billingclient.api.a result;

    public BillingResultRunnable(int kind, BillingConnection client, com.android.billingclient.api.a result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        client.listener.onPurchasesUpdated(result, null);
    }
}
