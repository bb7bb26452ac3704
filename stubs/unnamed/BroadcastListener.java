package unnamed;

import android.content.Context;

/**
 * Stand-in for the Play billing client's receiver of purchase broadcasts. No stand-in sends such a
 * broadcast, so it is never registered and unregistering has nothing to undo.
 */
public final class BroadcastListener {
    public void unregister(Context context) {
    }
}
