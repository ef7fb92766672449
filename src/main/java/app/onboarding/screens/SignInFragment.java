/*
 * Two-step sign-in driven by loginType. While it is null, the action looks up the account's auth
 * type for the entered name. An email type reveals the password group, and any other type hands
 * off to the activity's MFA challenge. Any edit to the email clears loginType and hides the
 * password step again. The final submit either calls otpListener, for a four-character entry when
 * a listener is set, or signs in through the activity.
 */
package app.onboarding.screens;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.oblazo.zenefleet.R;

import app.auth.AuthType;
import app.databinding.FragmentSigninBinding;
import widget.InputValidator;
import snackbar.SnackbarHelper;
import app.ui.text.ShowPasswordTransformation;
import app.util.AfterTextChangedWatcher;
import app.util.AppLog;
import app.util.Resource;
import app.util.ViewUtils;
import onboarding.AuthenticationBaseFragment;
import onboarding.EmailInputValidator;

public class SignInFragment extends AuthenticationBaseFragment implements TextView.OnEditorActionListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = AppLog.tagFor(SignInFragment.class);
    private FragmentSigninBinding binding;
    /**
     * The last email the validator accepted; EmailInputBinding compares new values against it to
     * decide whether loginType must be cleared.
     */
    private String email;
    /**
     * Null means the screen is still on the email step. checkLoginType sets it, and email edits
     * and onDestroyView clear it.
     */
    private AuthType loginType;
    private InputValidator.FieldValidator emailValidator;
    private EmailInputBinding emailWatcher;
    /**
     * Callback used in place of signIn when the password field holds exactly four characters.
     */
    public interface OtpCompleteListener {
        void onOtpComplete();
    }
    /**
     * Public and optional; while null, every submit goes to activity.signIn.
     */
    public OtpCompleteListener otpListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        binding = FragmentSigninBinding.inflate(inflater, container, false);
        Bundle args = getArguments();

        if (args != null) {
            // The email is set before any watcher is attached, so the prefill doesn't run
            // onEmailChanged.
            binding.emailAddressEdit.setText(args.getString("EMAIL"));

            if (args.getBoolean("RESET_PASSWORD", false)) {
                // The flag is removed and the arguments stored again, so a recreated view doesn't
                // reopen the password-forgotten screen.
                args.remove("RESET_PASSWORD"); // only handle once
                setArguments(args);
                activity.showPasswordForgotten();
            }
        }
        emailWatcher = new EmailInputBinding(binding.emailAddressError);
        emailValidator = new InputValidator.FieldValidator(emailWatcher);
        // The field validator doubles as the focus listener, so the email is checked when focus
        // changes.
        binding.emailAddressEdit.setOnFocusChangeListener(emailValidator);
        binding.emailAddressEdit.addTextChangedListener(new AfterTextChangedWatcher(this::onEmailChanged));
        binding.emailAddressEdit.setOnEditorActionListener(this);
        binding.passwordEdit.addTextChangedListener(new AfterTextChangedWatcher(this::onOtpChanged));
        binding.passwordEdit.setOnEditorActionListener(this);
        binding.passwordVisibility.setOnCheckedChangeListener(this);

        underlineText(binding.forgotPassword);
        binding.forgotPassword.setOnClickListener(this::onForgotPasswordClicked);

        // Hidden until checkLoginType finds an email-type account.
        binding.passwordGroup.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Selection is saved and restored around the transformation change so the cursor stays in
        // place.
        int selectionStart = binding.passwordEdit.getSelectionStart();
        int selectionEnd = binding.passwordEdit.getSelectionEnd();

        if (isChecked) {
            binding.passwordEdit.setTransformationMethod(new ShowPasswordTransformation());
        } else {
            binding.passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
        }

        binding.passwordEdit.setSelection(selectionStart, selectionEnd);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a newly created view starts again at the email step.
        loginType = null;
        email = null;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Next on the email only validates it and does not look up the login type; Done on the
        // password submits.
        if (v == binding.emailAddressEdit && EditorInfo.IME_ACTION_NEXT == actionId) {
            ViewUtils.hideKeyboard(binding.emailAddressEdit);
            emailValidator.validate(binding.emailAddressEdit);
            return true;
        } else if (v == binding.passwordEdit && EditorInfo.IME_ACTION_DONE == actionId) {
            onActionClicked(binding.passwordEdit);
            return true;
        }

        return false;
    }

    @Override
    protected void onActionClicked(View v) {
        ViewUtils.hideKeyboard(binding.passwordEdit);

        if (!checkConnectivity()) {
            return;
        }

        if (!emailValidator.validate(binding.emailAddressEdit)) {
            return;
        }

        String email = binding.emailAddressEdit.getText().toString().trim();

        // The first press with a valid email only starts the type lookup and returns; a later
        // press, once loginType is set, submits.
        if (loginType == null) {
            AppLog.logIfInitialized(TAG, "onFloatingButtonClicked: checking email type so stop until completed");
            checkLoginType(email);
            return;
        }

        if (TextUtils.isEmpty(email)) {
            binding.emailAddressError.setText(R.string.error_field_cannot_be_empty);
            binding.emailAddressError.setVisibility(View.VISIBLE);
            return;
        } else {
            String otp = binding.passwordEdit.getText().toString().trim();

            if (TextUtils.isEmpty(otp)) {
                binding.passwordEdit.setVisibility(View.VISIBLE);
                return;
            } else {
                // The four-character test uses the untrimmed length while sign-in uses the trimmed
                // text. "1234" calls otpListener, but " 1234" has length 5 and signs in with
                // "1234".
                int otpLength = binding.passwordEdit.getText().toString().length();
                if (otpLength == 4 && otpListener != null) {
                    otpListener.onOtpComplete();
                } else {
                    activity.signIn(email, otp);
                }
            }
        }
    }

    /**
     * Clearing the email runs onEmailChanged through its watcher, which also resets loginType and
     * hides the password step.
     */
    public void clearInputs() {
        binding.emailAddressEdit.setText(null);
        binding.passwordEdit.setText(null);
    }

    private void onForgotPasswordClicked(View v) {
        activity.showPasswordForgotten();
    }

    private void onOtpChanged(Editable s) {
        binding.passwordError.setVisibility(View.GONE);
        updateContinueButton();
    }

    public void updateContinueButton() {
        final boolean hasEmail = !binding.emailAddressEdit.getText().toString().isEmpty();
        final boolean hasOtp = !binding.passwordEdit.getText().toString().isEmpty();
        // Enabled with any email while loginType is null; afterwards a password is also needed. An
        // email with loginType set and no password gives false.
        final boolean enabled = hasEmail && (loginType == null || hasOtp);
        setActionEnabled(enabled);
        toggleActionListener(true);
    }

    /**
     * Resets the screen's action bar: back hidden, secondary shown, title hidden, action disabled
     * with its listener on. It also runs after an email-type lookup, so the action stays off until
     * a password is typed.
     */
    private void resetToEmailStep() {
        activity.showContent();
        setBackVisible(false);
        setSecondaryVisible(true);
        hideTitle();
        setActionEnabled(false);
        toggleActionListener(true);
    }

    private void onEmailChanged(Editable s) {
        binding.emailAddressError.setVisibility(View.GONE);
        // email changed, hide the password step until the login type is checked again
        binding.passwordLabel.setVisibility(View.GONE);
        binding.forgotPassword.setVisibility(View.GONE);
        binding.passwordEdit.setVisibility(View.GONE);
        binding.passwordEdit.setText("");
        binding.passwordVisibility.setVisibility(View.GONE);
        // Clearing the password above already ran onOtpChanged with the old loginType. loginType
        // is cleared only now, so the update below decides the final button state.
        loginType = null;
        updateContinueButton();
    }

    private void checkLoginType(String email) {
        AppLog.logIfInitialized(TAG, "checkLoginType: " + email);
        binding.passwordGroup.setVisibility(View.GONE);
        activity.showLoading();
        // The email field and the action stay disabled during the lookup and are re-enabled as
        // soon as any result arrives.
        binding.emailAddressEdit.setEnabled(false);
        activity.setActionEnabled(false);
        String loginName;

        if (email.contains("@")) {
            loginName = email;
        } else {
            loginName = email + "@noemail.example";
        }

        final LiveData result = activity.getAuthViewModel().fetchAuthType(loginName);
        result.observe(getViewLifecycleOwner(), (Observer<Resource>) loginResult -> {
            // The observer removes itself, so each lookup is handled once.
            result.removeObservers(getViewLifecycleOwner());

            binding.emailAddressEdit.setEnabled(true);
            activity.setActionEnabled(true);

            AppLog.logIfInitialized(TAG, "checkLoginType: " + loginResult);

            if (Resource.isOk(loginResult)) {
                loginType = (AuthType) loginResult.getData();

                if (loginType.isEmail()) {
                    resetToEmailStep();
                    binding.passwordGroup.setVisibility(View.VISIBLE);
                    binding.passwordEdit.requestFocusFromTouch();
                    ViewUtils.showKeyboard(binding.passwordEdit);
                } else {
                    // For non-email types, loginType stays set and the MFA challenge receives the
                    // suffixed name with the type's provider id.
                    activity.showMfaChallenge(loginName, loginType.getProviderId());
                }
            } else {
                resetToEmailStep();

                // Falls back to the general error text when the result carries no message.
                String message = (!TextUtils.isEmpty(loginResult.getErrorMessage())) ? loginResult.getErrorMessage() : getString(R.string.error_general);
                activity.showSnackbar(message, 4000, SnackbarHelper.SnackbarType.ERROR);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every new view starts at the email step.
        resetToEmailStep();
    }

    @Override
    public String getScreenName() {
        return "Sign In Screen";
    }

    /**
     * Email validator that also keeps email in step with the field. A valid value that differs
     * from the stored one clears loginType, so the type must be looked up again.
     */
    private class EmailInputBinding extends EmailInputValidator {
        public EmailInputBinding(TextView errorText) {
            super(errorText);
        }

        @Override
        public void onValid(EditText editText, Object validatedValue) {
            super.onValid(editText, validatedValue);
            String otherEmail = (String)validatedValue;

            if (!TextUtils.equals(otherEmail, email)) {
                loginType = null;
                email = otherEmail;
            }
        }
    }
}
