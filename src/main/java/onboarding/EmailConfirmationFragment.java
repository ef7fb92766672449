/*
 * Email confirmation screen of sign-up. On creation it asks the view model to resend the
 * confirmation and observes the plan LiveData. Once that LiveData reports a signed-in
 * Authentication, the skip action and the underlined subtitle become active. Tapping the subtitle
 * sends the confirmation again through sendEmailConfirmation and shows a success or error dialog.
 * Until the result arrives, resendInProgress and a disabled subtitle block repeat taps.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import app.auth.Authentication;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.controller.AccountController;

import app.databinding.NumberedHeaderBinding;

import dialog.ConfirmationDialog;

import app.util.AppLog;
import app.util.Resource;
import app.util.ViewUtils;

import app.viewmodel.ConfirmationViewModel;

public class EmailConfirmationFragment extends OnBoardingBaseFragment implements Observer<Authentication> {

    private static final String TAG = AppLog.tagFor(EmailConfirmationFragment.class);

    private NumberedHeaderBinding binding;
    private ConfirmationViewModel viewModel;
    private String email;
    /**
     * True from a resend tap until its non-null result is handled, so a second request cannot
     * start in between.
     */
    private boolean resendInProgress;

    public static EmailConfirmationFragment newInstance() {
        return new EmailConfirmationFragment();
    }

    private void showResendSuccess() {
        AppLog.logDebug(TAG, "onEmailResent");
        ConfirmationDialog.newInstance(
                getString(R.string.email_confirmation_title_new),
                getString(R.string.email_confirmation_resent_successful_message)
        ).show(getParentFragmentManager(), null);
    }

    private void showResendError() {
        AppLog.logDebug(TAG, "onEmailResentError");
        ConfirmationDialog.newInstance(
                getString(R.string.email_confirmation_resent_error_title),
                getString(R.string.email_confirmation_resent_error_message)
        ).show(getParentFragmentManager(), null);
    }

    private void onResendClicked(View view) {
        AppLog.logDebug(TAG, "onResendEmailClicked");
        if (!resendInProgress) {
            resendInProgress = true;
            binding.subtitle.setEnabled(false);
            activity.setDarkMode(true);
            // Dark mode is switched on while waiting and switched back off in onResendResult,
            // whichever way the request ends.
            viewModel.sendEmailConfirmation().observe(getViewLifecycleOwner(), this::onResendResult);
        }
    }

    private void onResendResult(Resource resource) {
        // A null value is ignored and leaves the guard, dark mode and disabled subtitle as they
        // are until a non-null value arrives.
        if (resource != null) {
            if (Resource.isOk(resource)) {
                showResendSuccess();
            } else {
                showResendError();
            }
            activity.setDarkMode(false);
            resendInProgress = false;
            binding.subtitle.setEnabled(true);
        }
    }

    @Override
    public void onChanged(Authentication result) {
        AppLog.logDebug(TAG, "onChanged: " + result);
        viewModel.getPlan().removeObservers(this);

        // Nothing is enabled unless the result is signed in; that user's email is kept in the
        // email field.
        if (AccountController.isSignedIn(result)) {
            email = result.user.email;
            underlineText(binding.subtitle);
            setActionEnabled(true);
            toggleActionListener(true);
            binding.subtitle.setEnabled(true);
            // The click listener is attached only here, so before a signed-in result arrives the
            // subtitle cannot start a resend.
            binding.subtitle.setOnClickListener(this::onResendClicked);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email_confirmation, container, false);
        viewModel = ViewModelProviders.of(activity).get(ConfirmationViewModel.class);

        setBackVisible(true);
        setSecondaryVisible(true);
        hideTitle();

        // The action, its listener and the subtitle all start off and are switched on together in
        // onChanged.
        setActionEnabled(false);
        toggleActionListener(false);

        binding.subtitle.setEnabled(false);
        viewModel.getPlan().observe(getViewLifecycleOwner(), this);

        Integer[] steps = new Integer[]{R.string.signup_name_title, R.string.signup_contact_details_title, R.string.signup_password_title};
        binding.header.setData(steps, 2);

        // Runs every time the view is created, separately from the subtitle's resend, which goes
        // through sendEmailConfirmation.
        viewModel.resendConfirmation();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Closes any soft keyboard still open once the view exists.
        ViewUtils.hideKeyboard(view);
    }

    @Override
    public String getScreenName() {
        return "Email Confirmation Screen";
    }

    @Override
    protected void onActionClicked(View view) {
        activity.onEmailConfirmationSkipped();
    }
}
