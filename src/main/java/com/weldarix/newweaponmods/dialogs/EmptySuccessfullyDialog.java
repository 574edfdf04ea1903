/*
 * Shows a small confirmation dialog whose only control, btnOk, closes it. The layout is inflated
 * and its button wired in onCreate, and onCreateDialog wraps that stored view in an AlertDialog,
 * so the view must exist before the dialog is built.
 */
package com.weldarix.newweaponmods.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldarix.newweaponmods.R;

public class EmptySuccessfullyDialog extends DialogFragment {
    @Nullable
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated in onCreate, from the context, so onCreateDialog has a view to attach: the
        // fragment's getLayoutInflater would create the dialog before the view exists.
        view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_empty_success_saved, null, false);

        view.findViewById(R.id.btnOk).setOnClickListener(v -> dismiss());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // With no context the base class's plain dialog is returned, and the inflated view is not
        // shown.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(context)
                .setCancelable(false)
                .setView(view)
                .create();
    }
}
