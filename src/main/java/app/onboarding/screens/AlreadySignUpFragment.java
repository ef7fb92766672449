/*
 * Screen for an email that is already registered; its subtitle shows the session view model's
 * email. Tapping the underlined title opens the password-forgotten flow for that email. The action
 * button opens email entry with the same email, and both taps are routed through the hosting
 * activity.
 */
package app.onboarding.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.oblazo.zenefleet.R;

import app.databinding.ButtonRowBaseBinding;
import onboarding.AuthenticationBaseFragment;

public class AlreadySignUpFragment extends AuthenticationBaseFragment {

    private ButtonRowBaseBinding binding;

    public static AuthenticationBaseFragment newInstance() {
        return new AlreadySignUpFragment();
    }

    /**
     * Although named for signing in, this handler opens password recovery rather than a sign-in
     * form, passing the email the session already holds.
     */
    private void onSignInClicked(View v) {
        activity.showPasswordForgottenFor(activity.getSessionViewModel().getEmail());
    }

    private void onChangeEmailClicked(View v) {
        activity.showEmailEntry(activity.getSessionViewModel().getEmail());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_already_signup, container, false);

        binding.subtitleText.setText(
                getString(R.string.signup_already_message, activity.getSessionViewModel().getEmail())
        );

        binding.actionButton.setOnClickListener(this::onChangeEmailClicked);

        underlineText(binding.titleText);
        binding.titleText.setOnClickListener(this::onSignInClicked);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        activity.showContent();
        hideTitle();
        setSecondaryVisible(false);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return "Already Sign Up Screen";
    }
}
