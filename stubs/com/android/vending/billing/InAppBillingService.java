package com.android.vending.billing;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Stand-in for the store's billing service interface, taken from the bound binder. Each answer is
 * a Bundle with RESPONSE_CODE (0 is OK) and DEBUG_MESSAGE.
 */
public interface InAppBillingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.billing.InAppBillingService";

    /** 0 when the store speaks this API version for the product type. */
    int isBillingSupported(int apiVersion, String packageName, String type);

    /** DETAILS_LIST: the JSON details of each product of ITEM_ID_LIST that the store knows. */
    Bundle getProductDetails(int apiVersion, String packageName, String type, Bundle query);

    /** PURCHASE_DATA_LIST and SIGNATURE_LIST: the purchases owned. */
    Bundle getPurchases(int apiVersion, String packageName, String type);

    Bundle getBuyIntent(int apiVersion, String packageName, String productId, String type, Bundle extras);

    Bundle acknowledgePurchase(int apiVersion, String packageName, String purchaseToken);
}
