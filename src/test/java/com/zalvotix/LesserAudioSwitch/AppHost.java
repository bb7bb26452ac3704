/*
 * Robolectric helpers for the start and the tests. A BillingStore can be made the device's bound
 * billing service and seeded with an owned purchase. Static billing state can be cleared between
 * tests. The main looper can be driven until background answers arrive, and the visible UI texts
 * can be read back in order. Tests call resetBilling before building an activity, and call
 * registerStore before opening the unlock dialog when they need a store.
 */
package com.zalvotix.LesserAudioSwitch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.Purchase;
import com.android.vending.billing.BillingStore;
import com.zalvotix.LesserAudioSwitch.ui.MainActivity;
import com.zalvotix.LesserAudioSwitch.ui.PurchaseUnlockDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.BillingManager;
import unnamed.DeviceId;
import unnamed.ProductIds;

/** The host's part for the start and the tests: the store's registration, and the billing state reset. */
public final class AppHost {
    public static final String STORE_PACKAGE = "com.android.vending";

    /** Registers a store that sells the app's three products, as the device's billing service. */
    public static BillingStore registerStore() throws Exception {
        BillingStore store = new BillingStore();
        store.addProduct(ProductIds.PRIMARY, "inapp", "€2.99");
        store.addProduct(ProductIds.SECONDARY, "inapp", "€4.99");
        store.addProduct(ProductIds.TERTIARY, "inapp", "€9.99");
        Application application = RuntimeEnvironment.getApplication();
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = STORE_PACKAGE;
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        // Resolving this bind intent to the store package, and then mapping that component to the
        // store object, is what lets a bindService call for the intent reach the BillingStore.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage(STORE_PACKAGE);
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(intent, info);
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(STORE_PACKAGE, info.serviceInfo.name), store);
        return store;
    }

    /** Adds an unlock purchase to the store, and gives the store's own record of it. */
    public static Purchase ownedPurchase(BillingStore store, String token) throws Exception {
        // The purchase is added under PRIMARY with the given token. The returned Purchase is built
        // from the first entry of PURCHASE_DATA_LIST, so it is this purchase only when the store
        // holds no earlier one.
        store.addPurchase(ProductIds.PRIMARY, token, "c2lnbmF0dXJl");
        return new Purchase(store.getPurchases(9, "", "inapp").getStringArrayList("PURCHASE_DATA_LIST").get(0), "c2lnbmF0dXJl");
    }

    /** Forgets the process-wide billing state that an earlier test left. */
    public static void resetBilling() {
        // These are statics, so without this reset a manager, its holders or the last attempt left
        // by one test would still be there in the next test run in the same JVM.
        BillingManager.instance = null;
        BillingManager.holders.clear();
        BillingManager.lastAttempt = null;
        DeviceId.value = null;
    }

    /** Runs the main looper until the condition holds, while the billing worker answers. */
    public static void settle(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds of idling the main looper and sleeping 10 ms, about five seconds
        // in all, so a worker thread can post its answer. The final idle runs whatever was posted
        // last. It returns even if the condition never held, which leaves the verdict to the
        // caller's asserts.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the unlock dialog as the main screen's button does. */
    public static PurchaseUnlockDialog openUnlockDialog(MainActivity activity) {
        // The click runs the lambda that shows the dialog fragment. Idling lets the fragment
        // transaction commit, so findFragmentByTag can find it.
        activity.findViewById(R.id.main_unlock_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (PurchaseUnlockDialog) activity.getFragmentManager().findFragmentByTag("unlock");
    }

    /** The texts of the visible text views below a view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // An invisible view hides its whole subtree, so recursion stops here; only each view's own
        // visibility is checked. A Button is a TextView, so button labels such as the price are
        // collected too. The walk is depth-first, with each parent's text before its children's.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
