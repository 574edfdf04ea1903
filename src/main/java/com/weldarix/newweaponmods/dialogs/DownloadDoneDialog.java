/*
 * Builds the dialog shown once a download has finished. It has a message with one phrase in red,
 * an OK button that closes it, and a button that opens a specific launcher app, or failing that
 * its store page, before closing. onCreate inflates and wires the layout and keeps it in a field.
 * onCreateDialog then wraps that stored view in an AlertDialog, so onCreate must run first.
 */
package com.weldarix.newweaponmods.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.weldarix.newweaponmods.R;

public class DownloadDoneDialog extends DialogFragment {
    /**
     * Package name used both to find the app's launch intent and to build the store links in
     * openBlockLauncher.
     */
    private static final String BLOCK_LAUNCHER_PACKAGE = "net.zhuoweizhang.mcpelauncher";

    @Nullable
    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view is inflated in onCreate so that onCreateDialog can attach it. It is inflated
        // from the context: the fragment's getLayoutInflater would create the dialog right here,
        // while the view is still null.
        view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_download_done, null, false);

        TextView modeInfo = view.findViewById(R.id.mode_info);
        String description = getString(R.string.dialog_finished_mode_info);
        String redText = getString(R.string.dialog_finished_mode_info_red);
        // Only the first occurrence is colored. With the text "Install the launcher first" and the
        // red part "launcher", start is 12 and the span covers 12 to 20. If the red string is
        // absent, start is -1 and the text shows with no color.
        int start = description.indexOf(redText);
        Spannable spannable = new SpannableString(description);
        if (start != -1) {
            spannable.setSpan(
                    new ForegroundColorSpan(Color.RED),
                    start,
                    start + redText.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        modeInfo.setText(spannable, TextView.BufferType.SPANNABLE);

        view.findViewById(R.id.dialogButtonOk).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.dialogButtonOpenLauncher)
                .setOnClickListener(v -> {
                    openBlockLauncher();
                    dismiss();
                });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        // Without a context the AlertDialog can't be built, so the base class's plain dialog is
        // returned, without the inflated view.
        if (context == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new AlertDialog.Builder(context)
                .setCancelable(true)
                .setView(view)
                .create();
    }

    private void openBlockLauncher() {
        try {
            Context context = getContext();
            if (context == null) {
                return;
            }
            Intent intent = context.getPackageManager()
                    .getLaunchIntentForPackage(BLOCK_LAUNCHER_PACKAGE);
            if (intent == null) {
                // A missing launch intent is turned into an exception so that it takes the same
                // catch path as any other failure, which is the store fallback.
                throw new PackageManager.NameNotFoundException();
            }
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
        } catch (Exception e) {
            try {
                // First tries the store app's market: scheme. If no activity handles it, the https
                // store page is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + BLOCK_LAUNCHER_PACKAGE)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + BLOCK_LAUNCHER_PACKAGE)));
            }
        }
    }
}
