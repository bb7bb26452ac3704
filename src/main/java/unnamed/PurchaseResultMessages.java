/*
 * Maps each PurchaseResult status to a string resource id, filled once in the static block.
 * PurchaseItemView.showError looks its text up here, so any new status needs an entry here as
 * well.
 */
package unnamed;

import android.util.SparseArray;

import com.zalvotix.LesserAudioSwitch.R;

public final class PurchaseResultMessages {
    public static final SparseArray<Integer> stringIds = new SparseArray<>();

    static {
        stringIds.put(PurchaseResult.OK, R.string.iap_status_ok);
        stringIds.put(PurchaseResult.BILLING_ERROR, R.string.iap_status_billing_error);
        stringIds.put(PurchaseResult.INVALID_PURCHASE, R.string.iap_status_invalid_purchase);
        stringIds.put(PurchaseResult.REVOKED, R.string.iap_status_revoked);
    }
}
