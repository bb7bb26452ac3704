/*
 * Sets the pro_version flag to true in AppSettings. Nothing here clears it, and unset reads
 * default to false.
 */
package unnamed;

import android.content.Context;

import app.audio.core.settings.AppSettings;

public final class ProVersion {
    public static void markUnlocked(Context context) {
        AppSettings.putBoolean(context, AppSettings.KEY_PRO_VERSION, true);
    }
}
