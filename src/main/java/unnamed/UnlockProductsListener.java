/*
 * Reads the PRIMARY entry from productsById each time the manager dispatches. It leaves the
 * purchase item unchanged while that entry is missing or has no price yet. Each showing builds a
 * new PurchaseFragmentBinder for the dialog.
 */
package unnamed;

import com.zalvotix.LesserAudioSwitch.ui.PurchaseUnlockDialog;

/** Puts the unlock, once it has a price, on the dialog's purchase item. */
public final class UnlockProductsListener implements CallbackList.Callback<BillingManager> {
    private final PurchaseUnlockDialog dialog;

    public UnlockProductsListener(PurchaseUnlockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(BillingManager manager) {
        ProductItem unlock = (ProductItem) manager.productsById.get(ProductIds.PRIMARY);
        if (unlock != null && unlock.price != null) {
            dialog.purchaseItem.showProduct(unlock, new PurchaseUnlockDialog.PurchaseFragmentBinder(dialog));
        }
    }
}
