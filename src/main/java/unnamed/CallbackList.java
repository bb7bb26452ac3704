/*
 * Callbacks are stored by key in a LinkedHashMap, so dispatch calls them in the order their keys
 * were first registered. Re-registering a key replaces its callback but keeps its place in that
 * order. dispatch runs every callback on the caller's own thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keyed callbacks that receive each dispatched value. The last value is held: a callback
 * registered with onlyLater false gets it at once, one registered with true only later values.
 */
public final class CallbackList<T> {

    public interface Callback<T> {
        void onResult(T value);
    }

    private final Map<Object, Callback<T>> callbacks = new LinkedHashMap<>();

    public boolean hasValue = false;

    public T value = null;

    /** A callback registered under a key that is already held replaces the earlier one. */
    public void register(Object key, Callback<T> callback, boolean onlyLater) {
        callbacks.put(key, callback);
        if (!onlyLater && hasValue) {
            callback.onResult(value);
        }
    }

    public void remove(Object key) {
        callbacks.remove(key);
    }

    public void dispatch(T value) {
        // hasValue becomes true even when value is null, so a later register with onlyLater false
        // receives null. For example, after dispatch(x), a call to register(k, cb, false) calls cb
        // with x at once.
        this.hasValue = true;
        this.value = value;
        // A copy, since a callback may register or remove callbacks while it runs.
        for (Callback<T> callback : new ArrayList<>(callbacks.values())) {
            callback.onResult(value);
        }
    }
}
