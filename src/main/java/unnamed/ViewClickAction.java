/*
 * Shows the dialog it was built with on every click and ignores which view was clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/** A click that shows the given dialog. */
public final class ViewClickAction implements View.OnClickListener {
    private final Dialog dialog;

    public ViewClickAction(int kind, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
    }
}
