/*
 * Exercises BillingManager against the in-process BillingStore that AppHost.registerStore
 * installs, and AppHost.settle waits until an asynchronous answer has arrived. BillingManager is
 * one shared instance: acquire hands it out and release gives it back under a holder key. The last
 * release schedules teardown on the main looper, which the tests advance with idleFor. setUp calls
 * AppHost.resetBilling before each test because BillingManager.instance is static and would
 * otherwise carry over from an earlier test. The last two tests check the listener lists on their
 * own: removal by an equal key, and whether a new callback gets the value already held.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.vending.billing.BillingStore;
import com.zalvotix.LesserAudioSwitch.AppHost;
import com.zalvotix.LesserAudioSwitch.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private Application app;

    @Before
    public void setUp() {
        AppHost.resetBilling();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void purchaseHistoryReachesPurchaseUpdates() throws Exception {
        BillingStore store = AppHost.registerStore();
        store.addPurchase(ProductIds.PRIMARY, "token-1", "c2lnbmF0dXJl");
        BillingManager manager = BillingManager.acquire(app, "test");
        manager.queryPurchaseHistory();
        // settle is needed because the history answer arrives asynchronously, not within
        // queryPurchaseHistory.
        AppHost.settle(() -> manager.purchaseResults.hasValue);

        // The signature does not verify: the toast, status 12, and no licence record.
        assertEquals(PurchaseResult.INVALID_PURCHASE, manager.purchaseResults.value.status);
        assertEquals(app.getString(R.string.iap_toast_invalid_purchase_token), ShadowToast.getTextOfLatestToast());
        assertTrue(app.getSharedPreferences(Strings.get(-39093798495857L), 0).getAll().isEmpty());
        // The rejected token is also left unacknowledged in the store.
        assertFalse(store.isAcknowledged("token-1"));
    }

    @Test
    public void releaseTearsDownFiveSecondsAfterTheLastHolder() throws Exception {
        AppHost.registerStore();
        BillingManager manager = BillingManager.acquire(app, "test");
        // Loading product details connects the manager, so there is a live client and a bound
        // service for teardown to close.
        manager.queryProductDetails();
        AppHost.settle(() -> manager.productsLoaded);
        BillingConnection client = manager.billingClient;

        // Releasing the only holder starts a delayed teardown instead of tearing down at once.
        BillingManager.release("test");
        // 4900 ms after release the instance is still there; the next 100 ms bring the total to
        // 5000 ms, when teardown runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertSame(manager, BillingManager.instance);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertNull(BillingManager.instance);
        // Teardown leaves the client in state 3, drops its executor and unbinds the one service
        // connection, so the next acquire builds a fresh manager.
        assertEquals(3, client.connectionState);
        assertNull(client.executor);
        assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
        assertNotSame(manager, BillingManager.acquire(app, "test"));
    }

    @Test
    public void reacquireWithinFiveSecondsKeepsTheInstance() {
        BillingManager manager = BillingManager.acquire(app, "first");
        BillingManager.release("first");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Acquiring at 4 s, before the 5 s mark, cancels the pending teardown: 10 s later, well
        // past that mark, the same instance is still held, even though a different key acquired
        // it.
        assertSame(manager, BillingManager.acquire(app, "second"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertSame(manager, BillingManager.instance);
    }

    @Test
    public void removeCallbacksForDropsThePurchaseSubscriptionsUnderAnEqualKey() {
        BillingManager manager = BillingManager.acquire(app, "test");
        // new String gives objects that are equal to, but not the same as, the key later passed to
        // removeCallbacksFor, so removal must match by equals rather than by identity.
        manager.purchaseListeners.primary.add(new Subscription(new String("dialog"), value -> { }));
        manager.purchaseListeners.secondary.add(new Subscription(new String("dialog"), value -> { }));
        manager.purchaseListeners.primary.add(new Subscription("other", value -> { }));

        manager.removeCallbacksFor(new String("dialog"));
        assertEquals(1, manager.purchaseListeners.primary.size());
        assertEquals("other", manager.purchaseListeners.primary.get(0).key);
        assertTrue(manager.purchaseListeners.secondary.isEmpty());
    }

    @Test
    public void callbacksGetTheHeldValueOnlyWhenAskedAndStopWhenRemoved() {
        CallbackList<String> list = new CallbackList<>();
        List<String> now = new ArrayList<>();
        List<String> later = new ArrayList<>();
        // A value dispatched before anyone registers is held by the list.
        list.dispatch("held");
        // The third argument decides whether the held value is delivered on registration: false
        // delivers it at once, and true waits for the next dispatch.
        list.register("now", now::add, false);
        list.register("later", later::add, true);
        assertEquals(List.of("held"), now);
        assertTrue(later.isEmpty());

        // After removal "now" gets no more values, while "later" receives only the value
        // dispatched after it registered.
        list.remove("now");
        list.dispatch("next");
        assertEquals(List.of("held"), now);
        assertEquals(List.of("next"), later);
    }
}
