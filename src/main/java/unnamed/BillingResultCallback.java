/*
 * Registered for BillingManager values, it ignores the dispatched manager and calls checkLicense
 * on the dialog it was built with, once per dispatch.
 */
package unnamed;

import com.zalvotix.LesserAudioSwitch.ui.PurchaseUnlockDialog;

/** On an acknowledgement, checks the stored licence. */
public final class BillingResultCallback implements CallbackList.Callback<BillingManager> {
    private final PurchaseUnlockDialog dialog;

    public BillingResultCallback(int kind, PurchaseUnlockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(BillingManager manager) {
        dialog.checkLicense();
    }
}
