package unnamed;

/** Stand-in for the Play billing client's builder options. */
public final class BillingOptions {
    public boolean pendingPurchases;
    public boolean alternativeBilling;
}
