package app.screens;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;

import dialog.ConfirmationDialog;
import app.ui.core.CoreFragment;
import snackbar.SnackbarHelper;
import app.util.AppLog;
import app.util.Resource;
import app.util.ViewUtils;

/**
 * Base for the app's screens; every member that uses activity needs onAttach to have run first.
 */
public abstract class BaseFragment extends CoreFragment {
	public static final String TAG = AppLog.tagFor(BaseFragment.class);

	/** Additional state fields */
	protected boolean animated = false;
	protected MainActivity activity;

	protected ConfirmationDialog confirmDialog;

	/** The hosting MainActivity, set when the fragment is attached. */
	protected MainActivity getMainActivity() {
		return activity;
	}

	/** Base methods, available to all subclasses */
	/**
	 * Override if the fragment should handle the back button press itself.
	 * @return true if the fragment has interfered in the onBackPressed flow
	 */
	public boolean interceptBackPress() {
		return false;
	}

	/**
	 * Success shows a confirmation and an error goes to the activity. Status 0 means nothing
	 * changed. A null result or any other status shows nothing.
	 */
	protected void handleSaveResult(Resource<?> result) {
		if (Resource.isOk(result)) {
			activity.showSnackbar(activity.getString(R.string.snackbar_changes_saved_message), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.SUCCESS);
		} else if (Resource.isError(result)) {
			activity.handleError(result);
		} else if (result != null && result.getStatus() == 0) {
			activity.showSnackbar(activity.getString(R.string.snackbar_no_changes_made), Snackbar.LENGTH_SHORT);
		}
	}

	/**
	 * Returns false when saving must not go on; callers check this before sending anything.
	 */
	protected boolean trySave() {
		if (confirmDialog != null) {
			confirmDialog.dismiss();
			confirmDialog = null;
		}
		hideKeyboard();
		return checkConnectivity();
	}

	public void setAnimated(boolean animated) {
		this.animated = animated;
	}

	/** Lifecycle method overrides */
	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		// Only a MainActivity host is kept here; the auth and onboarding screens are hosted by
		// their own activities and keep those in their own field, so this one stays null there.
		activity = requireActivity() instanceof MainActivity ? (MainActivity) requireActivity() : null;
	}

	@Override
	public Animator onCreateAnimator(int transit, boolean enter, int nextFragmentAnimation) {
		// Only an entering fragment flagged as animated, with a non-zero animator resource, gets
		// the custom animator; all other cases use the default.
		if (animated && enter && nextFragmentAnimation != 0) {
			AppLog.logIfInitialized(TAG, "onCreateAnimator");
			try {
				Animator animation = AnimatorInflater.loadAnimator(requireContext(), nextFragmentAnimation);
				animation.addListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						AppLog.logIfInitialized(TAG, "onCreateAnimator.onAnimationEnd enabling navigation bar");
						// The navigation bar comes back only when this animation ends; if the
						// resource is missing, the default path never runs this listener.
						activity.toggleNavigationBar(true);
					}
				});
				return animation;
			} catch (Resources.NotFoundException e) {
				AppLog.logException(TAG, "onCreateAnimator: animation does not exist", e);
			}
		}
		return super.onCreateAnimator(transit, enter, nextFragmentAnimation);
	}

	@Override
	public void onDestroyView() {
		// Runs before super so the view lifecycle owner is still available.
		if (activity != null) activity.getSnackbarMessages().removeObservers(getViewLifecycleOwner());
		super.onDestroyView();
	}

	/**
	 * Re-enables the fragment's root view, if it exists
	 */
	protected void enableContent() {
		// The root view is null before onCreateView and after the view is destroyed.
		if (getView() == null) return;
		getView().setEnabled(true);
	}

	/** Helper methods */
	protected void hideKeyboard() {
		ViewUtils.hideKeyboard(getView());
	}

	public void onSetupComplete() {};
}
