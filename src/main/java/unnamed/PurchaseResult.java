/*
 * One constructor takes the store's answer: it maps billingResult.a of 0 to OK and every other
 * value to BILLING_ERROR, and keeps the answer for its exact code. The other takes an app status
 * such as INVALID_PURCHASE or REVOKED and leaves billingResult null.
 */
package unnamed;

/** The outcome of a billing step: status 0 is OK; billingResult is the store's answer, if any. */
public final class PurchaseResult {
    public static final int OK = 0;
    public static final int BILLING_ERROR = 1;
    public static final int INVALID_PURCHASE = 12;
    public static final int REVOKED = 13;

    public final int status;
    public final com.android.billingclient.api.a billingResult;

    public PurchaseResult(com.android.billingclient.api.a billingResult) {
        this.status = billingResult.a == 0 ? OK : BILLING_ERROR;
        this.billingResult = billingResult;
    }

    public PurchaseResult(int status) {
        this.status = status;
        this.billingResult = null;
    }
}
