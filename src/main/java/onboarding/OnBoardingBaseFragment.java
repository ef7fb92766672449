/*
 * Base class for onboarding screens that forwards toolbar and progress calls to the host
 * OnBoardingActivity. The activity field is set by a cast in onAttach, so every helper here needs
 * the fragment to be attached to an OnBoardingActivity first.
 */
package onboarding;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity;

import app.screens.BaseFragment;

/**
 * Base onboarding flow for fragment initialization
 */
public abstract class OnBoardingBaseFragment extends BaseFragment {

    protected OnBoardingActivity activity;

    protected void onActionClicked(View view) {
    }

    public void toggleActionListener(boolean on) {
        if (on) {
            // Routes the activity's setBackClickListener to this screen's onActionClicked, which
            // subclasses override; passing false hands it null instead.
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

    public void setTitleResource(int step) {
        // Setting a step always makes the progress visible again, undoing hideTitle.
        activity.setOnBoardingProgress(step);
        activity.setProgressVisible(true);
    }

    public void setBackVisible(boolean visible) {
        activity.setBackVisible(visible);
    }

    public void setSecondaryVisible(boolean visible) {
        activity.setActionVisible(visible);
    }

    protected void underlineText(TextView view) {
        int flags = view.getPaintFlags();
        // Adds the underline flag with OR so the paint flags already set are kept.
        view.setPaintFlags(flags | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (OnBoardingActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void hideTitle() {
        activity.setProgressVisible(false);
    }

    /**
     * Helper to check if the current screen can be skipped or not
     */
    public boolean isSkippable() {
        return false;
    }
}
