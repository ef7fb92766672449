package snackbar;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;

/**
 * Builds the app's snackbars. Only ERROR changes the background, to the error colour; INFO and
 * SUCCESS keep the default one.
 */
public class SnackbarHelper {

    public enum SnackbarType {
        INFO,
        SUCCESS,
        ERROR
    }

    public static Snackbar create(View view, String message, int length, SnackbarType type) {
        Snackbar snackbar = Snackbar.make(view, message, length);
        if (type == SnackbarType.ERROR) {
            snackbar.setBackgroundTint(ContextCompat.getColor(view.getContext(), R.color.brightmile_snackbar_error));
        }
        return snackbar;
    }

    /**
     * Without action text no action is added.
     */
    public static Snackbar addAction(Snackbar snackbar, String actionText, View.OnClickListener clickListener) {
        if (actionText != null) {
            snackbar.setAction(actionText, clickListener);
        }
        return snackbar;
    }

    public static Snackbar addCallback(Snackbar snackbar, Snackbar.Callback callback) {
        snackbar.addCallback(callback);
        return snackbar;
    }
}
