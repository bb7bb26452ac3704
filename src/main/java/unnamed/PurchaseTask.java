/*
 * A retry step. When run, it acknowledges the purchase again with the flag false, but only if the
 * attempt it was given still has responded false. An attempt that already got an answer is left
 * alone, so a late run changes nothing.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

/** Posted after an acknowledgement starts: tries once more if that attempt has had no answer. */
public final class PurchaseTask implements Runnable {
    private final BillingManager manager;
    private final BillingManager.PurchaseAttempt attempt;
    private final Purchase purchase;

    public PurchaseTask(BillingManager manager, BillingManager.PurchaseAttempt attempt, Purchase purchase, int kind) {
        this.manager = manager;
        this.attempt = attempt;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        if (!attempt.responded) {
            manager.acknowledgePurchase(purchase, false);
        }
    }
}
