package unnamed;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

/**
 * Stand-in for Play billing's BillingFlowParams: a extra parameters present, b account id,
 * c profile id, d the subscription update, e the products, f older product details, g personalised.
 */
public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public FrozenList e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    /** a the product's details, b its offer token. */
    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    /** a old purchase token, b original external transaction id, c replacement mode. */
    public static final class SubscriptionUpdateParams {
        public String a;
        public String b;
        public int c;
    }
}
