/*
 * Acknowledges the token on the calling thread, posts the result to the listener, ignores kind.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Stand-in for the Play billing client's acknowledge request, run on its worker. */
public final class AcknowledgeCall implements Callable<Object> {
    private final BillingConnection client;
    private final AcknowledgeParams params;
    private final AcknowledgeListener listener;

    public AcknowledgeCall(BillingConnection client, AcknowledgeParams params, AcknowledgeListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        Bundle answer = client.service.acknowledgePurchase(9, client.context.getPackageName(), params.purchaseToken);
        com.android.billingclient.api.a result = com.android.billingclient.api.b.a(
                BundleUtils.getDebugMessage(answer, "BillingClient"), BundleUtils.getResponseCode(answer, "BillingClient"));
        client.uiHandler().post(() -> listener.onAcknowledged(result));
        return null;
    }
}
