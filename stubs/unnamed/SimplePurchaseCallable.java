/*
 * Requests a buy intent at API version 3 with no extras.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the Play billing client's plain buy-intent request. */
public final class SimplePurchaseCallable implements Callable<Bundle> {
    private final BillingConnection client;
    private final String productId;
    private final String productType;

    public SimplePurchaseCallable(BillingConnection client, String productId, String productType) {
        this.client = client;
        this.productId = productId;
        this.productType = productType;
    }

    @Override
    public Bundle call() {
        return client.service.getBuyIntent(3, client.context.getPackageName(), productId, productType, null);
    }
}
