package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play billing's ProductDetails, read from the store's JSON: b the JSON, d the type,
 * f the details token, g the serialized doc id, h the subscription offers (null for one-time
 * products).
 */
public final class ProductDetails {
    public final JSONObject b;
    public final String productId;
    public final String d;
    public final String f;
    public final String g;
    public final JSONArray h;
    private final OneTimeOffer oneTimeOffer;

    public ProductDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
        // Play billing's ProductDetails throws IllegalArgumentException for an empty product id or
        // type, while this keeps the empty strings.
        this.productId = b.optString("productId");
        this.d = b.optString("type");
        this.f = b.optString("skuDetailsToken");
        this.g = b.optString("serializedDocid");
        this.h = b.optJSONArray("subscriptionOfferDetails");
        JSONObject offer = b.optJSONObject("oneTimePurchaseOfferDetails");
        this.oneTimeOffer = offer == null ? null : new OneTimeOffer(offer);
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + b + "}";
    }

    /** b is the offer token. */
    public static final class OneTimeOffer {
        public final String formattedPrice;
        public final String b;

        OneTimeOffer(JSONObject offer) {
            this.formattedPrice = offer.optString("formattedPrice", null);
            this.b = offer.optString("offerToken", null);
        }
    }
}
