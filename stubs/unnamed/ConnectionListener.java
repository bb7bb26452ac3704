package unnamed;

/** Stand-in for Play billing's BillingClientStateListener. */
public interface ConnectionListener {
    void onSetupFinished(com.android.billingclient.api.a result);
}
