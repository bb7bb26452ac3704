/*
 * Hides the awaiting cover for every result, OK included. Only a status other than OK puts the
 * result's message on the purchase item, so an OK result leaves the price button showing.
 * AwaitingResponseTimeout hides the same cover, so whichever of the two runs second finds it
 * already hidden.
 */
package unnamed;

import android.view.View;

import com.zalvotix.LesserAudioSwitch.ui.PurchaseUnlockDialog;

/** A purchase's answer: hides the awaiting cover and shows a failure on the purchase item. */
public final class UnlockPurchaseResultListener implements CallbackList.Callback<PurchaseResult> {
    private final PurchaseUnlockDialog dialog;
    private final BillingManager manager;

    public UnlockPurchaseResultListener(PurchaseUnlockDialog dialog, BillingManager manager) {
        this.dialog = dialog;
        this.manager = manager;
    }

    @Override
    public void onResult(PurchaseResult result) {
        dialog.awaitingCover.setVisibility(View.GONE);
        if (result.status != PurchaseResult.OK) {
            dialog.purchaseItem.showError(result);
        }
    }
}
