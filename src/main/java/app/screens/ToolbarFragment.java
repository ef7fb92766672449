/*
 * Builds the shared screen frame: a toolbar with an optional title inside a swipe-refresh
 * container, with subclass content filled in. onCreateView inflates the base layout through data
 * binding and turns refresh off. It then calls onCreateContent and inflateContentStub in that
 * order, and finally sets the toolbar as the activity's action bar; onDestroyView undoes that. The
 * class also supplies the unsaved-changes dialog and a default checkForUnsavedChanges that reports
 * none, which subclasses can override.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;

import app.databinding.AppBarRefreshBinding;
import dialog.ConfirmationDialog;
import snackbar.SnackbarHelper;
import app.util.Resource;
import app.util.ViewUtils;
import app.viewmodel2.DrivingBaseViewModel;

public abstract class ToolbarFragment extends BaseFragment {

	/** Additional state fields */
	protected Toolbar toolbar;
	protected TextView titleView;

	/**
	 * Binding for fragment_toolbar_base, set in onCreateView; baseBinding points to the same
	 * object.
	 */
	protected AppBarRefreshBinding binding;
	/** The same binding, for subclasses whose own field named binding hides it. */
	protected AppBarRefreshBinding baseBinding;

	protected DrivingBaseViewModel pageState;
	/**
	 * Turned off in onCreateView; a subclass has to enable it for pull-to-refresh to work.
	 */
	protected SwipeRefreshLayout refreshLayout;

	@Override
	protected void handleSaveResult(Resource<?> result) {
		// Ok shows a success snackbar and an error goes to the activity's handler. A non-null
		// result with status 0 shows that nothing changed, and any other result shows nothing.
		if (Resource.isOk(result)) {
			activity.showSnackbar(activity.getString(R.string.snackbar_changes_saved_message), Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.SUCCESS);
		} else if (Resource.isError(result)) {
			activity.handleError(result);
		} else if (result != null && result.getStatus() == 0) {
			activity.showSnackbar(activity.getString(R.string.snackbar_no_changes_made), Snackbar.LENGTH_SHORT);
		}
	}

	/**
	 * Should check for unsaved changes on pages with multi-select nav bars
	 * @return true if there are unsaved changes and the user should be asked to confirm, false otherwise
	 */
	public boolean checkForUnsavedChanges(int nextPageNumber) {
		// Default for pages with no unsaved state: false lets the caller carry on with the tab
		// switch.
		return false;
	}

	protected void disableView(View view) {
		view.setEnabled(false);
	}

	/**
	 * Returns null before onCreateView has found the toolbar and after onDestroyView clears it.
	 */
	public View findToolbarView(int id) {
		if (toolbar != null) {
			return toolbar.findViewById(id);
		}
		return null;
	}

	protected void setTitle(int title) {
		// Both setTitle overloads do nothing when no title view was found, e.g. before
		// onCreateView finishes.
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	protected void setTitle(String title) {
		setTitleText(title);
	}

	protected void setTitleText(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	protected ConfirmationDialog showUnsavedChangesDialog(Runnable onPositive, Runnable onNegative) {
		ConfirmationDialog dialog = ConfirmationDialog.newInstance(
				getString(R.string.dialog_title_unsaved_changes),
				getString(R.string.dialog_message_unsaved_changes),
				getString(R.string.dialog_positive_unsaved_changes),
				onPositive,
				getString(R.string.dialog_negative_unsaved_changes),
				onNegative
		);
		// Shown through the child fragment manager, so the dialog belongs to this fragment;
		// callers keep the returned dialog to dismiss it later.
		dialog.show(getChildFragmentManager(), ConfirmationDialog.class.toString());
		return dialog;
	}

	/** Lifecycle method overrides */
	@Override
	@Nullable
	@SuppressWarnings("ConstantConditions")
	public View onCreateView(@NonNull LayoutInflater inflater,
																								@Nullable ViewGroup container,
																								@Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned root itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_toolbar_base, container, false);
		baseBinding = binding;
		ViewGroup root = (ViewGroup) binding.getRoot();

		refreshLayout = binding.swipeRefreshLayout;
		refreshLayout.setEnabled(false);

		// Runs before the content stub is inflated and before toolbar and titleView are set, so at
		// this point findToolbarView returns null and setTitle does nothing.
		onCreateContent(root, inflater, savedInstanceState);

		ViewStub contentHolder = root.findViewById(R.id.fragment_content);
		inflateContentStub(contentHolder);

		// Find and set up ToolBar
		toolbar = root.findViewById(R.id.toolbar);
		if (toolbar != null) {
			// Relies on activity from BaseFragment, which is set only when the host is a
			// MainActivity.
			activity.setSupportActionBar(toolbar);
			titleView = toolbar.findViewById(R.id.title);
		}

		return root;
	}

	protected abstract void onCreateContent(ViewGroup root, LayoutInflater inflater, @Nullable Bundle savedInstanceState);

	protected abstract void inflateContentStub(ViewStub contentHolder);

	@Override
	public void onDestroyView() {
		// Releasing the action bar and clearing the field makes findToolbarView return null until
		// the next onCreateView.
		if (toolbar != null) {
			activity.setSupportActionBar(null);
			toolbar = null;
		}
		super.onDestroyView();
	}

	/**
	 * Re-enables the fragment's root view, if it exists
	 */
	@Override
	protected void enableContent() {
		// Does nothing when there is no view, e.g. after onDestroyView.
		if (getView() == null) return;
		getView().setEnabled(true);
	}

	/** Helper methods */
	@Override
	protected void hideKeyboard() {
		ViewUtils.hideKeyboard(getView());
	}
}
