package unnamed;

import android.content.Context;

/** Stand-in for the Play billing client's pair of broadcast receivers. */
public final class BroadcastManager {
    public final Context context;
    public final BroadcastListener primaryReceiver = new BroadcastListener();
    public final BroadcastListener secondaryReceiver = new BroadcastListener();

    public BroadcastManager(Context context) {
        this.context = context;
    }
}
