/*
 * Runs the account deletion flow. The button in the content stub opens a confirmation dialog. The
 * dialog's positive action calls deleteAccount, which observes the LiveData returned by
 * AccountViewModel. Each emission goes to onDeleteResult, which either signs out or passes the
 * error to the host activity.
 */
package app.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblazo.zenefleet.R;

import app.screens.ToolbarFragment;
import app.util.AppLog;
import app.util.Resource;
import app.viewmodel.AccountViewModel;

import dialog.ConfirmationDialog;

/**
 * Deletes the signed-in account once the user confirms. On success the user is signed out; an
 * error is shown by the activity.
 */
public class DeleteAccountFragment extends ToolbarFragment {
    private static final String TAG = AppLog.tagFor(DeleteAccountFragment.class);

    private AccountViewModel viewModel;

    @Override
    protected void inflateContentStub(ViewStub stub) {
        stub.setLayoutResource(R.layout.fragment_profile_delete_account);
        View content = stub.inflate();
        // The click handler can only be attached once inflate() has returned, because the button
        // exists only in the inflated content.
        content.findViewById(R.id.delete_account_button).setOnClickListener(this::onDeleteClicked);
    }

    @Override
    protected void onCreateContent(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        AppBarLayout appBarLayout = container.findViewById(R.id.appbar);
        CollapsingToolbarLayout toolbarContent = (CollapsingToolbarLayout) inflater.inflate(
                R.layout.basic_toolbar, appBarLayout, false);
        appBarLayout.addView(toolbarContent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.profile_delete_account_title);
        // Scoping to the activity makes every fragment of that activity receive the same
        // AccountViewModel instance.
        viewModel = new ViewModelProvider(activity).get(AccountViewModel.class);
        return view;
    }

    private void onDeleteClicked(View view) {
        // Only the positive button is given deleteAccount, and the negative button gets
        // ConfirmationDialog.NO_ACTION. Showing the dialog through the child fragment manager ties
        // it to this fragment.
        ConfirmationDialog.newInstance(
                getString(R.string.profile_delete_account_title),
                getString(R.string.profile_delete_account_confirmation),
                getString(R.string.dialog_positive_delete_confirmation),
                this::deleteAccount,
                getString(R.string.dialog_negative_delete_confirmation),
                ConfirmationDialog.NO_ACTION
        ).show(getChildFragmentManager(), null);
    }

    private void deleteAccount() {
        AppLog.logIfInitialized(TAG, "deleteAccount");
        // Observing with the view lifecycle owner stops delivery once this fragment's view is
        // destroyed. Each confirmation starts a new request and adds a new observer.
        viewModel.deleteAccount().observe(getViewLifecycleOwner(), this::onDeleteResult);
    }

    /**
     * Loading states are ignored; only the final result signs out or shows the error.
     */
    private void onDeleteResult(Resource<Void> resource) {
        if (Resource.isOk(resource)) {
            activity.signOut();
        } else if (Resource.isError(resource)) {
            activity.handleError(resource);
        }
    }

    @Override
    public String getScreenName() {
        return "Delete Account Screen";
    }
}
