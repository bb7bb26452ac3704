/*
 * Registered for PurchaseResult values, it passes every dispatched result to the dialog's purchase
 * item, which swaps its price button for that status's message. This happens for any status, OK
 * included.
 */
package unnamed;

import com.zalvotix.LesserAudioSwitch.ui.PurchaseUnlockDialog;

/** Shows the billing error on the dialog's purchase item. */
public final class BillingErrorCallback implements CallbackList.Callback<PurchaseResult> {
    private final PurchaseUnlockDialog dialog;

    public BillingErrorCallback(int kind, PurchaseUnlockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(PurchaseResult result) {
        dialog.purchaseItem.showError(result);
    }
}
