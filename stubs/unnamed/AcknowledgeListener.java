package unnamed;

/** Stand-in for Play billing's AcknowledgePurchaseResponseListener. */
public interface AcknowledgeListener {
    void onAcknowledged(com.android.billingclient.api.a result);
}
