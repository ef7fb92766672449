/*
 * Provides a save-or-discard screen for the profile's first and last name, sharing the
 * activity-scoped ProfileViewModel. Stub inflation binds the layout and adds symbol filters to
 * both name fields. Each newly loaded profile is then bound, its names and completion flag are
 * remembered, and a property listener enables saving when the trimmed inputs differ from the
 * remembered names. trySave rejects empty names with a field error and otherwise hands the profile
 * to the view model. handleSaveResult logs the completion events once, and discardChanges restores
 * the remembered names.
 */
package app.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import ci.AnalyticsEvents;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.profile.Profile;

import app.AppSession;
import app.databinding.EditProfileBinding;
import app.locations.ProfileViewModel;
import app.screens.SaveableFragment;
import app.util.AppLog;
import app.util.Resource;
import app.util.TextFormatUtils;

import java.util.Objects;

public class ProfileDetailsFragment extends SaveableFragment {

    private static final String tag = AppLog.tagFor(ProfileDetailsFragment.class);

    private EditProfileBinding binding;

    private Profile profile;

    private ProfileViewModel viewModel;

    /**
     * Baseline names used by hasChanges and by discardChanges; set each time content is enabled
     * for a loaded profile.
     */
    private String savedFirstName;

    private String savedLastName;

    private DetailsChangeListener changeListener;

    /**
     * Completion state from load time, flipped to true after the completion events are logged so
     * they fire only once.
     */
    private boolean detailsComplete;

    @Override
    protected void inflateContentStub(ViewStub contentStub) {

        contentStub.setOnInflateListener(this::onStubInflated);
        contentStub.setLayoutResource(R.layout.fragment_profile_details);
        contentStub.inflate();

        // Scoped to the activity, so this screen receives the same profile LiveData as the
        // activity's other fragments.
        pageState = ViewModelProviders.of(activity).get(ProfileViewModel.class);

        ProfileViewModel profileViewModel = (ProfileViewModel) pageState;

        this.viewModel = profileViewModel;

        profileViewModel.getProfile().observe(getViewLifecycleOwner(),
                (Resource<Profile> resource) -> onProfileLoaded(resource));
    }

    private class DetailsChangeListener extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            AppLog.logIfInitialized(tag, "onProfileChange " + propertyId);

            // Checks the current input text rather than the property that changed.
            saveButton.setEnabled(ProfileDetailsFragment.this.hasChanges());
        }
    }

    @Override
    protected void enableContent() {
        super.enableContent();

        if (profile != null) {
            binding.setProfile(profile);
            savedFirstName = profile.getFirstName();
            savedLastName = profile.getLastName();
            detailsComplete = profile.isDetailsComplete();
        }
    }

    @Override
    protected void disableView(View view) {
        super.disableView(view);

        // Runs after the binding exists, because onStubInflated binds the layout before it calls
        // disableView.
        TextFormatUtils.addSymbolFilter(binding.firstNameInput);
        TextFormatUtils.addSymbolFilter(binding.lastNameInput);
    }

    private void onStubInflated(ViewStub stub, View inflated) {

        binding = DataBindingUtil.bind(inflated);

        changeListener = new DetailsChangeListener();

        disableView(inflated);
    }

    /**
     * Rebinding happens only for a profile that is not equal, by Objects.equals, to the current
     * one. An equal re-emission keeps the user's edits and the baseline names, and skips
     * enableContent.
     */
    private void onProfileLoaded(Resource<Profile> profileResource) {
        boolean contentAvailable = false;
        if (Resource.isOk(profileResource)) {

            Profile newProfile = profileResource.getData();
            if (!Objects.equals(newProfile, profile)) {
                if (this.profile != null) {
                    this.profile.removeOnPropertyChangedCallback(changeListener);
                }
                this.profile = newProfile;

                // Removing before adding keeps the listener registered at most once on this
                // profile.
                this.profile.removeOnPropertyChangedCallback(changeListener);
                this.profile.addOnPropertyChangedCallback(changeListener);
                contentAvailable = true;
            }

        } else {
            activity.handleError(profileResource);
        }

        if (contentAvailable) {
            enableContent();
        }
    }

    @Override
    protected void discardChanges() {
        super.discardChanges();
        if (profile == null) {
            return;
        }

        // The baseline names are put back on the profile, and the pending bindings are executed at
        // once so the fields show them before navigating up.
        profile.setFirstName(savedFirstName);
        profile.setLastName(savedLastName);

        binding.setProfile(profile);

        binding.executePendingBindings();

        navigateUp();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // A profile is present only if one loaded successfully, so the listener is detached only
        // in that case.
        if (profile != null) {
            profile.removeOnPropertyChangedCallback(changeListener);
        }
        changeListener = null;
        viewModel.getProfile().removeObservers(getViewLifecycleOwner());
    }

    @Override
    protected void onCreateContent(ViewGroup contentParent, LayoutInflater inflater, Bundle savedInstanceState) {
        CollapsingToolbarLayout saveToolbar = (CollapsingToolbarLayout) inflater.inflate(
                R.layout.save_toolbar, baseBinding.toolbarContainer, false);
        baseBinding.toolbarContainer.addView(saveToolbar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.profile_details);
        return view;
    }

    /**
     * Both names are trimmed. If either field is empty, nothing counts as changed, so clearing a
     * name never enables saving. For example, with a baseline of "Ann" and "Lee", typing " Ann "
     * trims to "Ann" and reports no change.
     */
    protected boolean hasChanges() {
        String firstName = readText(binding.firstNameInput);
        String lastName = readText(binding.lastNameInput);
        if (firstName == null || lastName == null) {
            return false;
        }

        return !(firstName.equals(savedFirstName)
                && lastName.equals(savedLastName));
    }


    @Override
    protected void handleSaveResult(Resource<?> resource) {
        if (Resource.isOk(resource)) {

            // Both events are logged only on the first save that moves the profile from incomplete
            // to complete.
            if (profile.isDetailsComplete() && !detailsComplete) {
                AppSession.getInstance().logScreen(AnalyticsEvents.DETAILS_COMPLETE_EVENT);
                AppSession.getInstance().logScreen(AnalyticsEvents.PROFILE_STEP_COMPLETE_EVENT);
                detailsComplete = true;
            }
        }
        super.handleSaveResult(resource);
    }

    /**
     * Whitespace-only and empty input both become null.
     */
    private String readText(EditText field) {
        String text = field.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * On empty input, marks the field with an error, moves focus to it and returns null.
     */
    private String validateText(EditText field) {
        String text = readText(field);
        if (text == null) {
            field.setError(getString(R.string.error_field_cannot_be_empty));
            field.requestFocusFromTouch();
            return null;
        }

        return text;
    }

    @Override
    protected boolean trySave() {
        AppLog.logIfInitialized(tag, "Save requested.");

        boolean isSaveNew = unsavedDialog == null;

        if (!super.trySave()) {
            return false;
        }

        // Both fields are validated before the check, so each empty field shows its own error;
        // when both are empty, focus ends on the last name.
        String firstName = validateText(binding.firstNameInput);
        String lastName = validateText(binding.lastNameInput);
        if (firstName == null || lastName == null) {
            AppLog.logInfo(tag, "Save rejected due to invalid name(s).");
            return false;
        }

        saveButton.setEnabled(false);

        LiveData<? extends Resource<?>> saveResult = viewModel.saveProfile(profile);
        // When unsavedDialog is null the fragment observes the save result; otherwise the activity
        // does, because its lifecycle outlives this fragment's.
        if (isSaveNew) {
            saveResult.observe(this, this::handleSaveResult);
        } else {
            saveResult.observe(activity, this::handleSaveResult);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getScreenName() {
        return "Profile Details Screen";
    }
}
