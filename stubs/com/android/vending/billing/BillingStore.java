package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the store's billing service, in process: a catalog that its user fills, purchases
 * only where a test adds them, and every purchase request refused, so nothing is ever paid.
 */
public final class BillingStore extends Binder implements InAppBillingService {
    public static final int MAX_API_VERSION = 17;

    private final Map<String, JSONObject> catalog = new LinkedHashMap<>();
    private final Map<String, JSONObject> purchases = new LinkedHashMap<>();
    private final Map<String, String> signatures = new LinkedHashMap<>();

    public BillingStore() {
        attachInterface(this, DESCRIPTOR);
    }

    public synchronized void addProduct(String productId, String type, String price) throws JSONException {
        JSONObject offer = new JSONObject().put("formattedPrice", price).put("offerToken", "offer:" + productId);
        catalog.put(productId, new JSONObject().put("productId", productId).put("type", type)
                .put("oneTimePurchaseOfferDetails", offer));
    }

    /** Gives the store an unacknowledged purchase of a product. */
    public synchronized void addPurchase(String productId, String purchaseToken, String signature) throws JSONException {
        purchases.put(purchaseToken, new JSONObject().put("productId", productId)
                .put("purchaseToken", purchaseToken).put("purchaseState", 1).put("acknowledged", false));
        signatures.put(purchaseToken, signature);
    }

    public synchronized boolean isAcknowledged(String purchaseToken) {
        JSONObject purchase = purchases.get(purchaseToken);
        return purchase != null && purchase.optBoolean("acknowledged");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion <= MAX_API_VERSION ? 0 : 3;
    }

    @Override
    public synchronized Bundle getProductDetails(int apiVersion, String packageName, String type, Bundle query) {
        ArrayList<String> details = new ArrayList<>();
        // The type argument is ignored here, so every known product comes back whatever type was
        // asked, whereas the store's service answers only for the requested product type.
        for (String productId : query.getStringArrayList("ITEM_ID_LIST")) {
            JSONObject product = catalog.get(productId);
            if (product != null) {
                details.add(product.toString());
            }
        }
        Bundle answer = answer(0, "");
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type) {
        // Every owned purchase is returned whatever the type, with no continuation token, whereas
        // the store's service lists only purchases of the requested type.
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signed = new ArrayList<>();
        for (Map.Entry<String, JSONObject> purchase : purchases.entrySet()) {
            data.add(purchase.getValue().toString());
            signed.add(signatures.get(purchase.getKey()));
        }
        Bundle answer = answer(0, "");
        answer.putStringArrayList("PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("SIGNATURE_LIST", signed);
        return answer;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, Bundle extras) {
        return answer(3, "This store sells nothing.");
    }

    @Override
    public synchronized Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken) {
        JSONObject purchase = purchases.get(purchaseToken);
        if (purchase == null) {
            return answer(8, "Item not owned.");
        }
        try {
            purchase.put("acknowledged", true);
        } catch (JSONException e) {
            return answer(6, e.toString());
        }
        return answer(0, "");
    }

    private static Bundle answer(int responseCode, String debugMessage) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        answer.putString("DEBUG_MESSAGE", debugMessage);
        return answer;
    }
}
