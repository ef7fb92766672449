/*
 * Base for each sign-up step. It resolves the parent host on creation, maps the step's screen name
 * to a header index on resume and routes the keyboard Done action to onSubmit. isInputValid
 * defaults to false and sets the host's action button when the view is created.
 */
package app.signup;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.screens.BaseFragment;

import app.util.AppLog;

public abstract class SignUpStepFragment extends BaseFragment implements TextView.OnEditorActionListener {

	private static final String TAG = AppLog.tagFor(SignUpStepFragment.class);
	protected SignUpHostFragment signUpHost;

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Steps must be children of SignUpHostFragment, or this cast fails.
		signUpHost = (SignUpHostFragment) getParentFragment();
		AppLog.logIfInitialized(TAG, "onCreate " + signUpHost);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Highlight the header entry of this step, or hide the header for other screens
		switch (getScreenName()) {
			case "Sign Up Contact Name Screen":
				signUpHost.setHeaderStep(0);
				break;
			case "Sign Up Contact Details Screen":
				signUpHost.setHeaderStep(1);
				break;
			case "Sign Up Password Screen":
				signUpHost.setHeaderStep(2);
				break;
			default:
				signUpHost.hideHeader();
				break;
		}
	}

	public abstract void onSubmit();

	public abstract String getFragmentTag();

	@Override
	public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
		if (i == EditorInfo.IME_ACTION_DONE) {
			onSubmit();
			return true;
		}
		return false;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		// The action button is set before the subclass's own view setup continues, using the
		// prefilled field values.
		signUpHost.setActionEnabled(isInputValid());
		super.onViewCreated(view, bundle);
	}

	protected boolean isInputValid() {
		return false;
	}
}
