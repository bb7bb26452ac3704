package unnamed;

import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Stand-in for the Play billing client's owned-purchases request, run on its worker. */
public final class PurchasesQueryCall implements Callable<Object> {
    private final BillingConnection client;
    private final String type;
    private final PurchasesQueryListener listener;

    public PurchasesQueryCall(BillingConnection client, String type, PurchasesQueryListener listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Object call() {
        // Reads a single page, while Play billing repeats the call as long as the answer holds
        // INAPP_CONTINUATION_TOKEN.
        Bundle answer = client.service.getPurchases(9, client.context.getPackageName(), type);
        int code = BundleUtils.getResponseCode(answer, "BillingClient");
        List<Purchase> purchases = new ArrayList<>();
        com.android.billingclient.api.a result = com.android.billingclient.api.b.a(
                BundleUtils.getDebugMessage(answer, "BillingClient"), code);
        if (code == 0) {
            List<String> data = answer.getStringArrayList("PURCHASE_DATA_LIST");
            List<String> signatures = answer.getStringArrayList("SIGNATURE_LIST");
            try {
                for (int i = 0; i < data.size(); i++) {
                    purchases.add(new Purchase(data.get(i), signatures.get(i)));
                }
            } catch (JSONException e) {
                purchases.clear();
                result = com.android.billingclient.api.b.a(e.toString(), 6);
            }
        }
        com.android.billingclient.api.a finalResult = result;
        client.uiHandler().post(() -> listener.onResult(finalResult, purchases));
        return null;
    }
}
