package unnamed;

/** Stand-in: an owned-purchases request that timed out answers its listener with b.k. */
public final class PurchasesQueryTimeout implements Runnable {
    private final PurchasesQueryListener listener;

    public PurchasesQueryTimeout(int kind, BillingConnection client, PurchasesQueryListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResult(com.android.billingclient.api.b.k, FrozenList.EMPTY);
    }
}
