/*
 * Dismisses the dialog it is attached to whichever button was pressed, so it fits any button slot.
 */
package unnamed;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog. */
public final class DismissListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
