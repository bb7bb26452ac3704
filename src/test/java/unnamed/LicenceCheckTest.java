/*
 * Checks that PurchaseUnlockDialog.checkLicense leaves the app locked in three cases: no stored
 * record, a purchase acknowledged through BillingManager, and a dialog whose activity has been
 * stopped. Each test opens the dialog on a MainActivity built through setup(), after
 * AppHost.resetBilling. assertLocked counts the app as locked only when all three signs hold: the
 * dialog is still showing, KEY_PRO_VERSION is false, and the unlock text is not the latest toast.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import app.audio.core.settings.AppSettings;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LicenceCheckTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        AppHost.resetBilling();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void assertLocked(PurchaseUnlockDialog unlock) {
        assertTrue(unlock.getDialog().isShowing());
        assertFalse(AppSettings.getBoolean(activity, AppSettings.KEY_PRO_VERSION));
        assertNotEquals(activity.getString(R.string.iap_pro_version_unlocked), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noRecordStaysLocked() {
        PurchaseUnlockDialog unlock = AppHost.openUnlockDialog(activity);
        unlock.checkLicense();
        assertLocked(unlock);
    }

    @Test
    public void acknowledgedRecordStaysLocked() throws Exception {
        BillingStore store = AppHost.registerStore();
        PurchaseUnlockDialog unlock = AppHost.openUnlockDialog(activity);
        // settle waits until the purchase item holds the product loaded from the registered store.
        AppHost.settle(() -> unlock.purchaseItem.productItem != null);
        Purchase purchase = AppHost.ownedPurchase(store, "token-1");

        // The acknowledgement's answer runs the check through the dialog's callback.
        BillingManager.instance.acknowledgePurchase(purchase, false);
        // Waiting only for the store's flag could let the assertions run before the manager's
        // result, and the callbacks it triggers, have arrived.
        AppHost.settle(() -> store.isAcknowledged("token-1") && BillingManager.instance.acknowledgeResults.hasValue);
        assertLocked(unlock);
    }

    @Test
    public void stoppedDialogChecksNothing() {
        PurchaseUnlockDialog unlock = AppHost.openUnlockDialog(activity);
        // pause then stop leaves the activity stopped, and the test expects that to switch off the
        // dialog's check.
        controller.pause().stop();
        // A record is planted under the hex hash of LicensePrefs.entryName so that a running check
        // would have input; Base64 of bytes 1 and 2 with flag 0 (DEFAULT) is AQI= plus a newline.
        activity.getSharedPreferences(Strings.get(-39093798495857L), 0).edit()
                .putString(Integer.toHexString(LicensePrefs.entryName.hashCode()), Base64.encodeToString(new byte[]{1, 2}, 0)).apply();
        // Cleared first, so that a null afterwards shows the check never filled it in.
        DeviceId.value = null;

        unlock.checkLicense();
        assertNull(DeviceId.value);
    }
}
