package unnamed;

import com.google.android.gms.internal.play_billing.k;

/** Stand-in for the Play billing client's log-entry factory. */
public final class ErrorFactory {
    public static k failure(int reason, int operation, com.android.billingclient.api.a result) {
        return new k(reason, operation, result.a, result.b);
    }

    public static k event(int operation) {
        return new k(0, operation, 0, "");
    }
}
