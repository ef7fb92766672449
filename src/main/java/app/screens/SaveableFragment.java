/*
 * Adds a back button and a save button to a toolbar screen and asks before leaving with unsaved
 * changes. An enabled save button is what this code treats as having unsaved changes. It starts
 * disabled in onCreateView, and interceptBackPress and checkForUnsavedChanges read it before
 * showing the unsaved-changes dialog. At most one such dialog is held in unsavedDialog at a time.
 * The dialog's choices lead to trySave, discardChanges or the tab-switch helpers, and
 * onDestroyView dismisses any dialog still open.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.oblazo.zenefleet.R;

import dialog.ConfirmationDialog;
import app.util.AppLog;
import app.util.ConnectivityObserver;

public abstract class SaveableFragment extends ToolbarFragment {

	private static final String TAG = AppLog.tagFor(SaveableFragment.class);

	/** Additional state fields */
	protected MaterialButton saveButton;

	/**
	 * Non-null while an unsaved-changes dialog is open; hasNoPendingDialog tests only this, so
	 * repeated back presses or tab switches do not stack a second dialog.
	 */
	protected ConfirmationDialog unsavedDialog;

	/** Private methods */
	private boolean hasNoPendingDialog() {
		return unsavedDialog == null;
	}

	/**
	 * The tab changes only when trySave returns true, so with no network the user stays on this
	 * page and sees the connectivity message instead.
	 */
	private void saveAndSwitchTab(int pageToGo) {
		if (trySave()) {
			activity.selectNavItem(pageToGo);
		}
	}

	/**
	 * Disabling the save button marks the page as unchanged, so later checks by interceptBackPress
	 * or checkForUnsavedChanges do not ask again.
	 */
	private void discardAndSwitchTab(int pageToGo) {
		saveButton.setEnabled(false);
		activity.selectNavItem(pageToGo);
	}

	private void onBackButtonClick(View view) {
		activity.onBackPressed();
	}

	private void onSaveClick(View view) {
		trySave();
	}

	/** Protected methods */
	/**
	 * Asks for confirmation on back press when there are unsaved changes
	 */
	@Override
	public boolean interceptBackPress() {
		// true tells the caller the back press was consumed because a dialog was just shown. If a
		// dialog is already pending, it returns false and the back press goes through.
		if (saveButton.isEnabled()) {
			if (confirmUnsavedChanges()) {
				AppLog.logIfInitialized(TAG, "onBackPressed: showing confirmation");
				return true;
			} else {
				AppLog.logIfInitialized(TAG, "onBackPressed: confirmation already shown");
			}
		} else {
			AppLog.logIfInitialized(TAG, "onBackPressed: no changes");
		}
		return false;
	}

	/**
	 * Dismisses the unsaved changes dialog, hides the keyboard and checks connectivity
	 *
	 * @return true if saving may go on
	 */
	@Override
	protected boolean trySave() {
		// This override clears unsavedDialog; the confirmDialog from BaseFragment is not touched
		// here.
		if (unsavedDialog != null) {
			unsavedDialog.dismiss();
			unsavedDialog = null;
		}
		hideKeyboard();
		return checkConnectivity();
	}

	/**
	 * @return true if there are unsaved changes and the user should be asked to confirm, false otherwise
	 */
	@Override
	public final boolean checkForUnsavedChanges(int tabOnEntryPoint) {
		// saveButton is null until onCreateView runs, so calls made before then report no changes.
		if (saveButton != null && saveButton.isEnabled() && hasNoPendingDialog()) {
			AppLog.logIfInitialized(TAG, "checkForUnsavedChanges showing the confirmation for tab change");
			// Both choices carry the requested tab, so saving or discarding still finishes the
			// switch the user asked for.
			unsavedDialog = showUnsavedChangesDialog(() -> saveAndSwitchTab(tabOnEntryPoint), () -> discardAndSwitchTab(tabOnEntryPoint));
			return true;
		}
		AppLog.logIfInitialized(TAG, "checkForUnsavedChanges not showing the confirmation ");
		return false;
	}

	protected void navigateUp() {
		getParentFragmentManager().popBackStackImmediate();
	}

	/** Lifecycle method overrides */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
																								@Nullable ViewGroup container,
																								@Nullable Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);

		// super.onCreateView has already set the toolbar that findToolbarView searches, so these
		// lookups find the toolbar's buttons.
		ImageButton startButton = (ImageButton) findToolbarView(R.id.back_button);
		startButton.setImageResource(R.drawable.ic_arrow_back_24dp);
		startButton.setOnClickListener(this::onBackButtonClick);

		saveButton = (MaterialButton) findToolbarView(R.id.end_button);

		saveButton.setVisibility(View.VISIBLE);
		saveButton.setContentDescription(getContext().getString(R.string.save));
		String saveButtonText = getString(R.string.save);
		// A label longer than six characters, e.g. one of eight, is replaced by the tinted save
		// icon placed at the end; shorter labels are shown as text. The content description is set
		// either way.
		if (saveButtonText.length() > 6) {
			saveButton.setIconTintResource(R.color.save_button_tint);
			saveButton.setIconGravity(MaterialButton.ICON_GRAVITY_END);
			saveButton.setIcon(getContext().getDrawable(R.drawable.save_button_icon));
		} else {
			saveButton.setText(saveButtonText);
		}
		saveButton.setOnClickListener(this::onSaveClick);
		// The page starts with no unsaved changes.
		saveButton.setEnabled(false);

		return view;
	}

	/**
	 * Only closes the dialog and the keyboard; the save button state is left unchanged.
	 */
	protected void discardChanges() {
		if (unsavedDialog != null) {
			unsavedDialog.dismiss();
			unsavedDialog = null;
		}
		hideKeyboard();
	}

	/**
	 * @return true if there are unsaved changes and the user should be asked to confirm, false otherwise
	 */
	protected boolean confirmUnsavedChanges() {
		// Check if confirmation was already shown
		if (hasNoPendingDialog()) {
			// The positive choice runs trySave and the negative one runs discardChanges; neither
			// of them navigates back.
			unsavedDialog = showUnsavedChangesDialog(this::trySave, this::discardChanges);
			return true;
		}
		return false;
	}

	@Override
	public void onDestroyView() {
		AppLog.logIfInitialized(TAG, "onDestroyView: clearing dialog");
		// Resetting the field lets a recreated view open a new dialog, since hasNoPendingDialog
		// checks only for null.
		if (unsavedDialog != null) {
			unsavedDialog.dismiss();
			unsavedDialog = null;
		}
		super.onDestroyView();
	}

	@Override
	protected boolean checkConnectivity() {
		// With no network, a message dialog says saving is not possible. Returning false stops
		// trySave, and with it any tab switch that depends on it.
		if (!ConnectivityObserver.isNetworkConnected()) {
			ConfirmationDialog.newMessageInstance(
					null,
					getString(R.string.error_cannot_save_no_connectivity)
			).show(getParentFragmentManager(), null);
			return false;
		}
		return true;
	}
}
