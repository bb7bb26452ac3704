/*
 * Forces a Material bottom-sheet dialog into its expanded state when it appears: on show it finds
 * the sheet's container by the library's design_bottom_sheet id, gets its BottomSheetBehavior and
 * sets STATE_EXPANDED.
 */
package com.zalvotix.LesserAudioSwitch.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvotix.LesserAudioSwitch.R;

// Opens the bottom sheet fully as soon as the dialog is shown
public final class BottomSheetExpander implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        // The cast requires this listener to be set on a BottomSheetDialog; any other dialog type
        // throws ClassCastException here.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

        FrameLayout bottomSheet =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
