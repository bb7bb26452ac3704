/*
 * Takes builder fields unchecked; Play billing rejects an empty product list.
 */
package unnamed;

/** Stand-in for Play billing's QueryProductDetailsParams. */
public final class ProductQuery {
    public final FrozenList<Product> productList;

    public ProductQuery(Builder builder) {
        this.productList = builder.productList;
    }

    public static final class Builder {
        public FrozenList<Product> productList;
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;
        }
    }
}
