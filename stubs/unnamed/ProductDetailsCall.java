package unnamed;

import android.os.Bundle;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Stand-in for the Play billing client's product details request, run on its worker. */
public final class ProductDetailsCall implements Callable<Object> {
    private final BillingConnection client;
    private final ProductQuery query;
    private final ProductDetailsListener listener;

    public ProductDetailsCall(BillingConnection client, ProductQuery query, ProductDetailsListener listener) {
        this.client = client;
        this.query = query;
        this.listener = listener;
    }

    @Override
    public Object call() {
        ArrayList<String> ids = new ArrayList<>();
        for (ProductQuery.Product product : query.productList) {
            ids.add(product.productId);
        }
        Bundle request = new Bundle();
        request.putStringArrayList("ITEM_ID_LIST", ids);
        // Every id goes in one request, while Play billing sends them in batches of 20; an empty
        // product list throws at get(0).
        Bundle answer = client.service.getProductDetails(17, client.context.getPackageName(),
                query.productList.get(0).productType, request);
        int code = BundleUtils.getResponseCode(answer, "BillingClient");
        ArrayList<ProductDetails> details = new ArrayList<>();
        com.android.billingclient.api.a result = com.android.billingclient.api.b.a(
                BundleUtils.getDebugMessage(answer, "BillingClient"), code);
        if (code == 0) {
            try {
                for (String json : answer.getStringArrayList("DETAILS_LIST")) {
                    details.add(new ProductDetails(json));
                }
            } catch (JSONException e) {
                details.clear();
                result = com.android.billingclient.api.b.a(e.toString(), 6);
            }
        }
        com.android.billingclient.api.a finalResult = result;
        client.uiHandler().post(() -> listener.onProductDetails(finalResult, details));
        return null;
    }
}
