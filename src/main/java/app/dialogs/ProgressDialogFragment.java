/*
 * Builds a non-cancelable progress dialog entirely in code. newInstance stores the message in the
 * arguments bundle, so the message survives re-creation of the fragment. onCreateDialog reads the
 * message back into a row that holds a spinner and text inside an AlertDialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.ui.dialog.DialogFocusFragment;

/**
 * Non-cancelable dialog with an indeterminate progress spinner and a message, shown while a
 * long-running request is in progress. The caller dismisses it when the request completes.
 */
public class ProgressDialogFragment extends DialogFocusFragment {
    private static final String KEY_MESSAGE = "message";

    public static ProgressDialogFragment newInstance(String message) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        fragment.setArguments(args);
        // Setting the fragment as non-cancelable blocks back presses and outside taps. The
        // builder's setCancelable below applies the same rule to the dialog itself.
        fragment.setCancelable(false);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Converts 24 dp to pixels. At density 2.0 this gives 48 px, and at 1.5 it gives 36 px.
        int padding = Math.round(24 * requireContext().getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(requireContext());
        progressBar.setIndeterminate(true);
        layout.addView(progressBar);

        TextView messageView = new TextView(requireContext());
        // Padding goes on the left only, to space the text from the spinner.
        messageView.setPadding(padding, 0, 0, 0);
        // Without arguments, meaning the fragment was not made by newInstance, the text is null
        // and the row shows only the spinner.
        messageView.setText(getArguments() != null ? getArguments().getString(KEY_MESSAGE) : null);
        layout.addView(messageView);

        return new AlertDialog.Builder(requireContext())
                .setView(layout)
                .setCancelable(false)
                .create();
    }
}
