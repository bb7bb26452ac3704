package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for the Play billing client's logging and response-bundle helper. */
public final class BundleUtils {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    /** RESPONSE_CODE of a store answer; a missing answer is an error (6). */
    public static int getResponseCode(Bundle response, String tag) {
        if (response == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        // A missing RESPONSE_CODE gives 6 here, while Play billing takes a missing code as OK (0).
        return response.getInt("RESPONSE_CODE", 6);
    }

    public static String getDebugMessage(Bundle response, String tag) {
        return response == null ? "" : response.getString("DEBUG_MESSAGE", "");
    }
}
