/*
 * Hosts the sign-up steps. It swaps child step fragments into topView and forwards clicks on the
 * shared action button to the current step's onSubmit. The flow opens on either the activation
 * code step or the name step. It then moves through contact details and, unless terms are already
 * accepted, the password step before handing over to the activity's auth flow. currentStep must
 * match the fragment on screen: it is saved by tag across recreation and reset when the back stack
 * is popped. An activation code check is held in pendingSignUp until its first result arrives or
 * it is cancelled.
 */
package app.signup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.views.NumberedHeaderView;

import java.util.List;

import onboarding.AuthenticationBaseFragment;

import dialog.ConfirmationDialog;

import app.util.AppLog;

import app.viewmodel.SignupFormViewModel;

public class SignUpHostFragment extends AuthenticationBaseFragment {

	private static final String TAG = AppLog.tagFor(SignUpHostFragment.class);

	private NumberedHeaderView headerView;
	private SignUpStepFragment currentStep;
	private LiveData<Pair<Boolean, String>> pendingSignUp;
	private View topView;

	private void showEmailConfirmation(String email) {
		String emailToShow = email;
		// A user name without '@' was given the placeholder domain in startSignUp; it is stripped
		// here so the dialog shows what the user typed. No just shows the activity's content
		// again.
		if (email.contains("@noemail.signup.example")) {
			emailToShow = email.replace("@noemail.signup.example", "");
		}
		ConfirmationDialog.newInstance(getString(R.string.signup_contact_details_confirm_your_email), emailToShow,
				getString(R.string.yes), this::onEmailConfirmed,
				getString(R.string.no), activity::showContent).show(getParentFragmentManager(), null);
	}

	private void onSignUpResult(String email, String activationCode, Pair<Boolean, String> result) {
		// Observation ends at the first result, so later emissions from the same LiveData are
		// ignored. On failure the second element is read as an error code.
		pendingSignUp.removeObservers(this);
		pendingSignUp = null;
		if (Boolean.TRUE.equals(result.first)) {
			SignupFormViewModel signupData = getSignUpData();
			// Populate signup data
			signupData.setEmail(email);
			signupData.setActivationCode(activationCode);
			showEmailConfirmation(email);
		} else {
			showSignUpError(result.second);
		}
	}

	private void showSignUpError(String code) {
		activity.showContent();

		String message;
		// The two known codes get their own messages; any other value, including null, falls back
		// to the general error.
		if ("CONNECTIVITY_ERROR".equals(code)) {
			message = getString(R.string.error_no_connectivity);
		} else if ("ACTIVATION_ERROR".equals(code)) {
			message = getString(R.string.signup_error_activation_code_message);
		} else {
			message = getString(R.string.error_general);
		}

		ConfirmationDialog dialog = ConfirmationDialog.newErrorInstance(
				getString(R.string.signup_error_activation_code_title),
				message);
		dialog.show(getParentFragmentManager(), null);
	}

	/**
	 * Returns true only when a check was in flight: that check is dropped and the quit
	 * confirmation is shown. Otherwise nothing changes and it returns false.
	 */
	private boolean cancelPendingSignUp() {
		if (pendingSignUp != null) {
			pendingSignUp.removeObservers(this);
			pendingSignUp = null;
			activity.showQuitConfirmation(activity::showContent);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_signup, container, false);
		topView = view.findViewById(R.id.top_view);
		headerView = view.findViewById(R.id.signup_header_view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Make sure the main activity content is shown
		activity.showContent();

		// Hide the title and the back button, show the secondary button
		hideTitle();
		setBackVisible(false);
		setSecondaryVisible(true);

		// Hide progress button and hook listener
		setActionEnabled(false);
		toggleActionListener(true);


		// If there is state to restore do so
		if (savedInstanceState != null && savedInstanceState.containsKey("child")) {
			// Restore fragment instances
			String child = savedInstanceState.getString("child");
			// The child manager restores the step fragments itself after recreation; only the
			// reference is looked up again by the tag saved in onSaveInstanceState.
			currentStep = (SignUpStepFragment) getChildFragmentManager().findFragmentByTag(child);
		} else {
			// Otherwise pick the first step from the arguments
			String email = null;
			Bundle arguments = getArguments();
			if (arguments != null) {
				email = arguments.getString("EMAIL", null);
			}

			// is_name is present only when newInstance received a null email, so with an email it
			// reads as false.
			boolean isNameStep = false;

			if (arguments != null) {
				isNameStep = arguments.getBoolean("is_name", false);
			}

			// If the terms are not accepted then show initial step
			if (!getSignUpData().isTermsAccepted() && !isNameStep) {

				// Display initial step
				showInitialStep(email);
			} else {
				showNameStep();
			}
		}

		// Titles for the name, contact details and password steps, in the same order as the header
		// indexes chosen in SignUpStepFragment.onResume.
		Integer[] stepTitles = {
				R.string.signup_name_title,
				R.string.signup_contact_details_title,
				R.string.signup_password_title
		};

		headerView.setData(stepTitles, 0);
	}

	/**
	 * Replaced without a back-stack entry, so back from this step reaches cancelPendingSignUp in
	 * isSkippable.
	 */
	void showInitialStep(String email) {
		currentStep = TextUtils.isEmpty(email) ?
				ActivationCodeFragment.newInstance() : ActivationCodeFragment.newInstanceWithEmail(email);
		// Display the first instance of the activation code fragment
		getChildFragmentManager().beginTransaction().replace(topView.getId(), currentStep, currentStep.getFragmentTag()).commit();
	}

	SignupFormViewModel getSignUpData() {
		return activity.getSessionViewModel();
	}

	/**
	 * Also replaced without a back-stack entry, making the name step the root for back navigation.
	 */
	void showNameStep() {
		activity.showContent();

		currentStep = new NameFragment();
		getChildFragmentManager().beginTransaction().replace(topView.getId(), currentStep, currentStep.getFragmentTag()).commit();
	}

	public static SignUpHostFragment newInstance(String email, boolean isNameStep) {
		SignUpHostFragment fragment = new SignUpHostFragment();
		Bundle bundle = new Bundle();

		if (email != null)
			bundle.putString("EMAIL", email);
		else bundle.putBoolean("is_name", isNameStep);

		fragment.setArguments(bundle);
		return fragment;
	}

	void showContactDetails() {
		// Loading stays visible until the new step's country list arrives and
		// stopObservingCountries calls showContent. The back-stack entry is named with the current
		// step's tag so that isSkippable can find that fragment again.
		activity.showLoading();
		SignUpStepFragment newStep = new ContactDetailsFragment();
		getChildFragmentManager().beginTransaction()
		   .addToBackStack(currentStep.getFragmentTag())
		   .replace(topView.getId(), newStep, newStep.getFragmentTag())
		   .commit();
		currentStep = newStep;

	}

	void observeCountries(Observer<List<Pair<String, String>>> observer) {
		// The host is the lifecycle owner, so stopObservingCountries removes every observer this
		// host added to the list.
		activity.getCountries().observe(this, observer);
	}

	void stopObservingCountries() {
		activity.getCountries().removeObservers(this);
		activity.showContent();
	}

	void showPasswordStep() {
		// Switch to password screen
		SignUpStepFragment newStep = new PasswordFragment();
		getChildFragmentManager().beginTransaction().addToBackStack(currentStep.getFragmentTag())
		   .replace(topView.getId(), newStep, newStep.getFragmentTag())
		   .commit();
		currentStep = newStep;
	}

	/**
	 * With terms already accepted, the password step is skipped.
	 */
	void continueSignUp() {
		if (getSignUpData().isTermsAccepted()) {
			finishSignUp();
		} else {
			showPasswordStep();
		}
	}

	public void finishSignUp() {
		activity.startAuthFlow();
	}

	/**
	 * Recomputes the action button from the current step, and does nothing before a step exists.
	 */
	public void updateNavigation() {
		if (currentStep == null)
			return;

		boolean inputValid = currentStep.isInputValid();
		setActionEnabled(inputValid);
		toggleActionListener(true);
	}

	@Override
	protected void onActionClicked(View view) {
		currentStep.onSubmit();
	}

	public void startSignUp(String user, String activationCode) {
		// Append the placeholder domain when no e-mail address was given
		if (!user.contains("@")) {
			user = user + "@noemail.signup.example";
		}

		// Show loading while the activation code is validated
		activity.showLoading();

		// A final copy of user for the lambda, since user is reassigned above.
		String signUpEmail = user;
		pendingSignUp = activity.validatePassword(user, activationCode);
		pendingSignUp.observe(this, result -> onSignUpResult(signUpEmail, activationCode, result));
	}

	@Override
	public boolean isSkippable() {
		// With an entry stacked, the previous step becomes currentStep, found by the entry's name,
		// which is the tag passed to addToBackStack. Pending transactions run first so the pop
		// applies to the latest state. With nothing stacked, back cancels a pending check instead.
		int count = getChildFragmentManager().getBackStackEntryCount();
		if (count > 0) {
			// Pop the last step from the back stack
			String name = getChildFragmentManager().getBackStackEntryAt(count - 1).getName();
			currentStep = (SignUpStepFragment) getChildFragmentManager().findFragmentByTag(name);
			getChildFragmentManager().executePendingTransactions();
			getChildFragmentManager().popBackStack();
			return true;
		} else {
			return cancelPendingSignUp();
		}
	}

	public void hideHeader() {
		headerView.setVisibility(View.GONE);
	}

	public void setHeaderStep(int step) {
		headerView.setVisibility(View.VISIBLE);
		headerView.setAdapterSelectedIndex(step);
	}

	@Override
	public void onDestroy() {
		currentStep = null;
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (currentStep != null) {
			// This tag is what onViewCreated looks up to restore currentStep.
			outState.putString("child", currentStep.getFragmentTag());
		}
	}

	void onEmailConfirmed() {
		activity.showBlankSignUp();
	}

}
