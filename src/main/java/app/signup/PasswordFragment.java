/*
 * Password step of sign-up: the user enters a password and repeats it. The first field is checked
 * by PasswordPolicy.checker, and the confirmation must match it exactly. Validation runs on each
 * edit once both fields hold text, and again when the first field loses focus. A checkbox toggles
 * plain or masked display of both fields. onSubmit saves the password and calls the host's
 * finishSignUp.
 */
package app.signup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.oblazo.zenefleet.R;

import app.ui.text.ShowPasswordTransformation;

import app.util.AppLog;
import app.util.PasswordPolicy;
import app.util.ViewUtils;

public class PasswordFragment extends SignUpStepFragment
		implements TextWatcher, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

	private static final String TAG = AppLog.tagFor(PasswordFragment.class);

	private EditText passwordEdit;
	private TextView passwordHint;
	private TextView passwordError;
	private EditText confirmPasswordEdit;
	private TextView confirmPasswordError;

	/**
	 * Checks both password fields and updates the error views.
	 *
	 * @return true if there is an error
	 */
	private boolean validatePasswords() {
		// The error view is handed to the policy checker along with the field. The match test is
		// exact and untrimmed, so "secret" and "secret " count as different.
		boolean passwordOk = PasswordPolicy.checker.check(passwordEdit, passwordError);
		boolean confirmPasswordOk = TextUtils.equals(passwordEdit.getText(), confirmPasswordEdit.getText());
		updateErrorVisibility(!passwordOk, !confirmPasswordOk);
		return !passwordOk || !confirmPasswordOk;
	}

	private void updateErrorVisibility(boolean showPasswordError, boolean showConfirmPasswordError) {
		// The hint is hidden whenever the password fails and shown otherwise; the confirmation
		// error follows its flag directly.
		passwordHint.setVisibility(showPasswordError ? View.INVISIBLE : View.VISIBLE);
		confirmPasswordError.setVisibility(showConfirmPasswordError ? View.VISIBLE : View.INVISIBLE);
	}

	public void updateNextButton() {
		signUpHost.setActionEnabled(isInputValid());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_signup_password, container, false);

		CheckBox checkBox = view.findViewById(R.id.password_visibility);
		checkBox.setOnCheckedChangeListener(this);

		passwordEdit = view.findViewById(R.id.password_edit);
		passwordEdit.addTextChangedListener(this);
		passwordEdit.setOnFocusChangeListener(this);

		confirmPasswordEdit = view.findViewById(R.id.confirm_password_edit);
		confirmPasswordEdit.addTextChangedListener(this);
		confirmPasswordEdit.setOnEditorActionListener(this);
		confirmPasswordEdit.setOnFocusChangeListener(this);

		passwordHint = view.findViewById(R.id.password_hint);

		passwordError = view.findViewById(R.id.password_error);
		confirmPasswordError = view.findViewById(R.id.confirm_password_error);

		signUpHost.setTitleResource(3);

		return view;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// With both fields filled, every edit re-runs full validation. While either field is
		// empty, only the error of the field being edited is cleared, found by comparing the
		// Editable instance with each field's text, and the password hint comes back alongside.
		if (passwordEdit.getText().length() > 0 && confirmPasswordEdit.getText().length() > 0) {
			validatePasswords();
		} else {
			if (editable == passwordEdit.getText() && passwordError.getVisibility() == View.VISIBLE) {
				passwordError.setVisibility(View.INVISIBLE);
				passwordHint.setVisibility(View.VISIBLE);
			} else if (editable == confirmPasswordEdit.getText() && confirmPasswordError.getVisibility() == View.VISIBLE) {
				confirmPasswordError.setVisibility(View.INVISIBLE);
			}
		}
		updateNextButton();
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	}

	@Override
	public String getScreenName() {
		return "Sign Up Password Screen";
	}

	@Override
	protected boolean isInputValid() {
		// Only the first field gates the action button; the policy and the match are enforced in
		// onSubmit.
		return !passwordEdit.getText().toString().trim().isEmpty();
	}

	@Override
	public String getFragmentTag() {
		return PasswordFragment.class.getSimpleName();
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		// Selections are read before the transformation is swapped and reapplied afterwards,
		// keeping each cursor where the user left it.
		int passwordStart = passwordEdit.getSelectionStart();
		int confirmStart = confirmPasswordEdit.getSelectionStart();
		int passwordEnd = passwordEdit.getSelectionEnd();
		int confirmEnd = confirmPasswordEdit.getSelectionEnd();
		if (checked) {
			passwordEdit.setTransformationMethod(new ShowPasswordTransformation());
			confirmPasswordEdit.setTransformationMethod(new ShowPasswordTransformation());
		} else {
			passwordEdit.setTransformationMethod(new PasswordTransformationMethod());
			confirmPasswordEdit.setTransformationMethod(new PasswordTransformationMethod());
		}
		passwordEdit.setSelection(passwordStart, passwordEnd);
		confirmPasswordEdit.setSelection(confirmStart, confirmEnd);
	}

	@Override
	public void onFocusChange(View view, boolean focussed) {
		// Leaving the first field runs only the policy check. On failure the hint is hidden, and
		// the confirmation error stays shown only if it was visible and that field has text.
		if (view == passwordEdit && !focussed) {
			boolean passwordOk = PasswordPolicy.checker.check(passwordEdit, passwordError);
			if (!passwordOk) {
				boolean showPassword = true;
				boolean showConfirmPassword = confirmPasswordEdit.getText().length() > 0 && confirmPasswordError.getVisibility() == View.VISIBLE;
				updateErrorVisibility(showPassword, showConfirmPassword);
			}
		}

		// An empty confirmation field drops its error when it loses focus.
		if (view == confirmPasswordEdit && !focussed && confirmPasswordEdit.getText().length() == 0) {
			confirmPasswordError.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onSubmit() {
		ViewUtils.hideKeyboard(confirmPasswordEdit);
		// A failed check leaves the errors visible and stops without saving.
		if (validatePasswords()) {
			return;
		}

		// The raw text is stored untrimmed, so spaces at either end remain part of the password.
		signUpHost.getSignUpData().setPassword(passwordEdit.getText().toString());
		signUpHost.finishSignUp();
	}
}
