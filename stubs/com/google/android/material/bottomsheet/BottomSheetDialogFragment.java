package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for material's BottomSheetDialogFragment on android.app.DialogFragment: its dialog is a
 * BottomSheetDialog. n, k and d0 are the short names under which subclasses reach getContext,
 * getActivity and dismiss.
 */
public class BottomSheetDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getActivity(), getTheme());
    }

    public Context n() {
        return getContext();
    }

    public FragmentActivity k() {
        return (FragmentActivity) getActivity();
    }

    public void d0() {
        dismiss();
    }
}
