/*
 * Two lists of Subscription, each entry a key and callback pair, both created empty with the
 * instance.
 */
package unnamed;

import java.util.ArrayList;

public final class PurchaseState<T> {
    public final ArrayList<Subscription> primary = new ArrayList<>();
    public final ArrayList<Subscription> secondary = new ArrayList<>();
}
