/*
 * Calls hideCompatibilityWarning on the activity it was built with, whatever dialog or button
 * triggered it. The warning is then hidden now and, through the stored flag, on later starts.
 */
package unnamed;

import android.content.DialogInterface;

import com.zalvotix.LesserAudioSwitch.ui.MainActivity;

/** The "hide" button of the compatibility warning's confirm dialog. */
public final class HideConfirmListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public HideConfirmListener(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.hideCompatibilityWarning();
    }
}
