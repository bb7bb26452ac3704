/*
 * Follows a purchase from the unlock dialog through BillingManager to BillingStore, which refuses
 * every buy and acknowledges the purchases it owns. setUp registers the store before building
 * MainActivity and opening the dialog, then waits until the purchase item has its product. The
 * tests cover a click with no connection, a refused purchase and the awaiting cover's timeout
 * around pause and resume. They also cover acknowledgement: the record written to the preferences
 * named by Strings.get(-39093798495857L), the store's flag, the skipped repeat, and an already
 * acknowledged purchase.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.BillingStore;
import com.zalvotix.LesserAudioSwitch.AppHost;
import com.zalvotix.LesserAudioSwitch.R;
import com.zalvotix.LesserAudioSwitch.ui.MainActivity;
import com.zalvotix.LesserAudioSwitch.ui.PurchaseUnlockDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {
    private BillingStore store;
    private ActivityController<MainActivity> controller;
    private PurchaseUnlockDialog unlock;

    @Before
    public void setUp() throws Exception {
        AppHost.resetBilling();
        store = AppHost.registerStore();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        unlock = AppHost.openUnlockDialog(controller.get());
        AppHost.settle(() -> unlock.purchaseItem.productItem != null);
    }

    private void clickPrice() {
        // Clicking the price view starts a buy through BillingManager, as the refused-purchase
        // test shows by its result reaching the item.
        unlock.purchaseItem.findViewById(R.id.purchase_item_price).performClick();
    }

    @Test
    public void clickWithoutConnectionShowsNotReady() {
        // The next acquire makes a new manager, not yet connected.
        BillingManager.instance = null;
        clickPrice();

        assertTrue(unlock.pendingCoverShow);
        assertEquals(controller.get().getString(R.string.iap_not_ready_message),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // No answer follows: the awaiting cover still times out when a pause comes before its timeout.
        controller.pause().resume();
        // 3 s pass before the second pause, short of the timeout; 7 s after the last resume the
        // cover is gone, as in the refused-purchase test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.GONE, unlock.awaitingCover.getVisibility());
    }

    @Test
    public void refusedPurchaseReachesTheItemAndTheCoverTimesOut() throws Exception {
        clickPrice();
        // The store answers every buy request with code 3, and that code travels to the item as
        // billingResult.a.
        AppHost.settle(() -> unlock.purchaseItem.purchaseResult != null);

        assertEquals(3, unlock.purchaseItem.purchaseResult.billingResult.a);
        assertEquals(View.VISIBLE, unlock.purchaseItem.findViewById(R.id.purchase_item_error).getVisibility());

        // Resuming after the answer has arrived still shows the awaiting cover, which then hides
        // itself within 7 s.
        controller.pause().resume();
        assertEquals(View.VISIBLE, unlock.awaitingCover.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(View.GONE, unlock.awaitingCover.getVisibility());
    }

    @Test
    public void acknowledgeStoresTheRecordAndAsksTheStore() throws Exception {
        BillingManager manager = BillingManager.instance;
        Purchase purchase = AppHost.ownedPurchase(store, "token-1");
        SharedPreferences records = RuntimeEnvironment.getApplication().getSharedPreferences(Strings.get(-39093798495857L), 0);
        // Records are keyed by Integer.toHexString of a key's hashCode, which prints the int
        // unsigned, so a hash of -1 gives ffffffff.
        String slot = Integer.toHexString(PurchaseKeys.keyOf(purchase).hashCode());

        // The record is written synchronously, as the check before settle shows, while the store's
        // acknowledgement arrives later.
        manager.acknowledgePurchase(purchase, true);
        assertNotNull(records.getString(slot, null));
        // This purchase's slot is the one LicensePrefs.entryName names, the same slot
        // LicenceCheckTest writes to.
        assertEquals(Integer.toHexString(LicensePrefs.entryName.hashCode()), slot);
        AppHost.settle(() -> manager.acknowledgeResults.hasValue);
        assertTrue(store.isAcknowledged("token-1"));

        // A repeat of the same token within 1.5 s is skipped.
        BillingManager.PurchaseAttempt attempt = BillingManager.lastAttempt;
        manager.acknowledgePurchase(purchase, true);
        assertSame(attempt, BillingManager.lastAttempt);
    }

    @Test
    public void alreadyAcknowledgedPurchaseOnlyFiresTheCallbacks() throws Exception {
        BillingManager manager = BillingManager.instance;
        // The store does not own token-2, the signature is empty, and the JSON already marks the
        // purchase acknowledged.
        Purchase purchase = new Purchase("{\"productId\":\"pro_unlock\",\"purchaseToken\":\"token-2\",\"purchaseState\":1,\"acknowledged\":true}", "");

        manager.acknowledgePurchase(purchase, true);
        // Nothing is sent to the store, so the result is there at once without settle, no attempt
        // is recorded, and no record is written under ProductIds.PRIMARY's slot.
        assertTrue(manager.acknowledgeResults.hasValue);
        assertNull(BillingManager.lastAttempt);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences(Strings.get(-39093798495857L), 0)
                .contains(Integer.toHexString(ProductIds.PRIMARY.hashCode())));
    }
}
