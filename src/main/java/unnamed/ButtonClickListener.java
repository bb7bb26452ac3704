/*
 * Handles clicks for two kinds of views, chosen by the integer type fixed at construction. Type 0
 * shows a confirmation dialog on the main activity; any other type starts an in-app purchase for
 * the product shown in a purchase item view. The purchase path reads the item's binder and product
 * and gets a billing manager. It clears the manager's stored purchase result, checks that billing
 * is connected and product details are loaded, then builds and validates billing flow parameters.
 * It hands them to the billing connection, which checks feature flags, builds a request bundle,
 * runs the purchase call on a worker with a 5000 ms timeout, and on success starts the proxy
 * billing activity. Most failures are logged through the connection and posted to its UI handler,
 * and any non-zero result is also written to Logger.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.zalvotix.LesserAudioSwitch.R;
import com.zalvotix.LesserAudioSwitch.ui.MainActivity;
import com.zalvotix.LesserAudioSwitch.ui.PurchaseItemView;
import com.zalvotix.LesserAudioSwitch.ui.PurchaseUnlockDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One listener class serves both screens, so each instance is bound to a single target and a
 * single type for its whole life; both fields are final and set only in the constructor.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Declared as KeyEvent.Callback so that both an activity and a view can be stored here;
     * onClick casts it to the concrete class that its type requires.
     */
    public final KeyEvent.Callback target;
    /**
     * 0 selects the main-activity dialog branch; every other value, including negatives, selects
     * the purchase branch through the switch's default label.
     */
    public final int type;

    /**
     * The target must be a MainActivity when type is 0 and a PurchaseItemView otherwise. onClick
     * casts without checking, so a mismatch throws ClassCastException on click.
     */
    public ButtonClickListener(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.target = callback;
    }

    /**
     * Runs on whatever thread delivers the click, which for Android views is the main thread, so
     * the blocking wait in the purchase path holds that thread for up to 5000 ms.
     */
    @Override
    public final void onClick(View view) {
        // The default label comes first, but Java still matches case 0 for type 0, so order here
        // does not change the dispatch.
        switch (type) {
            default: {
                PurchaseItemView purchaseItemView = (PurchaseItemView) this.target;
                PurchaseItemView.Binder binder = purchaseItemView.binder;
                // A view with no binder ignores the click silently; no dialog or log entry is
                // produced.
                if (binder != null) {
                    ProductItem productItem = purchaseItemView.productItem;
                    // The binder is cast without a check, so any other Binder implementation
                    // throws ClassCastException here.
                    PurchaseUnlockDialog.PurchaseFragmentBinder purchaseFragmentBinder = (PurchaseUnlockDialog.PurchaseFragmentBinder) binder;
                    // Without a product on the item view, the click does nothing further, even
                    // though the binder is present.
                    if (productItem != null) {
                        PurchaseUnlockDialog dialog = purchaseFragmentBinder.dialog;
                        // Set before any of the readiness checks below, so it stays true even when
                        // one of them shows an error dialog and stops the purchase.
                        dialog.pendingCoverShow = true;
                        BillingManager billingManager = BillingManager.acquire(dialog.n(), Strings.get(-96285583009393L));
                        CallbackList purchaseResults = billingManager.purchaseResults;
                        // Clears whatever result a previous purchase flow left behind, so a reader
                        // of purchaseResults does not mistake an old value for the outcome of this
                        // click.
                        purchaseResults.hasValue = false;
                        purchaseResults.value = null;
                        // The host activity is used both as the parent of error dialogs and as the
                        // activity that launches the billing screen further down.
                        FragmentActivity hostActivity = purchaseFragmentBinder.dialog.k();
                        String tag;
                        StringBuilder message;
                        long suffixKey;
                        // Three checks run in order, and only the first that fails is reported:
                        // not connected, product list not loaded, then no details for this product
                        // id. Each failure shows a dialog and sets a tag, a message prefix plus
                        // the product id, and a suffix key, all of which are logged together at
                        // the end of this branch.
                        if (!billingManager.connected) {
                            BillingManager.showErrorDialog(hostActivity, R.string.iap_not_ready_message);
                            tag = Strings.get(-49663713011313L);
                            message = new StringBuilder();
                            message.append(Strings.get(-49745317389937L));
                            message.append(productItem.id);
                            suffixKey = -49822626801265L;
                        } else if (!billingManager.productsLoaded) {
                            // Loaded product details are required because the billing flow is
                            // built from the ProductDetails object, not from the product id alone.
                            BillingManager.showErrorDialog(hostActivity, R.string.iap_no_price_message);
                            tag = Strings.get(-49985835558513L);
                            message = new StringBuilder();
                            message.append(Strings.get(-50067439937137L));
                            message.append(productItem.id);
                            suffixKey = -50144749348465L;
                        } else {
                            // The map is keyed by product id and its value is cast without a
                            // check; a missing entry falls through to the no-price dialog after
                            // this block.
                            ProductDetails productDetails = (ProductDetails) billingManager.productDetails.get(productItem.id);
                            if (productDetails != null) {
                                // Field a of the builder holds the product details and field b
                                // holds the offer token; both are validated right after they are
                                // filled in.
                                BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = new BillingFlowParams.ProductDetailsParams.Builder();
                                paramsBuilder.a = productDetails;
                                // An offer token is copied only when a one-time offer exists and
                                // its token is non-null; otherwise b stays null.
                                if (productDetails.getOneTimeOffer() != null) {
                                    String offerToken = productDetails.getOneTimeOffer().b;
                                    if (offerToken != null) {
                                        paramsBuilder.b = offerToken;
                                    }
                                }
                                ProductDetails requiredDetails = paramsBuilder.a;
                                if (requiredDetails == null) {
                                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                }
                                // Field h of the details decides whether a token is mandatory.
                                // Since b is filled only from a one-time offer, a product with h
                                // set and no one-time offer token throws NullPointerException
                                // here, out of onClick.
                                if (requiredDetails.h != null && paramsBuilder.b == null) {
                                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                                }
                                BillingFlowParams.ProductDetailsParams productParams = new BillingFlowParams.ProductDetailsParams(paramsBuilder);
                                // The list always holds exactly one entry on this path, so
                                // hasProducts is true and the empty-list exception is not reached.
                                ArrayList<BillingFlowParams.ProductDetailsParams> paramsList = new ArrayList<>();
                                paramsList.add(productParams);
                                ArrayList<BillingFlowParams.ProductDetailsParams> productParamsList = new ArrayList<>(paramsList);
                                boolean hasProducts = !productParamsList.isEmpty();
                                if (!hasProducts) {
                                    throw new IllegalArgumentException("Details of the products must be provided.");
                                }
                                BillingFlowParams.ProductDetailsParams firstProductParams = productParamsList.get(0);
                                // Index 0 is only checked for null; from index 1 on, each
                                // product's type d must equal the first one's or be
                                // "play_pass_subs". With the single product built here, only the
                                // null check runs.
                                for (int index = 0; index < productParamsList.size(); index++) {
                                    BillingFlowParams.ProductDetailsParams params = productParamsList.get(index);
                                    if (params == null) {
                                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                    }
                                    if (index != 0) {
                                        ProductDetails details = params.a;
                                        if (!details.d.equals(firstProductParams.a.d) && !details.d.equals("play_pass_subs")) {
                                            throw new IllegalArgumentException("All products should have same ProductType.");
                                        }
                                    }
                                }
                                // optString returns an empty string when the JSON has no
                                // packageName key, so packageName is never null and the equals
                                // calls below cannot fail on null.
                                String packageName = firstProductParams.a.b.optString("packageName");
                                for (BillingFlowParams.ProductDetailsParams params : productParamsList) {
                                    // Products of type "play_pass_subs" are exempt from the
                                    // package-name match, whether they are first or later in the
                                    // list.
                                    if (!firstProductParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                            && !packageName.equals(params.a.b.optString("packageName"))) {
                                        throw new IllegalArgumentException("All products must have the same package name.");
                                    }
                                }
                                BillingFlowParams flowParams = new BillingFlowParams();
                                // Field a becomes true whenever the first product's JSON carries a
                                // non-empty packageName; this flag later counts as an extra
                                // parameter that needs subscription-update support.
                                flowParams.a = hasProducts && !productParamsList.get(0).a.b.optString("packageName").isEmpty();
                                flowParams.b = null;
                                flowParams.c = null;
                                // TextUtils.isEmpty(null) returns true, so hasOldPurchase is 0 and
                                // hasExternalTransaction is false; the "not both" check therefore
                                // passes for every product on this path.
                                int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                                boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                                if (hasOldPurchase != 0 && hasExternalTransaction) {
                                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                }
                                // No old purchase token, proration mode 0 and no external
                                // transaction id: the flow is a plain new purchase, not a
                                // replacement of an existing subscription.
                                BillingFlowParams.SubscriptionUpdateParams updateParams = new BillingFlowParams.SubscriptionUpdateParams();
                                updateParams.a = null;
                                updateParams.c = 0;
                                updateParams.b = null;
                                flowParams.d = updateParams;
                                // Field f, the SKU list, is empty and g, the personalized-offer
                                // flag, is false; e holds a fixed copy of the product parameters
                                // that the launch code reads.
                                flowParams.f = new ArrayList<>();
                                flowParams.g = false;
                                flowParams.e = FrozenList.copyOf(productParamsList);
                                BillingConnection client = billingManager.billingClient;
                                com.android.billingclient.api.a result;
                                // Launches the billing flow for the selected product
                                launch: {
                                    // Both the service connection and the service must exist; if
                                    // either is null the result is b.q with failure code 12, and,
                                    // unlike the other failures, nothing is posted to the UI
                                    // handler.
                                    if (client.serviceConnection != null && client.service != null) {
                                        com.google.android.gms.internal.play_billing.k logEntry;
                                        // Connected but not ready gives result b.j logged with
                                        // code 2, then falls through to the post at the end of the
                                        // block.
                                        if (!client.isReady()) {
                                            result = com.android.billingclient.api.b.j;
                                            logEntry = ErrorFactory.failure(2, 2, result);
                                            client.logFailure(logEntry);
                                        } else {
                                            // Because f was set to an empty list, skuDetails is
                                            // null here and only the first entry of the product
                                            // list drives the purchase.
                                            ArrayList<SkuDetails> skuDetailsList = new ArrayList<>();
                                            skuDetailsList.addAll(flowParams.f);
                                            FrozenList productList = flowParams.e;
                                            Iterator<SkuDetails> skuIterator = skuDetailsList.iterator();
                                            SkuDetails skuDetails = skuIterator.hasNext() ? skuIterator.next() : null;
                                            Iterator productIterator = productList.iterator();
                                            BillingFlowParams.ProductDetailsParams purchaseParams = (BillingFlowParams.ProductDetailsParams) (productIterator.hasNext() ? productIterator.next() : null);
                                            if (skuDetails != null) {
                                                throw null;
                                            }
                                            ProductDetails purchaseDetails = purchaseParams.a;
                                            String productId = purchaseDetails.productId;
                                            String productType = purchaseDetails.d;
                                            // A subscription product on a service without
                                            // subscription support ends with b.l and code 9;
                                            // in-app products skip this check.
                                            if (productType.equals("subs") && !client.subscriptionsSupported) {
                                                Log.isLoggable("BillingClient", 5);
                                                result = com.android.billingclient.api.b.l;
                                                logEntry = ErrorFactory.failure(9, 2, result);
                                                client.logFailure(logEntry);
                                            } else {
                                                BillingFlowParams.SubscriptionUpdateParams update;
                                                int hasExtraParams;
                                                // Any account id, profile id, external transaction
                                                // id, non-zero proration mode, packageName flag or
                                                // personalized flag counts as an extra parameter.
                                                // For example, a product whose JSON has a non-empty
                                                // packageName sets flowParams.a, so hasExtraParams
                                                // is 1 and the service must support subscription
                                                // updates or the flow stops with b.f and code 18.
                                                if (flowParams.b == null && flowParams.c == null && (update = flowParams.d).b == null
                                                        && update.c == 0 && !flowParams.a && !flowParams.g) {
                                                    hasExtraParams = 0;
                                                } else {
                                                    hasExtraParams = 1;
                                                }
                                                int errorCode;
                                                if (hasExtraParams != 0 && !client.subscriptionUpdateSupported) {
                                                    Log.isLoggable("BillingClient", 5);
                                                    result = com.android.billingclient.api.b.f;
                                                    errorCode = 18;
                                                    logEntry = ErrorFactory.failure(errorCode, 2, result);
                                                    client.logFailure(logEntry);
                                                } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                                                    Log.isLoggable("BillingClient", 5);
                                                    result = com.android.billingclient.api.b.m;
                                                    errorCode = 19;
                                                    logEntry = ErrorFactory.failure(errorCode, 2, result);
                                                    client.logFailure(logEntry);
                                                } else if (productList.isEmpty() || client.offerTokenSupported) {
                                                    com.google.android.gms.internal.play_billing.k failureEntry;
                                                    // Two labels route failures: breaking out of
                                                    // reportCode builds a log entry from failureReason
                                                    // and result, while breaking out of reportLogged
                                                    // skips that because the entry was already built.
                                                    // Both paths log it once and then reach the UI post
                                                    // at the end of the launch block.
                                                    reportLogged: {
                                                        int failureReason;
                                                        reportCode: {
                                                            Activity activity;
                                                            Future future;
                                                            int failureCode;
                                                            // Services with subscription-update support get the
                                                            // full request bundle and the PurchaseCallable,
                                                            // whose null response is logged with 78; others get
                                                            // the SimplePurchaseCallable with only id and type,
                                                            // logged with 80.
                                                            if (client.subscriptionUpdateSupported) {
                                                                boolean pendingPurchases = client.pendingPurchasesEnabled;
                                                                boolean alternativeBilling = client.alternativeBillingEnabled;
                                                                String libraryVersion = client.libraryVersion;
                                                                // The bundle carries the library version plus only
                                                                // those optional values that are set; empty strings,
                                                                // zero proration and false flags are left out rather
                                                                // than written with default values.
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                                int prorationMode = flowParams.d.c;
                                                                if (prorationMode != 0) {
                                                                    bundle.putInt("prorationMode", prorationMode);
                                                                }
                                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                                    bundle.putString("accountId", flowParams.b);
                                                                }
                                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                                                }
                                                                if (flowParams.g) {
                                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                                }
                                                                // Each TextUtils.isEmpty(null) test is true, so the
                                                                // skusToReplace, oldSkuPurchaseId,
                                                                // paymentsPurchaseParams and accountName keys are
                                                                // never added on this path.
                                                                if (!TextUtils.isEmpty(null)) {
                                                                    bundle.putStringArrayList("skusToReplace",
                                                                            new ArrayList<>(Arrays.asList(new String[]{null})));
                                                                }
                                                                if (!TextUtils.isEmpty(flowParams.d.a)) {
                                                                    bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                                                }
                                                                if (!TextUtils.isEmpty(null)) {
                                                                    bundle.putString("oldSkuPurchaseId", null);
                                                                }
                                                                if (!TextUtils.isEmpty(flowParams.d.b)) {
                                                                    bundle.putString("originalExternalTransactionId", flowParams.d.b);
                                                                }
                                                                if (!TextUtils.isEmpty(null)) {
                                                                    bundle.putString("paymentsPurchaseParams", null);
                                                                }
                                                                if (pendingPurchases) {
                                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                                }
                                                                if (alternativeBilling) {
                                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                                }
                                                                // skuDetailsList is empty, so this branch is skipped
                                                                // and the product-details branch below fills the
                                                                // bundle.
                                                                if (!skuDetailsList.isEmpty()) {
                                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                                    new ArrayList<>();
                                                                    new ArrayList<>();
                                                                    new ArrayList<>();
                                                                    new ArrayList<>();
                                                                    Iterator<SkuDetails> tokenIterator = skuDetailsList.iterator();
                                                                    if (tokenIterator.hasNext()) {
                                                                        tokenIterator.next().getClass();
                                                                        throw null;
                                                                    }
                                                                    if (!skuDetailsTokens.isEmpty()) {
                                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                                    }
                                                                    if (skuDetailsList.size() > 1) {
                                                                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                                        if (1 < skuDetailsList.size()) {
                                                                            skuDetailsList.get(1).getClass();
                                                                            throw null;
                                                                        }
                                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                                    }
                                                                    activity = hostActivity;
                                                                } else {
                                                                    // With one product these lists start with capacity
                                                                    // 0, which ArrayList accepts; the product list is
                                                                    // never empty here because the offer-token check
                                                                    // above required a non-empty list or support.
                                                                    ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                                    activity = hostActivity;
                                                                    // For each product, the token f and doc id g are
                                                                    // added only when non-empty, but the offer token b
                                                                    // is added even when null, so the token list stays
                                                                    // the same length as the product list. Products
                                                                    // after the first also add their id and type to the
                                                                    // additional lists; with a single product those stay
                                                                    // empty and are not written.
                                                                    for (int index = 0; index < productList.size(); index++) {
                                                                        BillingFlowParams.ProductDetailsParams params = (BillingFlowParams.ProductDetailsParams) productList.get(index);
                                                                        ProductDetails details = params.a;
                                                                        if (!details.f.isEmpty()) {
                                                                            skuDetailsTokens.add(details.f);
                                                                        }
                                                                        offerIdTokens.add(params.b);
                                                                        if (!TextUtils.isEmpty(details.g)) {
                                                                            serializedDocIds.add(details.g);
                                                                        }
                                                                        if (index > 0) {
                                                                            additionalSkus.add(((BillingFlowParams.ProductDetailsParams) productList.get(index)).a.productId);
                                                                            additionalSkuTypes.add(((BillingFlowParams.ProductDetailsParams) productList.get(index)).a.d);
                                                                        }
                                                                    }
                                                                    // This key is written on every pass through this
                                                                    // branch, so the offer-id-token check that follows
                                                                    // always applies here.
                                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                                    if (!skuDetailsTokens.isEmpty()) {
                                                                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                                    }
                                                                    if (!serializedDocIds.isEmpty()) {
                                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                                    }
                                                                    if (!additionalSkus.isEmpty()) {
                                                                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                                    }
                                                                }
                                                                // A service without offer-id-token support stops the
                                                                // flow with b.n, and failure reason 21 is logged
                                                                // through reportCode.
                                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerIdTokenSupported) {
                                                                    result = com.android.billingclient.api.b.n;
                                                                    failureReason = 21;
                                                                    break reportCode;
                                                                }
                                                                if (skuDetails != null) {
                                                                    throw null;
                                                                }
                                                                int hasPackageName;
                                                                // optString is called twice with the same key, so
                                                                // the value stored under skuPackageName matches the
                                                                // one that was tested; hasPackageName records
                                                                // whether it was set.
                                                                if (!TextUtils.isEmpty(purchaseParams.a.b.optString("packageName"))) {
                                                                    bundle.putString("skuPackageName", purchaseParams.a.b.optString("packageName"));
                                                                    hasPackageName = 1;
                                                                } else {
                                                                    hasPackageName = 0;
                                                                }
                                                                if (!TextUtils.isEmpty(null)) {
                                                                    bundle.putString("accountName", null);
                                                                }
                                                                // A PROXY_PACKAGE extra on the launching intent is
                                                                // passed on together with that package's version
                                                                // name; if the package is not installed, the literal
                                                                // "package not found" is stored instead of failing.
                                                                Intent intent = activity.getIntent();
                                                                if (intent == null) {
                                                                    Log.isLoggable("BillingClient", 5);
                                                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                                    bundle.putString("proxyPackage", proxyPackage);
                                                                    try {
                                                                        bundle.putString("proxyPackageVersion",
                                                                                client.context.getPackageManager()
                                                                                        .getPackageInfo(proxyPackage, 0).versionName);
                                                                    } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                                                                        bundle.putString("proxyPackageVersion", "package not found");
                                                                    }
                                                                }
                                                                // The first matching support flag picks the version:
                                                                // 17, then 15, then 9, otherwise 6. Here offer
                                                                // tokens are supported and the product list holds
                                                                // one entry, so the value is always 17.
                                                                int apiVersion = client.offerTokenSupported && !productList.isEmpty() ? 17
                                                                        : client.packageNameSupported && hasPackageName != 0 ? 15 : client.pendingPurchasesEnabled ? 9 : 6;
                                                                // Both callables time out after 5000 ms, and their
                                                                // callbacks run on client.uiHandler(). A null future
                                                                // means the work could not be submitted; it is
                                                                // reported as 25 with b.j.
                                                                future = client.runAsync(new PurchaseCallable(client, apiVersion, productId, productType, flowParams, bundle),
                                                                        5000L, null, client.uiHandler());
                                                                // 78 is logged only when the service returns a null
                                                                // response bundle; any non-null response with a
                                                                // non-zero code is logged as 23 instead.
                                                                failureCode = 78;
                                                            } else {
                                                                activity = hostActivity;
                                                                future = client.runAsync(new SimplePurchaseCallable(client, productId, productType), 5000L, null, client.uiHandler());
                                                                failureCode = 80;
                                                            }
                                                            launched: {
                                                                try {
                                                                    com.google.android.gms.internal.play_billing.k responseEntry;
                                                                    if (future == null) {
                                                                        result = com.android.billingclient.api.b.j;
                                                                        responseEntry = ErrorFactory.failure(25, 2, result);
                                                                    } else {
                                                                        // get waits up to 5000 ms on the clicking thread, on
                                                                        // top of the callable's own timeout, and throws
                                                                        // TimeoutException if no bundle has arrived by then.
                                                                        Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                                        int responseCode = BundleUtils.getResponseCode(response, "BillingClient");
                                                                        String debugMessage = BundleUtils.getDebugMessage(response, "BillingClient");
                                                                        // Response code 0 means the service returned a buy
                                                                        // intent; it is wrapped in an intent for
                                                                        // ProxyBillingActivity and started from the host
                                                                        // activity, and nothing is posted to the UI handler.
                                                                        if (responseCode == 0) {
                                                                            Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                                                            buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                                            activity.startActivity(buyIntent);
                                                                            break launched;
                                                                        }
                                                                        Log.isLoggable("BillingClient", 5);
                                                                        // A non-zero code is turned into a result with the
                                                                        // service's debug message. For example, a response
                                                                        // with code 7 gives a result built from that message
                                                                        // and 7, logged with entry code 23.
                                                                        result = com.android.billingclient.api.b.a(debugMessage, responseCode);
                                                                        responseEntry = ErrorFactory.failure(response != null ? 23 : failureCode, 2, result);
                                                                    }
                                                                    client.logFailure(responseEntry);
                                                                    // Thread.interrupted clears the interrupt flag as it
                                                                    // tests it; an interrupted thread skips the post,
                                                                    // but the failure has already been logged.
                                                                    if (Thread.interrupted()) {
                                                                        break launch;
                                                                    }
                                                                    // The result is posted here directly and the launch
                                                                    // block is left, so the shared post at the block's
                                                                    // end does not run a second time.
                                                                    BillingResultRunnable resultRunnable = new BillingResultRunnable(0, client, result);
                                                                    client.uiHandler().post(resultRunnable);
                                                                    break launch;
                                                                } catch (TimeoutException | CancellationException exception) {
                                                                    Log.isLoggable("BillingClient", 5);
                                                                    result = com.android.billingclient.api.b.k;
                                                                    failureReason = 4;
                                                                    break reportCode;
                                                                } catch (Exception exception) {
                                                                    Log.isLoggable("BillingClient", 5);
                                                                    result = com.android.billingclient.api.b.j;
                                                                    failureEntry = ErrorFactory.failure(5, 2, result);
                                                                    break reportLogged;
                                                                }
                                                            }
                                                            // Reached only after the buy intent was started; b.i
                                                            // is kept as the result and no runnable is posted
                                                            // for it.
                                                            result = com.android.billingclient.api.b.i;
                                                            break launch;
                                                        }
                                                        failureEntry = ErrorFactory.failure(failureReason, 2, result);
                                                    }
                                                    client.logFailure(failureEntry);
                                                } else {
                                                    Log.isLoggable("BillingClient", 5);
                                                    result = com.android.billingclient.api.b.o;
                                                    errorCode = 20;
                                                    logEntry = ErrorFactory.failure(errorCode, 2, result);
                                                    client.logFailure(logEntry);
                                                }
                                            }
                                        }
                                        // Shared exit for the not-ready, unsupported-feature and
                                        // labeled failure paths: each result reaches the UI
                                        // handler once, unless the thread was interrupted.
                                        if (!Thread.interrupted()) {
                                            BillingResultRunnable resultRunnable = new BillingResultRunnable(0, client, result);
                                            client.uiHandler().post(resultRunnable);
                                        }
                                    } else {
                                        result = com.android.billingclient.api.b.q;
                                        client.logFailure(ErrorFactory.failure(12, 2, result));
                                    }
                                }
                                // Only a result whose field a is non-zero is logged here, together
                                // with its description from BillingManager.
                                if (result.a != 0) {
                                    Logger.d(Strings.get(-50715979998833L), Strings.get(-50797584377457L) + BillingManager.describeResult(result));
                                }
                                // Returns so that the missing-details log statement below runs
                                // only when the product id had no loaded details.
                                return;
                            }
                            // Loaded details that lack this product id show the same no-price
                            // dialog as a list that is not loaded at all, but with their own log
                            // prefix and suffix.
                            BillingManager.showErrorDialog(hostActivity, R.string.iap_no_price_message);
                            tag = Strings.get(-50290778236529L);
                            message = new StringBuilder();
                            message.append(Strings.get(-50372382615153L));
                            message.append(productItem.id);
                            suffixKey = -50449692026481L;
                        }
                        // The message is prefix, product id and suffix joined in that order; the
                        // error dialog has already been shown by the time this is logged.
                        Logger.d(tag, message.append(Strings.get(suffixKey)).toString());
                    }
                }
                break;
            }
            case 0: {
                // Cast without a check; a type-0 listener built with a non-MainActivity target
                // throws ClassCastException here.
                MainActivity mainActivity = (MainActivity) this.target;
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle(R.string.warning_compatibility_hide_dialog_title);
                builder.setMessage(R.string.warning_compatibility_hide_dialog_message);
                // Only the positive button acts: HideConfirmListener gets type 0 and the activity,
                // while the neutral button dismisses the dialog and leaves things unchanged.
                builder.setPositiveButton(R.string.button_hide, new HideConfirmListener(0, mainActivity));
                builder.setNeutralButton(R.string.button_cancel, new DismissListener());
                builder.create().show();
                break;
            }
        }
        return;
    }
}
