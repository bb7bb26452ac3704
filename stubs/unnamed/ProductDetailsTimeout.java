package unnamed;

import java.util.ArrayList;

/** Stand-in: a product details request that timed out answers its listener with b.k. */
public final class ProductDetailsTimeout implements Runnable {
    private final ProductDetailsListener listener;

    public ProductDetailsTimeout(int kind, BillingConnection client, ProductDetailsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onProductDetails(com.android.billingclient.api.b.k, new ArrayList());
    }
}
