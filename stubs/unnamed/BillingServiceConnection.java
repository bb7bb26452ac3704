package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.InAppBillingService;

/**
 * Stand-in for the Play billing client's service connection: takes the store's interface from the
 * binder, reads what the store supports into the client and reports the setup to its listener.
 */
public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public ConnectionListener listener;
    public boolean disconnected = false;
    private final BillingConnection client;

    public BillingServiceConnection(BillingConnection client, ConnectionListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // queryLocalInterface gives null for a binder from another process, so only a service in
        // the same process connects here; Play billing wraps a remote binder in a proxy.
        InAppBillingService service = (InAppBillingService) binder.queryLocalInterface(InAppBillingService.DESCRIPTOR);
        String packageName = client.context.getPackageName();
        int version = 0;
        for (int candidate = 17; service != null && version == 0 && candidate >= 3; candidate--) {
            if (service.isBillingSupported(candidate, packageName, "inapp") == 0) {
                version = candidate;
            }
        }
        com.android.billingclient.api.a result;
        if (version == 0) {
            client.connectionState = 0;
            result = com.android.billingclient.api.b.c;
        } else {
            client.subscriptionsSupported = service.isBillingSupported(version, packageName, "subs") == 0;
            client.subscriptionUpdateSupported = version >= 6;
            client.supportsAcknowledge = version >= 9;
            client.multiItemSupported = version >= 9;
            client.offerIdTokenSupported = version >= 14;
            client.packageNameSupported = version >= 15;
            client.offerTokenSupported = version >= 17;
            client.supportsProductDetails = version >= 17;
            client.service = service;
            client.connectionState = 2;
            result = com.android.billingclient.api.b.i;
        }
        ConnectionListener setupListener;
        synchronized (lock) {
            if (disconnected) {
                return;
            }
            setupListener = listener;
        }
        if (setupListener != null) {
            setupListener.onSetupFinished(result);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        synchronized (lock) {
            if (disconnected) {
                return;
            }
        }
        // Play billing also calls the listener's onBillingServiceDisconnected here, while this
        // only clears the service and the state.
        client.service = null;
        client.connectionState = 0;
    }
}
