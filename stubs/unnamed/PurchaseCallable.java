/*
 * Requests a buy intent with the given version and extras, ignoring flowParams.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the Play billing client's buy-intent request with its parameter bundle. */
public final class PurchaseCallable implements Callable<Bundle> {
    private final BillingConnection client;
    private final int apiVersion;
    private final String productId;
    private final String productType;
    private final Bundle extras;

    public PurchaseCallable(BillingConnection client, int apiVersion, String productId, String productType,
                            BillingFlowParams flowParams, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(apiVersion, client.context.getPackageName(), productId, productType, extras);
    }
}
