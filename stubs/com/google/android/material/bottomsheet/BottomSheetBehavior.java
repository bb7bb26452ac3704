package com.google.android.material.bottomsheet;

import android.view.View;

/** Stand-in for material's BottomSheetBehavior: holds the sheet's state (3 = expanded). */
public class BottomSheetBehavior {
    public static final int STATE_COLLAPSED = 4;

    public int state = STATE_COLLAPSED;

    /** The behaviour of a sheet made by b. */
    public static BottomSheetBehavior w(View view) {
        return (BottomSheetBehavior) view.getTag();
    }

    public void E(int state) {
        this.state = state;
    }
}
