package com.zalvotix.LesserAudioSwitch.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalvotix.LesserAudioSwitch.R;

// Opens the bottom sheet fully as soon as the dialog is shown
public final class BottomSheetExpander implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog) {
        com.google.android.material.bottomsheet.b d = (com.google.android.material.bottomsheet.b) dialog;

        FrameLayout bottomSheet =
                d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior =
                BottomSheetBehavior.w(bottomSheet);
        // 3 = expanded state
        bottomSheetBehavior.E(3);
    }
}
