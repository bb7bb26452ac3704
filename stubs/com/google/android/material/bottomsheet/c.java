package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.HostActivity;

/**
 * Stand-in for material's BottomSheetDialogFragment on android.app.DialogFragment, under the
 * short names that subclasses override: Z onCreateDialog, y onCreateView, x onCreate, w onAttach,
 * B onDetach, G onStart, E onResume, D onPause, H onStop.
 */
public class c extends DialogFragment {
    /** Set by E() and D(). */
    public boolean L;

    public Dialog Z(Bundle savedInstanceState) {
        return new b(getActivity(), getTheme());
    }

    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void x(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void w(Context context) {
        super.onAttach(context);
    }

    public void B() {
        super.onDetach();
    }

    public void G() {
        super.onStart();
    }

    public void E() {
        L = true;
    }

    public void D() {
        L = true;
    }

    public void H() {
        super.onStop();
    }

    public Context n() {
        return getContext();
    }

    public HostActivity k() {
        return (HostActivity) getActivity();
    }

    public void d0() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return Z(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        x(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        w(context);
    }

    @Override
    public void onDetach() {
        B();
    }

    @Override
    public void onStart() {
        G();
    }

    @Override
    public void onResume() {
        super.onResume();
        L = false;
        E();
    }

    @Override
    public void onPause() {
        super.onPause();
        L = false;
        D();
    }

    @Override
    public void onStop() {
        H();
    }
}
