/*
 * Final onboarding screen with a single start button that hands control back to the activity
 * through onManualOptimisationDone. Back, action and progress are hidden and the action listener
 * is cleared, so the button is the only control this screen wires.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.oblazo.zenefleet.R;

import app.databinding.EnjoyBrightmileBinding;

import app.util.ViewUtils;

public class GetStartedFragment extends OnBoardingBaseFragment {

    private EnjoyBrightmileBinding binding;

    private void onGetStartedClicked(View view) {
        activity.onManualOptimisationDone();
    }

    public static GetStartedFragment newInstance() {
        return new GetStartedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signup_get_started, container, false);

        setBackVisible(false);
        setSecondaryVisible(false);
        hideTitle();

        setActionEnabled(false);

        // Clears the listener that an earlier screen's toggleActionListener(true) left pointing at
        // that screen's onActionClicked.
        toggleActionListener(false);
        binding.startButton.setOnClickListener(this::onGetStartedClicked);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes any soft keyboard still open when the screen appears.
        ViewUtils.hideKeyboard(view);
    }

    @Override
    public String getScreenName() {
        return "Get Started Screen";
    }
}
