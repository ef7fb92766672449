/*
 * Sign-up step where the user enters an email or mobile number and, for email accounts, a
 * four-digit activation code. The first submit only looks up the account's login type through the
 * activity's view model: an email type reveals the code field, any other type hands over to the
 * activity's MFA challenge, and a failure shows a snackbar. A later submit with a four-character
 * code calls the host's startSignUp. Editing the email hides the code controls and clears the
 * looked-up type, so the lookup runs again.
 */
package app.signup;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.util.AfterTextChangedWatcher;
import app.util.AppLog;
import app.util.Resource;
import app.util.ViewUtils;
import app.auth.AuthType;

import widget.InputValidator;
import snackbar.SnackbarHelper;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity;

import onboarding.EmailInputValidator;

/**
 * Registered as the text watcher of both fields, so afterTextChanged compares the Editable to tell
 * them apart.
 */
public class ActivationCodeFragment extends SignUpStepFragment implements TextWatcher, TextView.OnEditorActionListener {
    private static final String TAG = AppLog.tagFor(ActivationCodeFragment.class);

    private AuthenticationActivity activity;

    private EditText emailField;
    private TextView emailError;
    private EditText codeField;
    private TextView codeError;
    private TextView codeLabel;

    private InputValidator.FieldValidator focusListener;

    private EmailInputValidator errorState;

    /**
     * Null until a lookup succeeds and again after every email edit; onSubmit uses null to decide
     * between looking up and signing up.
     */
    private AuthType loginType;

    @Override
    protected boolean isInputValid() {

        // While no login type is known only the email counts, so the action stays enabled for the
        // lookup; once a type is known the code must also be exactly four characters. A non-empty
        // email with its error hidden and a null type gives true even with an empty code.
        boolean emailValid = !emailField.getText().toString().isEmpty()
            && emailError.getVisibility() != View.VISIBLE;

        boolean codeValid = codeField.getText().length() == 4;

        return emailValid && (loginType == null || codeValid);
    }

    public static ActivationCodeFragment newInstance() {
        return new ActivationCodeFragment();
    }

    public static ActivationCodeFragment newInstanceWithEmail(String email) {
        ActivationCodeFragment fragment = new ActivationCodeFragment();

        Bundle args = new Bundle();
        // Stored under "EMAIL" and copied into the email field in onCreateView.
        args.putString("EMAIL", email);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getFragmentTag() {
        return ActivationCodeFragment.class.getSimpleName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast ties this fragment to AuthenticationActivity; any other host throws
        // ClassCastException.
        activity = (AuthenticationActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signup_activation_codes, container, false);

        emailField = view.findViewById(R.id.email_address_edit);
        if (getArguments() != null
                && getArguments().containsKey("EMAIL")) {

            emailField.setText(getArguments().getString("EMAIL"));
        }

        emailError = view.findViewById(R.id.email_address_error);
        errorState = new EmailInputValidator(emailError);
        focusListener = new InputValidator.FieldValidator(errorState);
        emailField.setOnFocusChangeListener(focusListener);
        emailField.addTextChangedListener(this);

        // Activation code...
        codeLabel = view.findViewById(R.id.activation_code_label);
        codeField = view.findViewById(R.id.activation_code_edit);
        codeField.addTextChangedListener(this);
        codeField.setOnEditorActionListener(this);
        codeError = view.findViewById(R.id.activation_code_error);

        // hidden by default
        codeField.setVisibility(View.GONE);
        codeError.setVisibility(View.GONE);
        codeLabel.setVisibility(View.GONE);

        // Second watcher on the email field: any email edit hides the code controls and resets
        // loginType, while this fragment's own watcher strips spaces.
        emailField.addTextChangedListener(new AfterTextChangedWatcher((s) -> onEmailEdited(s)));

        return view;
    }

    private void checkLoginType(String email) {
        AppLog.logIfInitialized(TAG, "checkLoginType: " + email);

        // Code controls are hidden and input disabled while the lookup runs; onLoginTypeResult
        // enables them again.
        codeLabel.setVisibility(View.GONE);
        codeField.setVisibility(View.GONE);
        codeError.setVisibility(View.GONE);

        activity.showLoading();
        emailField.setEnabled(false);
        activity.setActionEnabled(false);

        if (!email.contains("@")) {
            email = email + "@noemail.example"; // mobile number
        }

        LiveData<Resource<AuthType>> getType = activity.getAuthViewModel().fetchAuthType(email);
        String fullEmail = email;
        // The observer is tied to the view lifecycle and removed by onLoginTypeResult on the first
        // value, so only one result is handled per lookup.
        getType.observe(getViewLifecycleOwner(), resource -> onLoginTypeResult(getType, fullEmail, resource));
    }

    private void onLoginTypeResult(LiveData<Resource<AuthType>> getType, String email, Resource<AuthType> resource) {
        getType.removeObservers(getViewLifecycleOwner());
        emailField.setEnabled(true);
        activity.setActionEnabled(true);
        AppLog.logIfInitialized(TAG, "checkLoginType: " + resource);
        if (Resource.isOk(resource)) {

            loginType = resource.getData();
            if (loginType.isEmail()) {

                activity.showContent();
                activity.setBackVisible(false);

                codeLabel.setVisibility(View.VISIBLE);
                codeField.setVisibility(View.VISIBLE);
                codeField.requestFocusFromTouch();
                ViewUtils.showKeyboard(codeField);
            } else {
                // Non-email types go straight to the MFA challenge with the padded address and the
                // provider id; loginType stays set.
                activity.showMfaChallenge(email, loginType.getProviderId());
            }
        } else {
            activity.showContent();
            activity.setBackVisible(false);

            // Falls back to the general error text when the resource carries no message.
            String message = !TextUtils.isEmpty(resource.getErrorMessage()) ? resource.getErrorMessage() : getString(R.string.error_general);

            activity.showSnackbar(message, 4000, SnackbarHelper.SnackbarType.ERROR);
        }
    }

    private void onEmailEdited(Editable s) {
        codeField.setVisibility(View.GONE);
        codeError.setVisibility(View.GONE);
        codeLabel.setVisibility(View.GONE);
        loginType = null;

        signUpHost.setActionEnabled(isInputValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (s == emailField.getText()) {
            emailError.setVisibility(View.GONE);
            // Remove the whitespaces from the email address if there are any
            if (emailField.getText().toString().contains(" ")) {
                // setText runs afterTextChanged again with the stripped text, which has no spaces,
                // so it stops after one round; it also triggers the other watcher, clearing
                // loginType. E.g. "a b@c" becomes "ab@c".
                emailField.setText(emailField.getText().toString().replace(" ", ""));
            }
        }

        if (s == codeField.getText()) {
            codeError.setVisibility(View.GONE);
        }

        signUpHost.setActionEnabled(isInputValid());
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public String getScreenName() {
        return "Sign Up Activation Code Screen";
    }

    @Override
    public void onSubmit() {
        ViewUtils.hideKeyboard(codeField);
        // Returns without a message when checkConnectivity fails.
        if (!checkConnectivity()) {
            return;
        }

        String strEmail = emailField.getText().toString().trim();
        boolean valid = focusListener.validate(emailField);

        if (!valid) {
            return;
        }

        if (TextUtils.isEmpty(strEmail)) {
            emailError.setText(R.string.error_field_cannot_be_empty);
            emailError.setVisibility(View.VISIBLE);

            emailField.requestFocusFromTouch();
            return;
        }

        // The first submit only runs the lookup; a submit after an email type was found continues
        // below.
        if (loginType == null) {
            AppLog.logIfInitialized(TAG, "onFloatingButtonClicked: checking email type so stop until completed");
            checkLoginType(strEmail);
            return;
        }

        String strCode = codeField.getText().toString().trim();

        if (TextUtils.isEmpty(strCode)) {
            codeError.setText(R.string.error_field_cannot_be_empty);
            codeError.setVisibility(View.VISIBLE);

            codeField.requestFocusFromTouch();
            return;
        }

        // Length is checked after trim, while isInputValid counts untrimmed text, so " 123"
        // enables the action (length 4) yet is rejected here (length 3).
        if (strCode.length() != 4) {
            codeError.setText(R.string.signup_error_activation_code_too_short);
            codeError.setVisibility(View.VISIBLE);

            codeField.requestFocusFromTouch();
            return;
        }

        // The email is passed trimmed and unpadded, unlike the address used for the lookup.
        signUpHost.startSignUp(strEmail, strCode);
    }
}
