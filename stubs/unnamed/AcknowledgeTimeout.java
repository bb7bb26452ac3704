package unnamed;

/** Stand-in: an acknowledge request that timed out answers its listener with b.k. */
public final class AcknowledgeTimeout implements Runnable {
    private final AcknowledgeListener listener;

    public AcknowledgeTimeout(int kind, BillingConnection client, AcknowledgeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledged(com.android.billingclient.api.b.k);
    }
}
