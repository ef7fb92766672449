/*
 * Second sign-up step, collecting a company name and a work country, then asking the user to
 * confirm that country. The host's country list arrives through a LiveData observer.
 * populateCountries builds the spinner adapter, preselects a country and then stops observing, so
 * the list is applied once per view. The spinner listener keeps selectedIndex in step with the
 * chosen row. onSubmit reads that index to store the country code next to the trimmed company
 * name, and confirming the dialog hands control back to the host's continueSignUp.
 */
package app.signup;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.util.Pair;

import com.oblazo.zenefleet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dialog.ConfirmationDialog;

import app.util.AfterTextChangedWatcher;
import app.util.AppLog;
import app.util.ViewUtils;

import app.viewmodel.SignupFormViewModel;

public class ContactDetailsFragment extends SignUpStepFragment implements AdapterView.OnItemSelectedListener {

	private static final String TAG = AppLog.tagFor(ContactDetailsFragment.class);

	private TextView companyError;
	private CountryAdapter adapter;
	private Spinner countrySpinner;
	private EditText companyEdit;

	/**
	 * Spinner position of the chosen country, with -1 meaning nothing is selected; it changes only
	 * through the listener registered in populateCountries.
	 */
	private int selectedIndex = -1;

	/**
	 * The message is built from the display name (second element) of the selected pair and
	 * rendered as HTML, so markup in the string resource shows styled. Yes runs the host's
	 * continueSignUp, and No dismisses with NO_OP.
	 */
	private void showWorkCountryConfirm() {
		String message = getString(R.string.signup_contact_details_confirm_work_country_message, adapter.getItem(selectedIndex).second);
		CharSequence html = Html.fromHtml(message);
		String title = getString(R.string.signup_contact_details_confirm_work_country);
		ConfirmationDialog.newInstance(title, html,
				getString(R.string.yes), signUpHost::continueSignUp,
				getString(R.string.no), ConfirmationDialog.NO_OP).show(getParentFragmentManager(), null);
	}

	/**
	 * Receives code/name pairs from the countries observer. A country already stored in the form
	 * wins; otherwise the device locale's region is used. An empty region or "UK" becomes "GB", so
	 * a locale region of "UK" ends up searching for the pair whose code is "GB".
	 */
	private void populateCountries(List<Pair<String, String>> codesAndNames) {
		SignupFormViewModel signUpData = signUpHost.getSignUpData();
		String country = signUpData.getCountry();
		boolean countryFound = !TextUtils.isEmpty(country);
		adapter = new CountryAdapter(codesAndNames);
		countrySpinner.setAdapter(adapter);
		if (!countryFound) {
			country = Locale.getDefault().getCountry();
		}
		if (TextUtils.isEmpty(country) || "UK".equals(country)) {
			AppLog.logIfInitialized(TAG, "loadCountries no country found for locale, setting it to default ");
			country = "GB";
		}

		int i = 0;
		// Linear search for the first pair whose code equals the chosen country; country is never
		// null here because the fallback above always sets a value.
		while (i < codesAndNames.size() && !country.equals(codesAndNames.get(i).first)) {
			i++;
		}

		// No matching code selects the first entry, so an empty list would leave i at 0 with
		// nothing to select.
		if (i >= codesAndNames.size()) {
			AppLog.logIfInitialized(TAG, "loadCountries country code not found for locale, setting it to first country");
			i = 0;
		}
		countrySpinner.setSelection(i);
		// The listener is attached only after the adapter and initial selection are set, so
		// selectedIndex always refers to rows of this adapter.
		countrySpinner.setOnItemSelectedListener(this);
		// Removing the observer means a later change to the country list does not rebuild the
		// adapter; the host also calls showContent here, ending the loading state begun in
		// showContactDetails.
		signUpHost.stopObservingCountries();
	}

	/**
	 * Every edit to the company field re-evaluates whether the host's action button is enabled.
	 */
	private void onCompanyTextChanged(Editable editable) {
		updateNextButton();
	}

	private void loadCountries() {
		signUpHost.observeCountries(this::populateCountries);
	}

	public void updateNextButton() {
		signUpHost.setActionEnabled(isInputValid());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_signup_contact, container, false);
		companyEdit = view.findViewById(R.id.company_edit);
		companyEdit.addTextChangedListener(new AfterTextChangedWatcher(this::onCompanyTextChanged));
		companyEdit.setOnEditorActionListener(this);
		companyError = view.findViewById(R.id.company_error);
		countrySpinner = view.findViewById(R.id.country_spinner);

		// A company name already in the form data is restored, so moving back to this step keeps
		// the entry.
		String company = signUpHost.getSignUpData().getCompany();
		if (!TextUtils.isEmpty(company)) {
			companyEdit.setText(company);
		}

		// Countries are requested only after countrySpinner is bound, because populateCountries
		// writes to it.
		loadCountries();
		signUpHost.setTitleResource(2);
		return view;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// Done on the company field hides the keyboard and posts onSubmit to the field's queue, so
		// submission runs after the current key event is handled; other views fall through to the
		// base handler.
		if (view == companyEdit && actionId == EditorInfo.IME_ACTION_DONE) {
			ViewUtils.hideKeyboard(view);
			companyEdit.post(this::onSubmit);
			return true;
		}
		return super.onEditorAction(view, actionId, event);
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		this.selectedIndex = i;
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
		this.selectedIndex = -1;
	}

	@Override
	public String getScreenName() {
		return "Sign Up Contact Details Screen";
	}

	@Override
	protected boolean isInputValid() {
		// Valid once the company name has any non-whitespace character; the country is not part of
		// this check.
		return !companyEdit.getText().toString().trim().isEmpty();
	}

	@Override
	public String getFragmentTag() {
		return ContactDetailsFragment.class.getSimpleName();
	}

	@Override
	public void onSubmit() {
		AppLog.logIfInitialized(TAG, "onClick " + signUpHost);
		ViewUtils.hideKeyboard(companyEdit);
		String companyName = companyEdit.getText().toString().trim();
		// An empty trimmed name shows the inline error and stops before anything is written to the
		// form data.
		if (companyName.isEmpty()) {
			companyError.setVisibility(View.VISIBLE);
			return;
		}

		SignupFormViewModel signupData = signUpHost.getSignUpData();
		signupData.setCompany(companyName);
		// Stores the code (first element) of the selected pair, while the dialog shows its name.
		signupData.setCountry(adapter.getItem(selectedIndex).first);
		showWorkCountryConfirm();
	}

	/**
	 * Spinner adapter over its own list of code/name pairs. Both the closed spinner and its
	 * dropdown show only the name, reusing a recycled view as a TextView when one is given.
	 */
	private class CountryAdapter extends BaseAdapter {

		private final ArrayList<Pair<String, String>> items = new ArrayList<>();
		private final LayoutInflater inflater;

		public CountryAdapter(List<Pair<String, String>> codesAndNames) {
			items.addAll(codesAndNames);
			inflater = LayoutInflater.from(getContext());
		}

		//<editor-fold desc="Adapter implementation">

		@Override
		public Pair<String, String> getItem(int i) {
			return items.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int i, View recycled, ViewGroup viewGroup) {
			TextView view;
			if (recycled == null) {
				view = (TextView) inflater.inflate(R.layout.item_spinner_country, viewGroup, false);
			} else {
				view = (TextView) recycled;
			}
			view.setText(getItem(i).second);
			return view;
		}

		@Override
		public View getDropDownView(int i, View recycled, ViewGroup viewGroup) {
			TextView view;
			if (recycled == null) {
				view = (TextView) inflater.inflate(android.R.layout.simple_spinner_dropdown_item, viewGroup, false);
			} else {
				view = (TextView) recycled;
			}
			view.setText(getItem(i).second);
			return view;
		}

		//</editor-fold>

	}

}
