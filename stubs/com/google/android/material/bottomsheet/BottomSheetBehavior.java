package com.google.android.material.bottomsheet;

import android.view.View;

/** Stand-in for material's BottomSheetBehavior: holds the sheet's state. */
public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;

    public int state = STATE_COLLAPSED;

    /** The behaviour of a sheet made by BottomSheetDialog. */
    public static BottomSheetBehavior from(View view) {
        // Material reads the behaviour from the view's CoordinatorLayout params and throws
        // IllegalArgumentException when there is none, while this reads the tag and gives null.
        return (BottomSheetBehavior) view.getTag();
    }

    public void setState(int state) {
        this.state = state;
    }
}
