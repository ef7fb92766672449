/*
 * Form that asks for a password-reset email. An EMAIL argument can prefill the field, and the send
 * button follows whether the trimmed text is non-blank. Submitting runs the email validator,
 * checks connectivity, then calls requestPasswordReset once at a time, guarded by
 * isRequestInFlight. The result is shown in a confirmation dialog, and the button, dark mode and
 * flag are reset.
 */
package app.onboarding.screens;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblazo.zenefleet.R;

import app.databinding.ResendEmailBinding;
import widget.InputValidator;
import dialog.ConfirmationDialog;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.Resource;
import app.util.ViewUtils;
import app.viewmodel.AccountViewModel;
import onboarding.AuthenticationBaseFragment;
import onboarding.EmailInputValidator;

public class ResetPasswordFragment extends AuthenticationBaseFragment implements TextWatcher, TextView.OnEditorActionListener {
    private static final String TAG = AppLog.tagFor(ResetPasswordFragment.class);
    private ResendEmailBinding binding;
    private InputValidator.FieldValidator emailValidator;
    private AccountViewModel viewModel;
    /**
     * True from sending the request until onResetResult runs. It blocks repeat submits, including
     * those from the Done key, which does not depend on the button's enabled state.
     */
    private boolean isRequestInFlight = false;

    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false);

        // The view model is scoped to the activity, so it is the same instance other fragments
        // obtain from that activity.
        viewModel = new ViewModelProvider(activity).get(AccountViewModel.class);
        // The email validator writes its errors into messageView, the same view used for the
        // empty-field message.
        emailValidator = new InputValidator.FieldValidator(new EmailInputValidator(binding.messageView));

        binding.emailInput.addTextChangedListener(this);
        binding.emailInput.setOnEditorActionListener(this);

        // Starts disabled; the prefill below happens after the watcher is attached, so a non-blank
        // argument enables the button through afterTextChanged.
        binding.sendButton.setEnabled(false);
        binding.sendButton.setOnClickListener(this::onSubmitClicked);

        if (getArguments() != null && getArguments().getString("EMAIL") != null) {
            binding.emailInput.setText(getArguments().getString("EMAIL"));
        }
        return binding.getRoot();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit hides the previous message; INVISIBLE keeps the layout space it occupied.
        binding.messageView.setVisibility(View.INVISIBLE);
        updateSubmitButtonState();
    }

    public void updateSubmitButtonState() {
        final boolean enabled = !binding.emailInput.getText().toString().trim().isEmpty();
        binding.sendButton.setEnabled(enabled);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            onSubmitClicked(v);
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity.showContent();
        setBackVisible(true);
        setSecondaryVisible(false);
        hideTitle();
    }

    private void onSubmitClicked(View v) {
        ViewUtils.hideKeyboard(v);

        if (!emailValidator.validate(binding.emailInput)) {
            return;
        }
        String email = binding.emailInput.getText().toString().trim();
        // Reached only when the validator accepts the input; a blank trimmed value still gets the
        // empty-field message here.
        if (TextUtils.isEmpty(email)) {
            binding.messageView.setText(R.string.error_field_cannot_be_empty);
            binding.messageView.setVisibility(View.VISIBLE);
            return;
        }

        if (!isRequestInFlight) {
            if (ConnectivityObserver.isNetworkConnected()) {
                // The flag is set and the button disabled before the request starts, and
                // onResetResult clears both when the result arrives.
                isRequestInFlight = true;
                binding.sendButton.setEnabled(false);
                activity.setDarkMode(true);

                // Observed with the fragment itself as lifecycle owner, not its view lifecycle.
                viewModel.requestPasswordReset(email)
                        .observe(this, (result) -> onResetResult(email, result));
            } else {
                // Offline, only the error dialog appears; no request is started and the flag stays
                // clear.
                showResetError(getString(R.string.error_no_connectivity));
            }
        }
    }

    private void onResetResult(String email, Resource result) {
        // an error with code 500 is treated like a success
        if (Resource.isError(result) && result.getErrorCode() != 500) {
            showResetError(result.getErrorMessage());
        } else {
            showResetSuccess(email);
        }
        // Runs for both outcomes, so the form is usable again after any result.
        binding.sendButton.setEnabled(true);
        activity.setDarkMode(false);
        isRequestInFlight = false;
    }

    private void showResetError(String message) {
        // Verbose log of the message before the error dialog is shown.
        AppLog.logVerbose(TAG, "onPasswordResetError: " + message);
        ConfirmationDialog
                .newInstance(null, message)
                .show(getParentFragmentManager(), null);
    }

    private void showResetSuccess(String email) {
        ConfirmationDialog
                .newInstance(getString(R.string.reset_password_title), getString(R.string.reset_password_message))
                .show(getParentFragmentManager(), null);
    }

    @Override
    public String getScreenName() {
        return "Reset Password Screen";
    }
}
