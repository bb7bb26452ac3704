/*
 * Shares one billing connection among callers: acquire registers a holder token and lazily creates
 * the singleton, and release schedules teardown 5000 ms after the last holder leaves. connect
 * binds to the billing service and reports through onSetupFinished. queryProductDetails and
 * queryPurchaseHistory register a connect callback and call connect when not yet connected, so
 * they continue once setup succeeds. Purchase updates are signature-checked, and verified items in
 * state 1 are acknowledged, with a device-bound encoded license record stored in shared
 * preferences. Results fan out through the CallbackList fields, whose string keys let
 * removeCallbacksFor drop one caller's registrations.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.Purchase;
import com.zalvotix.LesserAudioSwitch.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

public final class BillingManager
        implements
        ConnectionListener,
        ProductDetailsListener,
        PurchasesListener {

    /**
     * Main-looper handler that runs releaseRunnable and the delayed PurchaseTask, so both run on
     * the main thread.
     */
    public static final Handler handler;

    /**
     * acquire creates the shared manager lazily and releaseRunnable sets it back to null, so a
     * later acquire builds a fresh manager with empty callback lists.
     */
    public static BillingManager instance;

    /**
     * Tokens of current holders, also used as the lock for acquire and release; adding the same
     * token twice counts once, so a single release removes it.
     */
    public static final HashSet holders;

    /**
     * Posted 5000 ms after the holder set empties; acquire cancels it, so a holder that returns
     * within that window keeps the existing connection.
     */
    public static final Runnable releaseRunnable;

    /**
     * Most recent acknowledge attempt, shared by all instances; acknowledgePurchase uses it to
     * drop a repeat of the same token within 1500 ms.
     */
    public static PurchaseAttempt lastAttempt;

    public final Context context;

    /**
     * Replaced by each connect call that starts a setup and null before the first one;
     * acknowledgePurchase reads it without a null check, so connect must have run first.
     */
    public BillingConnection billingClient;

    /**
     * True from the start of setup until onSetupFinished; connect returns early while it is set,
     * and releaseRunnable skips teardown while it is set.
     */
    public boolean connecting = false;


    /**
     * Set only by a successful onSetupFinished and cleared on failure or teardown; the two query
     * methods check it to choose between querying and connecting first.
     */
    public boolean connected = false;


    /**
     * Set after a successful product query; nothing in this class clears it.
     */
    public boolean productsLoaded = false;

    /**
     * Dispatched with this manager when setup succeeds; both query methods register their deferred
     * task here before calling connect.
     */
    public final CallbackList<BillingManager> connectCallbacks;

    public final CallbackList<BillingManager> productCallbacks;

    public final CallbackList<BillingManager> consumeCallbacks;

    /**
     * Gets one PurchaseResult for each purchase that is not skipped, or a single result for an
     * error or a missing purchase list.
     */
    public final CallbackList<PurchaseResult> purchaseResults;

    /**
     * Subscriptions held in primary and secondary collections; removeCallbacksFor is the only
     * method here that touches them.
     */
    public final PurchaseState<BillingManager> purchaseListeners;

    /**
     * Dispatched when a purchase is already acknowledged or when an acknowledge call finishes,
     * except for a failure that follows a success on the same attempt.
     */
    public final CallbackList<BillingManager> acknowledgeResults;

    /**
     * Receives the wrapped result when billing setup fails.
     */
    public final CallbackList<PurchaseResult> connectErrors;

    public final CallbackList<PurchaseResult> productErrors;

    public final CallbackList<PurchaseResult> consumeErrors;


    /**
     * One ProductItem per id passed to the constructor, in the same order; onProductDetails fills
     * in their prices.
     */
    public ArrayList products = new ArrayList();


    /**
     * Details keyed by productId from successful queries; later queries overwrite entries and
     * nothing removes them.
     */
    public final HashMap productDetails = new HashMap();
    /**
     * Indexes the same ProductItem objects as products by id; with duplicate ids the map keeps the
     * last item while the list keeps both.
     */
    public final HashMap productsById;

    static {
        Strings.get(-56325207287409L);
        Strings.get(-56406811666033L);
        Strings.get(-56535660684913L);
        Strings.get(-56668804671089L);
        handler = new Handler(Looper.getMainLooper());
        instance = null;
        holders = new HashSet();
        // Tears down the billing connection once no holder is left
        releaseRunnable = new Runnable() {
            @Override
            public final void run() {
                // Tears down only when no holder re-acquired during the delay and no setup is in
                // progress; when connecting is true the instance stays, and a later release must
                // post the runnable again.
                if (BillingManager.instance != null && BillingManager.holders.isEmpty()) {
                    BillingManager manager = BillingManager.instance;
                    if (!manager.connecting) {
                        Strings.get(-42151815210609L);
                        Strings.get(-42233419589233L);
                        manager.connected = false;
                        CallbackList<BillingManager> connectCallbacks = manager.connectCallbacks;
                        // Clears the value held by connectCallbacks, so nothing remains from the
                        // closed connection.
                        connectCallbacks.hasValue = false;
                        connectCallbacks.value = null;
                        manager.productCallbacks.remove(manager);
                        BillingConnection client = manager.billingClient;
                        if (client != null) {
                            // Logs event 12, then unregisters both broadcast receivers, detaches
                            // the service connection, unbinds, and stops the executor.
                            client.logEvent(ErrorFactory.event(12));
                            try {
                                if (client.broadcastManager != null) {
                                    BroadcastManager broadcastManager = client.broadcastManager;
                                    BroadcastListener primaryReceiver = broadcastManager.primaryReceiver;
                                    Context receiverContext = broadcastManager.context;
                                    primaryReceiver.unregister(receiverContext);
                                    broadcastManager.secondaryReceiver.unregister(receiverContext);
                                }
                                if (client.serviceConnection != null) {
                                    BillingServiceConnection connection = client.serviceConnection;
                                    // The listener is cleared and the connection marked
                                    // disconnected under the connection's own lock.
                                    synchronized (connection.lock) {
                                        connection.listener = null;
                                        connection.disconnected = true;
                                    }
                                }
                                // Unbinds only when a service was actually bound, which is when
                                // service is non-null.
                                if (client.serviceConnection != null && client.service != null) {
                                    BundleUtils.d("BillingClient", "Unbinding from service.");
                                    client.context.unbindService(client.serviceConnection);
                                    client.serviceConnection = null;
                                }
                                client.service = null;
                                ExecutorService executor = client.executor;
                                if (executor != null) {
                                    executor.shutdownNow();
                                    client.executor = null;
                                }
                            } catch (Exception e) {
                                // Any exception is swallowed; the finally block still sets state
                                // 3, the closed state that connect reports with result j.
                                Log.isLoggable("BillingClient", 5);
                            } finally {
                                client.connectionState = 3;
                            }
                        }
                        manager.connecting = false;
                        // After this the next acquire constructs a new manager.
                        BillingManager.instance = null;
                    }
                }
            }
        };
        lastAttempt = null;
    }

    /**
     * Keeps the application context so the long-lived static instance does not hold the caller's
     * activity. Each id string is wrapped in a ProductItem and also indexed in productsById.
     */
    public BillingManager(Context context, ArrayList list) {

        this.connectCallbacks = new CallbackList<>();

        this.productCallbacks = new CallbackList<>();

        this.consumeCallbacks = new CallbackList<>();

        this.purchaseResults = new CallbackList<>();

        this.purchaseListeners = new PurchaseState<>();

        this.acknowledgeResults = new CallbackList<>();

        this.connectErrors = new CallbackList<>();

        this.productErrors = new CallbackList<>();

        this.consumeErrors = new CallbackList<>();

        this.productsById = new HashMap();
        this.context = context.getApplicationContext();
        this.products = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            this.products.add(new ProductItem((String) it.next()));
        }
        for (ProductItem productItem : (ArrayList<ProductItem>) this.products) {
            this.productsById.put(productItem.id, productItem);
        }
    }

    /**
     * Registers the token, cancels any pending teardown, and returns the shared manager, creating
     * it with three product ids if needed. The context is used only when the manager is created
     * and is ignored on later calls.
     */
    public static BillingManager acquire(Context context, String token) {
        HashSet hs = holders;
        synchronized (hs) {
            int size = hs.size();
            hs.add(token);
            Strings.get(-40773130708593L);
            Strings.get(-40854735087217L);
            handler.removeCallbacks(releaseRunnable);
            if (instance == null) {
                ArrayList list = new ArrayList();
                list.add(ProductIds.PRIMARY);
                list.add(ProductIds.SECONDARY);
                list.add(ProductIds.TERTIARY);
                instance = new BillingManager(context, list);
            }
            // A size change shows that the token was new and not a repeat.
            if (hs.size() != size) {
                Strings.get(-40940634433137L);
                Strings.get(-41022238811761L);
            }
            return instance;
        }
    }

    /**
     * Removes the token; when no holders remain and a manager exists, schedules teardown in 5000
     * ms. Removing an unknown token still schedules teardown if the set is empty.
     */
    public static void release(String token) {
        HashSet hs = holders;
        synchronized (hs) {
            hs.remove(token);
            Strings.get(-41116728092273L);
            Strings.get(-41198332470897L);
            if (instance != null && hs.isEmpty()) {
                Strings.get(-41284231816817L);
                Strings.get(-41365836195441L);
                handler.postDelayed(releaseRunnable, 5000L);
            }
        }
    }

    /**
     * Returns fixed text for null; otherwise joins the response code a and the message b between
     * fixed strings.
     */
    public static String describeResult(com.android.billingclient.api.a result) {
        if (result == null) {
            return Strings.get(-49479029417585L);
        }
        return Strings.get(-49586403599985L) + result.a + Strings.get(-49616468371057L) + result.b;
    }

    /**
     * Returns early when the purchase is already acknowledged or is a repeat within 1500 ms.
     * Otherwise it records a new attempt, stores the license record, schedules a PurchaseTask when
     * z is true, and sends the acknowledge call, whose outcome reaches the listener.
     */
    public final void acknowledgePurchase(Purchase purchase, boolean z) {
        // optBoolean defaults to true, so purchase JSON without an "acknowledged" field counts as
        // acknowledged and no call is sent.
        if (purchase.c.optBoolean("acknowledged", true)) {
            Logger.d(Strings.get(-48890618898033L),
                    Strings.get(-48972223276657L) + purchase.b());
            acknowledgeResults.dispatch(this);
            return;
        }

        PurchaseAttempt purchaseAttempt = lastAttempt;
        if (purchaseAttempt != null) {
            String purchaseToken = purchase.b();
            long timestamp = purchaseAttempt.timestamp;
            long now = System.currentTimeMillis();
            // Skip a repeated attempt for the same token within 1500 ms
            if ((now - 1500 < timestamp) && purchaseToken.equals(purchaseAttempt.token)) {
                Strings.get(-49109662230129L);
                Strings.get(-49191266608753L);
                return;
            }
        }
        // Replaced before the call is sent, so the listener and the PurchaseTask share this
        // attempt object.
        lastAttempt = new PurchaseAttempt(purchase.b());

        final Purchase purchaseFinal = purchase;
        final PurchaseAttempt attempt = lastAttempt;

        String purchaseToken = purchase.b();

        // Store an obfuscated license record for this purchase
        String purchaseKey = PurchaseKeys.keyOf(purchase);
        int format = LicenseStore.FORMAT;
        String purchaseData = purchase.a;
        String signature = purchase.b;
        // Record layout: purchase data, separator, signature, separator, device id, separator,
        // then the hex hashCode of data, signature and device id joined together.
        StringBuilder record = new StringBuilder().append(purchaseData).append(Strings.get(-39252712285809L))
                .append(signature).append(Strings.get(-39321431762545L));
        // The device id is cached in the static DeviceId.value: it is read from Settings.Secure on
        // first use and set to a fixed fallback when that read returns null, and later reads reuse
        // the cached value.
        if (DeviceId.value == null) {
            DeviceId.value = Settings.Secure.getString(this.context.getContentResolver(), Strings.get(-72216586282609L));
        }
        if (DeviceId.value == null) {
            DeviceId.value = Strings.get(-72263830922865L);
        }
        record.append(DeviceId.value).append(Strings.get(-39390151239281L));
        StringBuilder checksum = new StringBuilder().append(purchaseData).append(signature);
        if (DeviceId.value == null) {
            DeviceId.value = Settings.Secure.getString(this.context.getContentResolver(), Strings.get(-72216586282609L));
        }
        if (DeviceId.value == null) {
            DeviceId.value = Strings.get(-72263830922865L);
        }
        record.append(Integer.toHexString(checksum.append(DeviceId.value).toString().hashCode()));
        // The preference key is the hex hashCode of PurchaseKeys.keyOf, so each write for the same
        // purchase key replaces the same entry.
        String prefKey = Integer.toHexString(purchaseKey.hashCode());
        String encoded = record.toString();
        if (encoded != null && !encoded.isEmpty()) {
            byte[] bytes;
            if (encoded.isEmpty()) {
                bytes = new byte[0];
            } else {
                bytes = encoded.getBytes(StandardCharsets.UTF_8);
            }
            if (DeviceId.value == null) {
                DeviceId.value = Settings.Secure.getString(this.context.getContentResolver(), Strings.get(-72216586282609L));
            }
            if (DeviceId.value == null) {
                DeviceId.value = Strings.get(-72263830922865L);
            }
            String deviceId = DeviceId.value;
            byte shift;
            // The shift is the low byte of the device id's hashCode, and 5 replaces a zero byte or
            // an empty id. Example: hashCode 0x1234 gives shift 0x34 = 52.
            if (deviceId == null || deviceId.isEmpty() || (shift = (byte) deviceId.hashCode()) == 0) {
                shift = 5;
            }
            // The bytes are permuted, each is shifted with wraparound, the result is permuted
            // again, and then Base64-encoded with flag 0, the default flag set.
            ByteUtils.permute(bytes);
            byte[] shifted = new byte[bytes.length];
            for (int i = 0; i < bytes.length; i++) {
                // Wraparound keeps each value in byte range: 120 + 52 = 172 becomes -84, and -100
                // + (-50) = -150 becomes 106.
                int value = bytes[i] + shift;
                if (value > 127) {
                    value -= 256;
                } else if (value < -128) {
                    value += 256;
                }
                shifted[i] = (byte) value;
            }
            ByteUtils.permute(shifted);
            encoded = Base64.encodeToString(shifted, 0);
        }
        // Mode 0 is MODE_PRIVATE; apply writes to disk asynchronously.
        SharedPreferences.Editor editor = this.context.getSharedPreferences(Strings.get(-39093798495857L), 0).edit();
        editor.putString(prefKey, encoded);
        editor.apply();

        Logger.d(Strings.get(-49290050856561L), Strings.get(-49371655235185L) + purchase.b());
        if (z) {
            // The task runs on the main thread 3000 ms later and holds the attempt whose responded
            // and acknowledged flags the listener sets.
            handler.postDelayed(new PurchaseTask(this, attempt, purchase, 1), 3000L);
        }

        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        final AcknowledgeParams params = new AcknowledgeParams();
        params.purchaseToken = purchaseToken;

        // On success, marks the attempt acknowledged and rewrites the license record for this
        // purchase. On failure it logs the description, unless this attempt already succeeded.
        // Either way that is not skipped, it then dispatches acknowledgeResults.
        final AcknowledgeListener listener = new AcknowledgeListener() {
            public final void onAcknowledged(com.android.billingclient.api.a result) {
                // Set on every outcome, failures included.
                attempt.responded = true;
                BillingManager manager = BillingManager.this;
                String tag;
                String message;
                if (result.a == 0) {

                    attempt.acknowledged = true;

                    Context appContext = manager.context;
                    String storedKey = PurchaseKeys.keyOf(purchaseFinal);
                    boolean purchased = purchaseFinal.a() == 1;
                    int storeFormat = LicenseStore.FORMAT;
                    String storedPrefKey;
                    SharedPreferences.Editor storeEditor;
                    String storedValue;
                    // When the purchase state is not 1, the stored value is null; putString with
                    // null removes the key, so the earlier record is deleted.
                    if (!purchased) {
                        storedPrefKey = Integer.toHexString(storedKey.hashCode());
                        storeEditor = appContext.getSharedPreferences(Strings.get(-39093798495857L), 0).edit();
                        storedValue = null;
                    } else {
                        String data = purchaseFinal.a;
                        String sig = purchaseFinal.b;
                        // Built and encoded the same way as the record written before the call,
                        // under the same preference key.
                        StringBuilder licenseRecord = new StringBuilder().append(data).append(Strings.get(-39252712285809L))
                                .append(sig).append(Strings.get(-39321431762545L));
                        if (DeviceId.value == null) {
                            DeviceId.value = Settings.Secure.getString(appContext.getContentResolver(), Strings.get(-72216586282609L));
                        }
                        if (DeviceId.value == null) {
                            DeviceId.value = Strings.get(-72263830922865L);
                        }
                        licenseRecord.append(DeviceId.value).append(Strings.get(-39390151239281L));
                        StringBuilder recordChecksum = new StringBuilder().append(data).append(sig);
                        if (DeviceId.value == null) {
                            DeviceId.value = Settings.Secure.getString(appContext.getContentResolver(), Strings.get(-72216586282609L));
                        }
                        if (DeviceId.value == null) {
                            DeviceId.value = Strings.get(-72263830922865L);
                        }
                        licenseRecord.append(Integer.toHexString(recordChecksum.append(DeviceId.value).toString().hashCode()));
                        storedPrefKey = Integer.toHexString(storedKey.hashCode());
                        storedValue = licenseRecord.toString();
                        if (storedValue != null && !storedValue.isEmpty()) {
                            byte[] recordBytes;
                            if (storedValue.isEmpty()) {
                                recordBytes = new byte[0];
                            } else {
                                recordBytes = storedValue.getBytes(StandardCharsets.UTF_8);
                            }
                            if (DeviceId.value == null) {
                                DeviceId.value = Settings.Secure.getString(appContext.getContentResolver(), Strings.get(-72216586282609L));
                            }
                            if (DeviceId.value == null) {
                                DeviceId.value = Strings.get(-72263830922865L);
                            }
                            String id = DeviceId.value;
                            byte offset;
                            if (id == null || id.isEmpty() || (offset = (byte) id.hashCode()) == 0) {
                                offset = 5;
                            }
                            ByteUtils.permute(recordBytes);
                            byte[] shiftedBytes = new byte[recordBytes.length];
                            for (int index = 0; index < recordBytes.length; index++) {
                                int shiftedValue = recordBytes[index] + offset;
                                if (shiftedValue > 127) {
                                    shiftedValue -= 256;
                                } else if (shiftedValue < -128) {
                                    shiftedValue += 256;
                                }
                                shiftedBytes[index] = (byte) shiftedValue;
                            }
                            ByteUtils.permute(shiftedBytes);
                            storedValue = Base64.encodeToString(shiftedBytes, 0);
                        }
                        storeEditor = appContext.getSharedPreferences(Strings.get(-39093798495857L), 0).edit();
                    }
                    storeEditor.putString(storedPrefKey, storedValue);
                    storeEditor.apply();
                    tag = Strings.get(-40060166137457L);
                    message = Strings.get(-40141770516081L) + purchaseFinal.b();

                } else {
                    // A failure that arrives after this attempt succeeded is logged and returns,
                    // so acknowledgeResults is not dispatched a second time.
                    if (attempt.acknowledged) {
                        Logger.d(Strings.get(-40459598095985L),
                                Strings.get(-40541202474609L) + purchaseFinal.b());
                        return;
                    }
                    Logger.d(Strings.get(-40206195025521L),
                            Strings.get(-40287799404145L) + purchaseFinal.b());
                    tag = Strings.get(-40377993717361L);
                    message = describeResult(result);
                }
                Logger.d(tag, message);
                manager.acknowledgeResults.dispatch(manager);
            }

        };

        // Checks run in order: not ready gives j with code 2, an empty token gives g with code 26,
        // and missing acknowledge support gives b with code 27. Otherwise the call runs
        // asynchronously with a 30000 ms timeout, and a null return from runAsync falls back to
        // failureResult with code 25.
        BillingConnection billingClient = this.billingClient;
        com.android.billingclient.api.a billingResult;
        int i;
        if (!billingClient.isReady()) {
            billingResult = com.android.billingclient.api.b.j;
            i = 2;
        } else if (TextUtils.isEmpty(params.purchaseToken)) {
            Log.isLoggable("BillingClient", 5);
            billingResult = com.android.billingclient.api.b.g;
            i = 26;
        } else if (!billingClient.supportsAcknowledge) {
            billingResult = com.android.billingclient.api.b.b;
            i = 27;
        } else {
            if (billingClient.runAsync(new AcknowledgeCall(billingClient, params, listener, 0), 30000L, new AcknowledgeTimeout(
                    0, billingClient, listener), billingClient.uiHandler()) != null) {
                return;
            }

            billingResult = billingClient.failureResult();
            i = 25;
        }

        billingClient.logFailure(ErrorFactory.failure(i, 3, billingResult));
        // Each failure path calls the listener directly on the caller's thread, so the attempt is
        // marked responded before this method returns.
        listener.onAcknowledged(billingResult);
    }

    /**
     * Removes every registration made under this key, purchase subscriptions included: keys match
     * by equal text.
     */
    public final void removeCallbacksFor(String str) {
        this.connectCallbacks.remove(str);
        this.productCallbacks.remove(str);
        this.purchaseResults.remove(str);
        this.consumeCallbacks.remove(str);
        PurchaseState<BillingManager> purchaseListeners = this.purchaseListeners;
        // Matching uses TextUtils.equals, so a null key removes subscriptions whose key is also
        // null.
        Iterator iterator = purchaseListeners.primary.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(((Subscription) iterator.next()).key, str)) {
                iterator.remove();
            }
        }
        Iterator secondaryIterator = purchaseListeners.secondary.iterator();
        while (secondaryIterator.hasNext()) {
            if (TextUtils.equals(((Subscription) secondaryIterator.next()).key, str)) {
                secondaryIterator.remove();
            }
        }
        this.acknowledgeResults.remove(str);
        this.connectErrors.remove(str);
        this.productErrors.remove(str);
        this.consumeErrors.remove(str);
    }

    /**
     * Does nothing while a setup is in progress or once connected. Otherwise it creates a new
     * BillingConnection with this manager as listener and binds to the service. Each failure path
     * resets the state to 0 and calls onSetupFinished synchronously; a successful bind returns,
     * and the result arrives later through the service connection.
     */
    public final void connect() {
        long itemId;
        if (this.connecting) {
            Strings.get(-41503275148913L);
            itemId = -41584879527537L;
        } else if (this.connected) {
            Strings.get(-41765268153969L);
            itemId = -41846872532593L;
        } else {
            Context appContext = this.context;
            BillingOptions options = new BillingOptions();
            if (appContext == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            // Replaces the previous billingClient reference.
            BillingConnection billingClient = new BillingConnection(options, appContext, this);
            this.billingClient = billingClient;
            this.connecting = true;
            Strings.get(-42022966191729L);
            Strings.get(-42104570570353L);

            BillingConnection bClient = this.billingClient;
            // A ready connection reports success at once; state 1 (setup already running) reports
            // d, and state 3 (closed) reports j.
            if (bClient.isReady()) {
                BundleUtils.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                bClient.logEvent(ErrorFactory.event(6));
                onSetupFinished(com.android.billingclient.api.b.i);
                return;
            }
            if (bClient.connectionState == 1) {
                Log.isLoggable("BillingClient", 5);
                bClient.logFailure(ErrorFactory.failure(37, 6, com.android.billingclient.api.b.d));
                onSetupFinished(com.android.billingclient.api.b.d);
                return;
            }
            if (bClient.connectionState == 3) {
                Log.isLoggable("BillingClient", 5);
                bClient.logFailure(ErrorFactory.failure(38, 6, com.android.billingclient.api.b.j));
                onSetupFinished(com.android.billingclient.api.b.j);
                return;
            }
            // Set to 1 before binding, so an overlapping check sees setup as running.
            bClient.connectionState = 1;
            BundleUtils.d("BillingClient", "Starting in-app billing setup.");
            bClient.serviceConnection = new BillingServiceConnection(bClient, this);
            // Only services in com.android.vending that answer this action qualify; the first
            // match is used and must belong to that package and have a name.
            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            PackageManager packageManager = bClient.context.getPackageManager();
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                ResolveInfo resolveInfo = queryIntentServices.get(0);
                if (resolveInfo.serviceInfo != null) {
                    String str = resolveInfo.serviceInfo.packageName;
                    String str2 = resolveInfo.serviceInfo.name;
                    if ("com.android.vending".equals(str) && str2 != null) {
                        ComponentName componentName = new ComponentName(str, str2);
                        Intent intent2 = new Intent(intent);
                        intent2.setComponent(componentName);
                        intent2.putExtra("playBillingLibraryVersion", bClient.libraryVersion);
                        // Flag 1 is BIND_AUTO_CREATE. Failure codes 41, 1, 40 and 39 mean, in
                        // turn: no service found, no service info, wrong package or missing name,
                        // and bindService returning false.
                        if (bClient.context.bindService(intent2, bClient.serviceConnection, 1)) {
                            BundleUtils.d("BillingClient", "Service was bonded successfully.");
                            return;
                        }
                        Log.isLoggable("BillingClient", 5);
                        bClient.connectionState = 0;
                        BundleUtils.d("BillingClient", "Billing service unavailable on device.");
                        com.android.billingclient.api.a billingResult = com.android.billingclient.api.b.c;
                        bClient.logFailure(ErrorFactory.failure(39, 6, billingResult));
                        onSetupFinished(billingResult);
                        return;
                    }
                    Log.isLoggable("BillingClient", 5);
                    bClient.connectionState = 0;
                    BundleUtils.d("BillingClient", "Billing service unavailable on device.");
                    com.android.billingclient.api.a unavailable = com.android.billingclient.api.b.c;
                    bClient.logFailure(ErrorFactory.failure(40, 6, unavailable));
                    onSetupFinished(unavailable);
                    return;
                }
                bClient.connectionState = 0;
                BundleUtils.d("BillingClient", "Billing service unavailable on device.");
                com.android.billingclient.api.a noServiceInfo = com.android.billingclient.api.b.c;
                bClient.logFailure(ErrorFactory.failure(1, 6, noServiceInfo));
                onSetupFinished(noServiceInfo);
                return;
            }
            bClient.connectionState = 0;
            BundleUtils.d("BillingClient", "Billing service unavailable on device.");
            com.android.billingclient.api.a unavailable2 = com.android.billingclient.api.b.c;
            bClient.logFailure(ErrorFactory.failure(41, 6, unavailable2));
            onSetupFinished(unavailable2);
            return;
        }
        Strings.get(itemId);
    }

    /**
     * Clears connecting in every case. On success it sets connected and dispatches
     * connectCallbacks with this manager; on failure it clears connected and dispatches the
     * wrapped result to connectErrors.
     */
    public final void onSetupFinished(com.android.billingclient.api.a result) {
        this.connecting = false;
        if (result.a == 0) {
            Strings.get(-42362268608113L);
            Strings.get(-42443872986737L);
            this.connected = true;
            this.connectCallbacks.dispatch(this);
            return;
        }
        this.connected = false;
        Logger.d(Strings.get(-42521182398065L), Strings.get(-42602786776689L) + describeResult(result));
        PurchaseResult errorResult = new PurchaseResult(result);
        this.connectErrors.dispatch(errorResult);
    }

    /**
     * A successful result stores each detail by productId, and a failure dispatches productErrors.
     * In both cases prices are then copied onto the ProductItems from whatever details are stored,
     * including those from earlier queries, and productCallbacks fire last.
     */
    public final void onProductDetails(com.android.billingclient.api.a result, ArrayList list) {

        if (result.a == 0) {
            this.productsLoaded = true;
            Strings.get(-48400992626289L);
            Strings.get(-48482597004913L);
            list.size();
            Strings.get(-48504071841393L);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProductDetails details = (ProductDetails) it.next();
                Strings.get(-48564201383537L);
                details.toString();
                this.productDetails.put(details.productId, details);
            }
        } else {
            Logger.d(Strings.get(-48645805762161L), Strings.get(-48727410140785L) + describeResult(result));
            PurchaseResult errorResult = new PurchaseResult(result);
            this.productErrors.dispatch(errorResult);
        }
        for (ProductItem productItem : (ArrayList<ProductItem>) this.products) {
            ProductDetails productDetails =
                    (ProductDetails) this.productDetails.get(productItem.id);
            if (productDetails != null) {
                // Uses the one-time offer's formatted price and falls back to a fixed string when
                // it is null.
                productItem.price = productDetails.getOneTimeOffer().formattedPrice;
                if (productItem.price == null) {
                    productItem.price = Strings.get(-71469261973105L);
                }
            } else {
                Strings.get(-71486441842289L);
                Strings.get(-71559456286321L);
                Strings.get(-71585226090097L);
            }
        }
        this.productCallbacks.dispatch(this);
    }

    /**
     * For a successful result with a list, each purchase is handled on its own. A failed signature
     * check shows a toast and gives result 12. A revoked signature gives 13. State 1 is
     * acknowledged with a follow-up task and passes the original result. Any other state is
     * skipped with no dispatch. A null list or an error code yields a single dispatch.
     */
    public final void onPurchasesUpdated(com.android.billingclient.api.a result, List<Purchase> list) {
        PurchaseResult errorResult;
        if (result.a == 0) {
            if (list != null) {
                for (Purchase purchase : list) {
                    Strings.get(-42894844552817L);
                    Strings.get(-42976448931441L);
                    purchase.toString();
                    if (SignatureVerifier.verify(Strings.get(-43023693571697L), purchase.a,
                            purchase.b)) {
                        Strings.get(-46472552310385L);
                        if (SignatureVerifier.isRevoked(
                                purchase.b)) {
                            Logger.d(Strings.get(-46721660413553L),
                                    Strings.get(-46803264792177L) + purchase.b());

                            Logger.d(Strings.get(-47030898058865L),
                                    Strings.get(-47112502437489L) + purchase.b);

                            String orderId = purchase.a;
                            Logger.d(Strings.get(-47164042045041L),
                                    Strings.get(-47245646423665L));
                            Logger.d(Strings.get(-47275711194737L), orderId);

                            errorResult = new PurchaseResult(13);
                        } else {
                            // Purchases not in state 1 produce no dispatch and are not
                            // acknowledged.
                            if (purchase.a() != 1) {
                                continue;
                            }
                            // The acknowledge call comes before the purchaseResults dispatch, so a
                            // failure found synchronously dispatches acknowledgeResults first.
                            acknowledgePurchase(purchase, true);
                            errorResult = new PurchaseResult(result);
                        }
                    } else {
                        // Toast length 1 is LENGTH_LONG.
                        Toast.makeText(this.context, R.string.iap_toast_invalid_purchase_token,
                                1).show();

                        Logger.d(Strings.get(-45845487085169L),
                                Strings.get(-45927091463793L) + purchase.b());

                        Logger.d(Strings.get(-46146134795889L),
                                Strings.get(-46227739174513L) + purchase.b);

                        String orderId = purchase.a;
                        Logger.d(Strings.get(-46279278782065L),
                                Strings.get(-46360883160689L));
                        Logger.d(Strings.get(-46390947931761L), orderId);

                        errorResult = new PurchaseResult(12);
                    }
                    this.purchaseResults.dispatch(errorResult);
                }
                return;
            }

            Logger.d(Strings.get(-47357315573361L), Strings.get(-47438919951985L) + describeResult(result));
            errorResult = new PurchaseResult(result);
        } else {
            Logger.d(Strings.get(-47632193480305L), Strings.get(-47713797858929L) + describeResult(result));
            errorResult = new PurchaseResult(result);
        }
        this.purchaseResults.dispatch(errorResult);
    }

    /**
     * When connected, queries with a fixed product type: an empty type gives result e with code
     * 50; otherwise the query runs asynchronously with a 30000 ms timeout. Each failure path
     * passes an empty list to the listener. When not connected, a QueryPurchasesTask is registered
     * on connectCallbacks and connect is called.
     */
    public final void queryPurchaseHistory() {
        if (this.connected) {
            String str = Strings.get(-47851236812401L);
            com.android.billingclient.api.a result;
            BillingConnection billingClient = this.billingClient;
            PurchasesQueryListener historyResponseListener = new PurchasesQueryListener(this);
            int code;
            if (!billingClient.isReady()) {
                result = com.android.billingclient.api.b.j;
                code = 2;
            } else if (TextUtils.isEmpty(str)) {
                Log.isLoggable("BillingClient", 5);
                result = com.android.billingclient.api.b.e;
                code = 50;
            } else if (billingClient.runAsync(new PurchasesQueryCall(billingClient, str, historyResponseListener), 30000L, new PurchasesQueryTimeout(0, billingClient, historyResponseListener), billingClient.uiHandler()) != null) {
                return;
            } else {
                result = billingClient.failureResult();
                code = 25;
            }
            billingClient.logFailure(ErrorFactory.failure(code, 9, result));
            Iterator emptyIterator = FrozenList.EMPTY.iterator();
            FrozenList emptyList = FrozenList.EMPTY;
            historyResponseListener.onResult(result, emptyList);
        } else {
            String key = Strings.get(-47877006616177L);
            this.connectCallbacks.remove(key);
            // Any registration under this key is removed first, so repeated calls leave a single
            // deferred task; onSetupFinished dispatches it when setup succeeds.
            this.connectCallbacks.register(Strings.get(-48005855635057L), new QueryPurchasesTask(this), false);
            connect();
        }
    }

    /**
     * Builds one product entry per ProductItem, all with the same type string. It applies the
     * library's builder rules: the type must not be first_party, id and type must be non-null, the
     * list must be non-empty, and all entries must share one type apart from play_pass_subs.
     * Failure paths call onProductDetails synchronously with an empty list, so productCallbacks
     * still fire.
     */
    public final void queryProductDetails() {
        if (this.connected) {
            ProductQuery.Builder queryBuilder = new ProductQuery.Builder();
            ArrayList list = this.products;
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ProductItem productItem = (ProductItem) it.next();
                ProductQuery.Product.Builder productBuilder = new ProductQuery.Product.Builder();
                String str = productBuilder.productType = Strings.get(-71443492169329L);
                productBuilder.productId = productItem.id;
                if ("first_party".equals(str)) {
                    throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                }
                if (productBuilder.productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (productBuilder.productType == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                arrayList.add(new ProductQuery.Product(productBuilder));
            }
            // A manager created with no product ids throws here.
            if (arrayList.isEmpty()) throw new IllegalArgumentException("Product list cannot be empty.");

            HashSet hashSet = new HashSet();
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                ProductQuery.Product product = (ProductQuery.Product) it2.next();
                if (!"play_pass_subs".equals(product.productType)) {
                    hashSet.add(product.productType);
                }
            }
            // Every entry here uses the same type string, so this check passes whenever the type
            // is not play_pass_subs.
            if (hashSet.size() > 1) throw new IllegalArgumentException("All products should be of the same product type.");

            queryBuilder.productList = FrozenList.copyOf(arrayList);
            BillingConnection billingClient = this.billingClient;
            ProductQuery query = new ProductQuery(queryBuilder);
            com.android.billingclient.api.a result;
            ArrayList emptyDetails;
            if (!billingClient.isReady()) {
                result = com.android.billingclient.api.b.j;
                billingClient.logFailure(ErrorFactory.failure(2, 7, result));
                emptyDetails = new ArrayList();
            } else if (!billingClient.supportsProductDetails) {
                Log.isLoggable("BillingClient", 5);
                result = com.android.billingclient.api.b.o;
                billingClient.logFailure(ErrorFactory.failure(20, 7, result));
                emptyDetails = new ArrayList();
            } else {
                if (billingClient.runAsync(new ProductDetailsCall(billingClient, query, this), 30000L, new ProductDetailsTimeout(0, billingClient, this), billingClient.uiHandler()) != null) {
                    return;
                }
                result = billingClient.failureResult();
                billingClient.logFailure(ErrorFactory.failure(25, 7, result));
                emptyDetails = new ArrayList();
            }
            onProductDetails(result, emptyDetails);

        } else {
            String key = Strings.get(-48134704653937L);
            this.connectCallbacks.remove(key);
            // Same deferred pattern as queryPurchaseHistory: replace the registration, then
            // connect.
            this.connectCallbacks.register(Strings.get(-48267848640113L), new QueryProductsTask(0, this), false);
            connect();
        }
    }

    /**
     * messageId is the message string resource; the dialog offers a single dismiss button.
     */
    public static void showErrorDialog(FragmentActivity hostActivity, int messageId) {
        // The dialog is built and shown immediately, so the activity must be active and this must
        // run on the main thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle(R.string.iap_dialog_error_title);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.button_understood, new DismissListener());
        builder.create().show();
    }

    /**
     * Token and creation time of one acknowledge try; the acknowledge listener sets responded on
     * any outcome and acknowledged on success.
     */
    public static final class PurchaseAttempt {

        public boolean acknowledged = false;

        public boolean responded = false;

        public String token = Strings.get(-40747360904817L);

        /**
         * Milliseconds from System.currentTimeMillis, compared against the 1500 ms repeat window.
         */
        public long timestamp = 0;

        public PurchaseAttempt(String str) {
            this.token = str;
            this.timestamp = System.currentTimeMillis();
        }
    }
}
