package a.b.k;

import android.os.Build;

/** Stand-in for appcompat's platform-version helper. */
public final class a0 {
    /** Whether the device runs Android 9 (Pie) or later. */
    public static boolean f() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
