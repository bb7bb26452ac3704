/*
 * Pairs a final product id with a price that starts null and is filled in later.
 * UnlockProductsListener shows the item only once the price is set.
 */
package unnamed;

/** One product that the app sells, with its price once the store has given it. */
public final class ProductItem {
    public final String id;

    public String price = null;

    public ProductItem(String id) {
        this.id = id;
    }
}
