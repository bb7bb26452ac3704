/*
 * Pairs a string key with a raw Callback. Both are final and set only by the constructor.
 */
package unnamed;

public final class Subscription {
    public final String key;
    public final CallbackList.Callback callback;

    public Subscription(String key, CallbackList.Callback callback) {
        this.key = key;
        this.callback = callback;
    }
}
