package unnamed;

import java.util.ArrayList;

/** Stand-in for Play billing's ProductDetailsResponseListener. */
public interface ProductDetailsListener {
    void onProductDetails(com.android.billingclient.api.a result, ArrayList list);
}
