/*
 * A Runnable that, when run, sets the dialog's awaitingCover to GONE whatever state the purchase
 * is in. It holds the dialog it was built for and nothing else.
 */
package unnamed;

import android.view.View;

import com.zalvotix.LesserAudioSwitch.ui.PurchaseUnlockDialog;

/** Hides the unlock dialog's awaiting cover when the answer takes too long. */
public final class AwaitingResponseTimeout implements Runnable {
    private final PurchaseUnlockDialog dialog;

    public AwaitingResponseTimeout(PurchaseUnlockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.awaitingCover.setVisibility(View.GONE);
    }
}
