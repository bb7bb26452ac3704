/*
 * Keeps the app's boolean flags in one private SharedPreferences file named "settings". Every read
 * and write reopens that file by name through preferences, so callers share the file and no
 * object.
 */
package app.audio.core.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in its SharedPreferences. */
public final class AppSettings {
    public static final String KEY_MUTE_SPEAKERS = "mute_speakers";
    public static final String KEY_COMPATIBILITY_WARNING_HIDDEN = "compatibility_warning_hidden";
    public static final String KEY_PRO_VERSION = "pro_version";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void setMuteSpeakers(Context context, boolean mute) {
        putBoolean(context, KEY_MUTE_SPEAKERS, mute);
    }

    /**
     * apply changes the in-memory preferences at once and writes the file in the background, so a
     * getBoolean straight after sees the new value.
     */
    public static void putBoolean(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A key that was never written reads as false, so every flag starts off.
     */
    public static boolean getBoolean(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }
}
