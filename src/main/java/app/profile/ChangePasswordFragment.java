/*
 * Lets the user change their password after a one-time confirmation dialog, using the
 * activity-scoped ProfileViewModel. The form is inflated from a ViewStub, and bindViews attaches
 * the text watchers, focus listeners and visibility toggles, so formBinding can be used only after
 * that inflation. Text changes and focus loss run the validators. These show or hide each field's
 * error view and, once all three fields have text, enable saveButton only when the profile has
 * loaded and every check passes. Saving reads both passwords, empties and hides the fields behind
 * the progress indicator, and observes changePassword; success shows a snackbar whose dismissal
 * leaves the screen, and errors show a snackbar and bring the emptied fields back.
 */
package app.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dialog.ConfirmationDialog;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.profile.Profile;

import app.util.AfterTextChangedWatcher;
import app.util.AppLog;
import app.util.PasswordPolicy;
import app.util.Resource;

import app.locations.ProfileViewModel;

import app.databinding.LoginFormBinding;

import app.screens.SaveableFragment;

import snackbar.SnackbarHelper;

import app.ui.text.ShowPasswordTransformation;

/**
 * Change-password form. currentPasswordEdit holds the current password, newPasswordEdit the new
 * one, and confirmNewPasswordEdit its repeated entry. Each has its own error view, and
 * onCheckedChanged maps one visibility id to each field.
 */
public class ChangePasswordFragment extends SaveableFragment implements View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = AppLog.tagFor(ChangePasswordFragment.class);

    /**
     * Set by bindViews while the stub inflates and null before that, so the methods below that
     * read it depend on inflateContentStub having run.
     */
    private LoginFormBinding formBinding;
    private ProfileViewModel viewModel;
    /**
     * True only while the latest profile emission is OK; updateSaveButton requires it, so saving
     * stays disabled until the profile has loaded.
     */
    private boolean profileLoaded;
    /**
     * Set when the confirmation dialog is first shown, not when it is confirmed, so every later
     * trySave submits directly whatever happened to that dialog.
     */
    private boolean confirmDialogShown;

    @Override
    protected void inflateContentStub(ViewStub stub) {
        // The listener is set before inflate() so that bindViews runs during that call, and
        // formBinding exists as soon as this method returns.
        stub.setOnInflateListener((stub1, view1) -> bindViews(stub1, view1));
        stub.setLayoutResource(R.layout.fragment_profile_change_password);
        stub.inflate();
    }

    @Override
    protected void onCreateContent(ViewGroup container,
                                   LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated without attaching to a parent, then added explicitly to the toolbar container
        // held by the inherited binding.
        CollapsingToolbarLayout savingToolbar =
                (CollapsingToolbarLayout) inflater.inflate(R.layout.save_toolbar, binding.toolbarContainer, false);
        binding.toolbarContainer.addView(savingToolbar);
    }

    @Override
    protected boolean trySave() {
        AppLog.logIfInitialized(TAG, "saveChanges");
        // Wrapped in a Runnable so the same submission can run either as the dialog's confirm
        // action or at once.
        Runnable execute =
                () -> submitPasswordChange();
        if (!confirmDialogShown) {
            confirmDialogShown = true;
            ConfirmationDialog.newConfirmation(null,
                    getString(R.string.profile_change_password_confirmation_message),
                    execute, ConfirmationDialog.DEFAULT_STYLE)
                    .show(getParentFragmentManager(), null);
        } else {
            execute.run();
        }
        return true;
    }

    @Override
    protected void handleSaveResult(Resource<?> resource) {
        // Runs for every emission, including those passed to super below. With false it re-enables
        // the fields, shows primaryGroup and hides the progress indicator, unless formGroup is
        // visible.
        setFormEnabled(false);
        if (Resource.isOk(resource)) {

            int timeout = 0;
            // Leaving the screen waits until the success snackbar is dismissed, so finishFlow runs
            // from onDismissed and not right after the snackbar is shown.
            Snackbar.Callback snackbarCallback =
                    new Snackbar.Callback() {
                        @Override
                        public void onDismissed(Snackbar snackbar, int event) {
                            super.onDismissed(snackbar, event);
                            finishFlow();
                        }
                    };

            activity.showSnackbarWithCallback(
                    getString(R.string.profile_change_password_success),
                    timeout, SnackbarHelper.SnackbarType.SUCCESS,
                    snackbarCallback);
        } else if (Resource.isError(resource)) {
            // A non-empty server message is shown as is; a null or empty one falls back to
            // error_general.
            String message = !TextUtils.isEmpty(resource.getErrorMessage()) ? resource.getErrorMessage()
                    : getString(R.string.error_general);
            activity.showSnackbar(
                    message,
                    0, SnackbarHelper.SnackbarType.ERROR);
        } else {
            super.handleSaveResult(resource);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        setTitle(R.string.profile_summary_change_password);

        // Taken from the activity, so other fragments of the same activity that request
        // ProfileViewModel share this instance and its data.
        viewModel = new ViewModelProvider(activity).get(ProfileViewModel.class);
        viewModel.getProfile().observe(getViewLifecycleOwner(), (resource) -> handleProfileResult(resource));

        // Must follow the assignment above, because observeViewModel dereferences viewModel.
        observeViewModel();
        return view;
    }

    @Override
    protected boolean confirmUnsavedChanges() {
        // Answers false whatever has been typed into the form.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getProfile().removeObservers(getViewLifecycleOwner());
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Maps each visibility toggle id to its field; a button with any other id is ignored.
        EditText field;
        int id = button.getId();
        if (id == R.id.new_password_visibility) {
            field = formBinding.newPasswordEdit;
        } else if (id == R.id.confirm_new_password_visibility) {
            field = formBinding.confirmNewPasswordEdit;
        } else if (id == R.id.current_password_visibility) {
            field = formBinding.currentPasswordEdit;
        } else {
            return;
        }

        // The selection is saved here and restored after the swap, so the cursor keeps its place
        // when the text switches between masked and plain.
        int selectionStart = field.getSelectionStart();
        int selectionEnd = field.getSelectionEnd();
        if (isChecked) {
            field.setTransformationMethod(
                    new ShowPasswordTransformation());
        } else {
            field.setTransformationMethod(new PasswordTransformationMethod());
        }

        field.setSelection(selectionStart, selectionEnd);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Validation runs only when a field loses focus. validateCurrentPassword only checks for
        // text and touches no view, so on the current field it has no visible effect.
        if (view == formBinding.currentPasswordEdit && !hasFocus) {
            validateCurrentPassword();
        }

        if (view == formBinding.newPasswordEdit && !hasFocus) {
            validateNewPassword();
        }

        if (view == formBinding.confirmNewPasswordEdit && !hasFocus) {
            validateConfirmPassword();
        }
    }

    private void bindViews(ViewStub stub, View view) {
        // Binds to the stub's inflated view. Each of the three fields gets the same wiring: a text
        // watcher, this fragment as its focus listener, and this fragment as the checked listener
        // of its visibility toggle.
        formBinding = DataBindingUtil.bind(view);

        formBinding.currentPasswordEdit.addTextChangedListener(
                new AfterTextChangedWatcher(
                        (editable) -> onCurrentPasswordChanged(editable)));
        formBinding.currentPasswordEdit.setOnFocusChangeListener(this);
        formBinding.currentPasswordVisibility.setOnCheckedChangeListener(this);

        formBinding.newPasswordEdit.addTextChangedListener(
                new AfterTextChangedWatcher(
                        (editable) -> onNewPasswordChanged(editable)));
        formBinding.newPasswordEdit.setOnFocusChangeListener(this);
        formBinding.newPasswordVisibility.setOnCheckedChangeListener(this);

        formBinding.confirmNewPasswordEdit.addTextChangedListener(
                new AfterTextChangedWatcher(
                        (editable) -> onConfirmPasswordChanged(editable)));
        formBinding.confirmNewPasswordEdit.setOnFocusChangeListener(this);
        formBinding.confirmNewPasswordVisibility.setOnCheckedChangeListener(this);

        // The whole subtitle becomes a link; LinkMovementMethod is what lets the ClickableSpan
        // receive taps.
        SpannableString s = createClickableText();
        formBinding.subtitleText.setText(s);
        formBinding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Does nothing while formGroup is visible, which setLoading arranges when
     * isPasswordChangeAllowed emits false. Otherwise true disables the root and the three fields,
     * empties them and shows the progress indicator, and false re-enables them and shows
     * primaryGroup.
     */
    private void setFormEnabled(boolean enabled) {
        AppLog.logIfInitialized(TAG, "toggleViews " + enabled);
        if (formBinding.formGroup.getVisibility() == View.VISIBLE) {
            return;
        }

        formBinding.rootLayout.setEnabled(!enabled);

        formBinding.currentPasswordEdit.setEnabled(!enabled);
        formBinding.newPasswordEdit.setEnabled(!enabled);
        formBinding.confirmNewPasswordEdit.setEnabled(!enabled);

        if (enabled) {
            // Clearing happens before the progress indicator becomes visible, so the watchers
            // still run: each field empties in turn and hides its own error view. For example, a
            // visible newPasswordError is hidden when newPasswordEdit is set to null.
            clearPasswordFields();
            formBinding.progressIndicator.setVisibility(View.VISIBLE);
        } else {
            showPasswordFields();
        }
    }

    private void showPasswordFields() {
        formBinding.primaryGroup.setVisibility(View.VISIBLE);
        formBinding.progressIndicator.setVisibility(View.GONE);
        // requestFocusFromTouch puts the cursor back in the current-password field.
        formBinding.currentPasswordEdit.requestFocusFromTouch();
    }

    private void clearPasswordFields() {
        formBinding.primaryGroup.setVisibility(View.INVISIBLE);
        formBinding.currentPasswordEdit.setText(null);
        formBinding.newPasswordEdit.setText(null);
        formBinding.confirmNewPasswordEdit.setText(null);
    }

    private SpannableString createClickableText() {
        // Copies the subtitle text from the layout so a span can be attached to it.
        SpannableString s = new SpannableString(formBinding.subtitleText.getText());
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widgetView) {
                // Stops profile observation before signing out, so handleProfileResult no longer
                // reacts to profile updates, for example by showing its error dialog.
                viewModel.getProfile().removeObservers(getViewLifecycleOwner());
                activity.signOutToResetPassword();
            }
        };

        // The span runs from 0 to the text length, so a tap anywhere on the subtitle triggers it.
        s.setSpan(clickableSpan, 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;
    }

    private void handleProfileResult(Resource<Profile> resource) {
        // Any resource for which Resource.isOk is false counts as not loaded. It shows a message
        // dialog whose action calls onBackPressed.
        profileLoaded = Resource.isOk(resource);
        if (!profileLoaded) {
            AppLog.logIfInitialized(TAG, "onProfileRetrieved " + resource);
            String message;
            if (!TextUtils.isEmpty(resource.getErrorMessage())) {
                message = resource.getErrorMessage();
            } else {
                message = getString(R.string.error_general);
            }

            ConfirmationDialog.newMessage(null, message,
                    activity::onBackPressed).show(getParentFragmentManager(), null);
        }
    }

    private void onCurrentPasswordChanged(Editable editable) {
        if (formBinding.progressIndicator.getVisibility() == View.VISIBLE) {
// Ignore the UI updates while there is an in-progress request
            return;
        }
        AppLog.logIfInitialized(TAG, "afterPasswordChanged");
        // The save state is recomputed only once all three fields have text; otherwise only this
        // field's error is hidden. Example: typing the last character of the confirmation while
        // the other two are filled validates all three.
        if (formBinding.currentPasswordEdit.getText().length() > 0
                && formBinding.newPasswordEdit.getText().length() > 0
                && formBinding.confirmNewPasswordEdit.getText().length() > 0) {
// All fields have been entered done.
            updateSaveButton();
        } else if (formBinding.currentPasswordError.getVisibility() == View.VISIBLE) {
// Clear the error at once even if user hasn't focused to
// next field
            formBinding.currentPasswordError.setVisibility(View.GONE);
        }
    }

    private void onNewPasswordChanged(Editable editable) {
        if (formBinding.progressIndicator.getVisibility() == View.VISIBLE) {
// Ignore the UI updates while there is an in-progress request
            return;
        }
        AppLog.logIfInitialized(TAG, "afterNewPasswordChanged");
        // Same pattern as onCurrentPasswordChanged, with newPasswordError as the error hidden in
        // the fallback.
        if (formBinding.currentPasswordEdit.getText().length() > 0
                && formBinding.newPasswordEdit.getText().length() > 0
                && formBinding.confirmNewPasswordEdit.getText().length() > 0) {
// All fields have been entered done.
            updateSaveButton();
        } else if (formBinding.newPasswordError.getVisibility() == View.VISIBLE) {
// Clear the error at once even if user hasn't focused to
// next field
            formBinding.newPasswordError.setVisibility(View.GONE);
        }
    }

    private void onConfirmPasswordChanged(Editable editable) {
        if (formBinding.progressIndicator.getVisibility() == View.VISIBLE) {
// Ignore the UI updates while there is an in-progress request
            return;
        }
        AppLog.logIfInitialized(TAG, "afterConfirmNewPasswordChanged");
        // Same pattern again, with confirmNewPasswordError as the error hidden in the fallback.
        if (formBinding.currentPasswordEdit.getText().length() > 0
                && formBinding.newPasswordEdit.getText().length() > 0
                && formBinding.confirmNewPasswordEdit.getText().length() > 0) {
// All fields have been entered done.
            updateSaveButton();
        } else if (formBinding.confirmNewPasswordError.getVisibility() == View.VISIBLE) {
// Clear the error at once even if user hasn't focused to
// next field
            formBinding.confirmNewPasswordError.setVisibility(View.GONE);
        }
    }

    private void updateSaveButton() {
        // The && checks short-circuit from left to right. With profileLoaded false no validator
        // runs, and when validateNewPassword fails, validateConfirmPassword is skipped, so its
        // error view keeps its earlier state.
        saveButton.setEnabled(profileLoaded
                && validateCurrentPassword() && validateNewPassword() && validateConfirmPassword());
    }

    private boolean validateConfirmPassword() {
        // An empty confirmation counts as valid, so no mismatch error appears before anything has
        // been typed.
        if (formBinding.confirmNewPasswordEdit.getText().length() == 0) {
            return true;
        }

        // TextUtils.equals compares the contents. Example: a new password abc12 with the
        // confirmation abc1 differs, so the mismatch message is shown and false is returned.
        if (!TextUtils.equals(formBinding.newPasswordEdit.getText(), formBinding.confirmNewPasswordEdit.getText())) {
            formBinding.confirmNewPasswordError.setText(getString(R.string.signup_error_password_do_not_match));
            formBinding.confirmNewPasswordError.setVisibility(View.VISIBLE);
            return false;
        }
        // A match clears and hides any earlier mismatch message.
        formBinding.confirmNewPasswordError.setText(null);
        formBinding.confirmNewPasswordError.setVisibility(View.GONE);
        return true;
    }

    private boolean validateNewPassword() {
        // The new password must differ from the current one. After that, PasswordPolicy decides
        // validity and is handed newPasswordError to show its own message.
        formBinding.newPasswordError.setError(null);
        // An empty new password is treated as valid, so no error shows yet.
        if (formBinding.newPasswordEdit.getText().length() == 0) {
            return true;
        }

        // Example: with secret1 in both the current and the new field, password_same is shown and
        // false is returned without consulting PasswordPolicy.
        if (TextUtils.equals(
                formBinding.newPasswordEdit.getText(), formBinding.currentPasswordEdit.getText())) {
            formBinding.newPasswordError.setText(R.string.profile_change_password_error_password_same);
            formBinding.newPasswordError.setVisibility(View.VISIBLE);
            return false;
        }

        return PasswordPolicy.checker.validate(formBinding.newPasswordEdit, formBinding.newPasswordError);
    }

    private boolean validateCurrentPassword() {
        // Only non-empty text is required; no other check of the current password is made locally.
        return formBinding.currentPasswordEdit.getText().length() > 0;
    }

    private void submitPasswordChange() {
        // Both values must be read before setFormEnabled(true), because that call empties the
        // fields; in the reverse order empty strings would be submitted.
        String oldPassword = formBinding.currentPasswordEdit.getText().toString();
        String newPassword = formBinding.newPasswordEdit.getText().toString();

        // Disabled first, so another tap cannot start a second request while this one runs.
        saveButton.setEnabled(false);
        setFormEnabled(true);

        // Each emission of the returned LiveData goes to handleSaveResult for as long as the view
        // lifecycle lasts.
        viewModel
                .changePassword(oldPassword, newPassword)
                .observe(getViewLifecycleOwner(), this::handleSaveResult);
    }

    private void setLoading(Boolean isLoading) {
        // Driven by isPasswordChangeAllowed. True shows the password fields with primaryGroup
        // visible and formGroup gone. False empties the fields, hides the progress indicator and
        // shows formGroup instead, which also turns setFormEnabled into a no-op.
        if (isLoading) {
            showPasswordFields();
        } else {
            clearPasswordFields();
            formBinding.progressIndicator.setVisibility(View.INVISIBLE);
        }

        formBinding.primaryGroup.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        formBinding.formGroup.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
    }

    private void finishFlow() {
        // getView() is checked first because getViewLifecycleOwner throws when no view exists.
        // Going back and onPasswordChanged happen either way.
        if (getView() != null && getViewLifecycleOwner() != null) {
            viewModel.getProfile().removeObservers(getViewLifecycleOwner());
        }
        activity.onBackPressed();
        activity.onPasswordChanged();
    }

    private void observeViewModel() {
        viewModel.isPasswordChangeAllowed().observe(getViewLifecycleOwner(), (loading) -> setLoading(loading));
    }
}
