package onboarding;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity;

import app.screens.BaseFragment;
import dialog.ConfirmationDialog;

import app.util.ConnectivityObserver;

/**
 * Base Auth flow for fragment initialization
 */
public abstract class AuthenticationBaseFragment extends BaseFragment {

    /**
     * Set in onAttach by casting the host activity. It stays null before attach, and a host of
     * another type throws ClassCastException.
     */
    protected AuthenticationActivity activity;

    protected void onActionClicked(View view) {
    }

    /**
     * When on, the activity's back-click listener routes to onActionClicked. When off, the
     * listener is cleared, so clicks do nothing.
     */
    public void toggleActionListener(boolean on) {
        if (on) {
            activity.setBackClickListener(this::onActionClicked);
        } else {
            activity.setBackClickListener(null);
        }
    }

    /**
     * Enables or disables the activity's action.
     */
    public void setActionEnabled(boolean enabled) {
        activity.setActionEnabled(enabled);
    }

    /**
     * The step goes to setProgress, and the progress indicator is shown as well.
     */
    public void setTitleResource(int step) {
        activity.setOnBoardingProgress(step);
        activity.setProgressVisible(true);
    }

    public void setBackVisible(boolean visible) {
        activity.setBackVisible(visible);
    }

    public void setSecondaryVisible(boolean visible) {
        activity.setActionVisible(visible);
    }

    /**
     * The flag is ORed in, so existing paint flags such as anti-aliasing are kept.
     */
    protected void underlineText(TextView view) {
        int flags = view.getPaintFlags();
        view.setPaintFlags(flags | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (AuthenticationActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected boolean checkConnectivity() {
        // When the fragment is not resumed, the check passes without testing the network, so no
        // dialog is shown on a fragment that cannot display it.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return true;
        }

        FragmentManager fragmentManager = getParentFragmentManager();
        // When offline, a dialog is shown and false is returned.
        if (!ConnectivityObserver.isNetworkConnected()) {
            ConfirmationDialog dialog = ConfirmationDialog.newInstance(null,
                    getString(R.string.error_no_connectivity));
            dialog.show(fragmentManager, null);
            return false;
        }
        return true;
    }

    public void hideTitle() {
        activity.setProgressVisible(false);
    }

    public void onPostSetup() {
    }

    /**
     * Called by the activity after a sign-in request of this screen failed and the error was
     * shown.
     */
    public void onSignInFailed() {
    }

    /**
     * Hook for a screen's own back button; screens that need to undo state on it override this.
     */
    public void onBackClicked() {
    }

    /**
     * Helper to check if the current screen can be skipped or not
     */
    public boolean isSkippable() {
        return false;
    }
}
