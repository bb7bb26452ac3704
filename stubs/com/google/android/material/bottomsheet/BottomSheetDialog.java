package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvotix.LesserAudioSwitch.R;

/**
 * Stand-in for material's BottomSheetDialog: a dialog at the bottom of the screen whose content
 * sits in a FrameLayout with the id design_bottom_sheet, carrying its BottomSheetBehavior.
 */
public class BottomSheetDialog extends Dialog {

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        // Material puts the sheet inside a CoordinatorLayout so it can be dragged, while this
        // plain FrameLayout does not move.
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        sheet.setTag(new BottomSheetBehavior());
        sheet.addView(view);
        super.setContentView(sheet);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
