/*
 * Robolectric tests of the unlock dialog opened from MainActivity's unlock button: how its bottom
 * sheet opens, its feature texts and actions, and what its purchase item shows with and without a
 * billing store. setUp clears the static billing state before building the activity, since a
 * manager or attempt left by an earlier test would otherwise answer this one.
 */
package com.zalvotix.LesserAudioSwitch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvotix.LesserAudioSwitch.AppHost;
import com.zalvotix.LesserAudioSwitch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import unnamed.PurchaseResult;

@RunWith(RobolectricTestRunner.class)
public class PurchaseUnlockDialogTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        AppHost.resetBilling();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void opensExpandedWithTheThreeFeatures() {
        PurchaseUnlockDialog unlock = AppHost.openUnlockDialog(activity);
        Dialog sheet = unlock.getDialog();
        assertTrue(sheet.isShowing());
        // The sheet is found by the design library's design_bottom_sheet id. Its state shows that
        // the sheet opened fully.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet.findViewById(R.id.design_bottom_sheet)).state);

        // texts walks only visible views, so each promo string must be on screen, not just present
        // in the layout.
        List<String> texts = AppHost.texts(unlock.dialogView);
        for (int id : new int[]{R.string.iap_promo_auto_switch, R.string.iap_promo_auto_switch_small_text,
                R.string.iap_promo_remove_ads, R.string.iap_promo_remove_ads_small_text,
                R.string.iap_promo_widgets, R.string.iap_promo_widget_small_text}) {
            assertTrue(texts.contains(activity.getString(id)));
        }
    }

    @Test
    public void detailsTapShowsTheFeatureDetails() {
        PurchaseUnlockDialog unlock = AppHost.openUnlockDialog(activity);
        // The remove-ads promo's details button opens an AlertDialog with that feature's message,
        // and the dialog's positive button closes it.
        unlock.dialogView.findViewById(R.id.unlock_promo_remove_ads).findViewById(R.id.promo_item_details).performClick();

        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(details.isShowing());
        assertEquals(activity.getString(R.string.iap_feature_details_no_ads_message), shadowOf(details).getMessage());
        details.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(details.isShowing());
    }

    @Test
    public void closeIconDismisses() {
        PurchaseUnlockDialog unlock = AppHost.openUnlockDialog(activity);
        Dialog sheet = unlock.getDialog();
        unlock.dialogView.findViewById(R.id.dialog_close_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void withStoreThePurchaseItemGetsTheUnlockPrice() throws Exception {
        // Registering the store before opening the dialog lets billing reach the store. settle
        // then waits until the purchase item holds a product.
        AppHost.registerStore();
        PurchaseUnlockDialog unlock = AppHost.openUnlockDialog(activity);
        Button price = unlock.purchaseItem.findViewById(R.id.purchase_item_price);
        AppHost.settle(() -> unlock.purchaseItem.productItem != null);

        // The price is the one registerStore gave its PRIMARY product, "pro_unlock" at €2.99.
        assertEquals("€2.99", price.getText().toString());
        assertEquals("pro_unlock", unlock.purchaseItem.productItem.id);
    }

    @Test
    public void withoutStoreTheConnectErrorIsShownAndExplained() {
        // No store is registered here, so right after opening, the purchase item already shows the
        // billing error and holds a result with status BILLING_ERROR.
        PurchaseUnlockDialog unlock = AppHost.openUnlockDialog(activity);
        TextView error = unlock.purchaseItem.findViewById(R.id.purchase_item_error);
        assertEquals(activity.getString(R.string.iap_status_billing_error), error.getText().toString());
        assertEquals(PurchaseResult.BILLING_ERROR, unlock.purchaseItem.purchaseResult.status);

        // Tapping the error opens an AlertDialog whose message starts with the status text,
        // contains the error code prefix and ends with 3.
        error.performClick();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.startsWith(activity.getString(R.string.iap_status_billing_error)));
        assertTrue(message, message.contains(activity.getString(R.string.iap_purchase_error_code_prefix)));
        assertTrue(message, message.endsWith("3"));
    }
}
