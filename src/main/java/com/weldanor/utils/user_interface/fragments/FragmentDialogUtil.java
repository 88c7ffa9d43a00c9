package com.weldanor.utils.user_interface.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Turns an AlertDialog builder into a DialogFragment, so the fragment manager shows the dialog.
 */
public class FragmentDialogUtil {
    private FragmentDialogUtil() {}

    public static DialogFragment convertAlertDialog(AlertDialog.Builder builder) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.builder = builder;
        return fragment;
    }

    public static class AlertDialogFragment extends DialogFragment {
        private AlertDialog.Builder builder;

        /** A fragment recreated without its builder closes itself. */
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            if (builder == null) {
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            return builder.create();
        }
    }
}
