package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingService;
import com.google.android.gms.internal.play_billing.k;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play billing client: the connection to the store's billing service, what the
 * store supports, and the worker that runs the store calls. connectionState: 0 disconnected,
 * 1 connecting, 2 connected, 3 closed.
 */
public final class BillingConnection {
    public final Context context;
    public final PurchasesListener listener;
    /**
     * Fixed text, where Play billing's client holds its own library version.
     */
    public final String libraryVersion = "stand-in";
    public final boolean pendingPurchasesEnabled;
    public final boolean alternativeBillingEnabled;
    public final BroadcastManager broadcastManager;
    public BillingServiceConnection serviceConnection;
    public volatile InAppBillingService service;
    public ExecutorService executor;
    public volatile int connectionState = 0;

    public boolean supportsProductDetails;
    public boolean supportsAcknowledge;
    public boolean subscriptionsSupported;
    public boolean subscriptionUpdateSupported;
    public boolean multiItemSupported;
    public boolean offerTokenSupported;
    public boolean offerIdTokenSupported;
    public boolean packageNameSupported;

    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public BillingConnection(BillingOptions options, Context context, PurchasesListener listener) {
        this.context = context;
        this.listener = listener;
        this.pendingPurchasesEnabled = options.pendingPurchases;
        this.alternativeBillingEnabled = options.alternativeBilling;
        this.broadcastManager = new BroadcastManager(context);
    }

    public boolean isReady() {
        return connectionState == 2 && service != null && serviceConnection != null;
    }

    public Handler uiHandler() {
        return uiHandler;
    }

    public com.android.billingclient.api.a failureResult() {
        return com.android.billingclient.api.b.j;
    }

    public void logEvent(k entry) {
        BundleUtils.d("BillingClient", "event " + entry);
    }

    public void logFailure(k entry) {
        BundleUtils.d("BillingClient", "failure " + entry);
    }

    /**
     * Runs the task on the worker; if it has not finished after the timeout, it is cancelled and
     * onTimeout runs on the handler. Null when the task could not be submitted.
     */
    public synchronized Future<?> runAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        if (executor == null) {
            executor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "BillingClient");
                thread.setDaemon(true);
                return thread;
            });
        }
        try {
            Future<?> future = executor.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone() && future.cancel(true) && onTimeout != null) {
                    onTimeout.run();
                }
            }, timeoutMillis);
            return future;
        } catch (Exception e) {
            return null;
        }
    }
}
