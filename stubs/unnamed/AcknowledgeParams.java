package unnamed;

/** Stand-in for Play billing's AcknowledgePurchaseParams. */
public final class AcknowledgeParams {
    public String purchaseToken;
}
