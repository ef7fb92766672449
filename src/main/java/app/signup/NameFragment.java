/*
 * First sign-up step, collecting a first and a last name. Both fields are prefilled from the
 * shared form data and get a symbol filter. One watcher serves both fields, hiding the errors and
 * refreshing the host's action button on each edit. onSubmit checks the fields in order, stores
 * the trimmed values and asks the host for the contact details step.
 */
package app.signup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.oblazo.zenefleet.R;

import app.util.AppLog;
import app.util.TextFormatUtils;
import app.util.ViewUtils;

public class NameFragment extends SignUpStepFragment implements TextWatcher {

	private static final String TAG = AppLog.tagFor(NameFragment.class);

	private EditText firstNameEdit;
	private EditText lastNameEdit;
	private TextView firstNameError;
	private TextView lastNameError;

	public void updateNextButton() {
		signUpHost.setActionEnabled(isInputValid());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_signup_name, container, false);
		firstNameEdit = view.findViewById(R.id.first_name_edit);
		firstNameEdit.setText(signUpHost.getSignUpData().getFirstName());
		firstNameEdit.addTextChangedListener(this);
		TextFormatUtils.addSymbolFilter(firstNameEdit);
		firstNameError = view.findViewById(R.id.first_name_error);

		lastNameEdit = view.findViewById(R.id.last_name_edit);
		lastNameEdit.setText(signUpHost.getSignUpData().getLastName());
		lastNameEdit.addTextChangedListener(this);
		// Only the last name field gets the editor listener, so the Done key submits from there
		// through the base class's onEditorAction.
		lastNameEdit.setOnEditorActionListener(this);
		TextFormatUtils.addSymbolFilter(lastNameEdit);
		lastNameError = view.findViewById(R.id.last_name_error);

		signUpHost.setTitleResource(1);

		return view;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Both errors are cleared on any edit, since the shared watcher does not know which field
		// changed.
		firstNameError.setVisibility(View.INVISIBLE);
		lastNameError.setVisibility(View.INVISIBLE);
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
		return "Sign Up Contact Name Screen";
	}

	@Override
	protected boolean isInputValid() {
		// The action button needs both names to contain a non-whitespace character.
		return !firstNameEdit.getText().toString().trim().isEmpty() &&
			   !lastNameEdit.getText().toString().trim().isEmpty();
	}

	@Override
	public String getFragmentTag() {
		return NameFragment.class.getSimpleName();
	}

	@Override
	public void onSubmit() {
		// The first name is stored before the last name is checked, so an empty last name still
		// leaves the new first name saved in the form data.
		String firstName = firstNameEdit.getText().toString().trim();
		if (firstName.isEmpty()) {
			firstNameError.setVisibility(View.VISIBLE);
			return;
		} else {
			signUpHost.getSignUpData().setFirstName(firstName);
		}

		String lastName = lastNameEdit.getText().toString().trim();
		if (lastName.isEmpty()) {
			lastNameError.setVisibility(View.VISIBLE);
			return;
		} else {
			signUpHost.getSignUpData().setLastName(lastName);
		}

		// The keyboard is hidden only once both names pass.
		ViewUtils.hideKeyboard(lastNameEdit);
		signUpHost.showContactDetails();
	}
}
