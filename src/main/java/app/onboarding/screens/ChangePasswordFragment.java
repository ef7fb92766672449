/*
 * Lets the user change their password in three fields: the current password, the new one and its
 * confirmation. Text watchers recompute whether the action can be submitted, and the current
 * password field is skipped when the current password was passed in. Submitting hides the form and
 * fetches the user's properties, then requests the change with that user's email. Success shows a
 * dialog whose confirmation signs in with the new password. Any failure restores the form through
 * showChangeError and asks for the current password to be typed.
 */
package app.onboarding.screens;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.UserProperties;

import app.databinding.AbstractChangePasswordBinding;
import snackbar.SnackbarHelper;
import dialog.ConfirmationDialog;
import app.ui.text.ShowPasswordTransformation;
import app.util.AfterTextChangedWatcher;
import app.util.AppLog;
import app.util.PasswordPolicy;
import app.util.Resource;
import app.util.ViewUtils;
import app.viewmodel.AccountViewModel;
import onboarding.AuthenticationBaseFragment;

/**
 * Password change form: the current password, the new password and its confirmation. Each field
 * has a visibility checkbox, and currentPasswordError, newPasswordError and
 * confirmNewPasswordError hold that field's error text.
 */
public class ChangePasswordFragment extends AuthenticationBaseFragment implements View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Log tag used by the per-field change logging.
     */
    private static final String TAG = AppLog.tagFor(ChangePasswordFragment.class);

    /**
     * Set in onCreateView, and read by every handler and validator below.
     */
    private AbstractChangePasswordBinding binding;
    /**
     * when non-null this is the current password of the signed in user, so we don't need them to enter it again
     */
    private String currentPassword = null;

    // set when the change succeeded; used to sign in once the success message is confirmed
    private String userEmail = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);

        // The action starts disabled with its listener off; only updateSubmitState turns both on,
        // once every required field checks out.
        setBackVisible(true);
        setSecondaryVisible(true);
        hideTitle();
        setActionEnabled(false);
        toggleActionListener(false);

        binding.newPasswordEdit.addTextChangedListener(new AfterTextChangedWatcher(this::onNewPasswordChanged));
        binding.newPasswordEdit.setOnFocusChangeListener(this);
        binding.newPasswordVisibility.setOnCheckedChangeListener(this);

        binding.confirmNewPasswordEdit.addTextChangedListener(new AfterTextChangedWatcher(this::onConfirmPasswordChanged));
        binding.confirmNewPasswordEdit.setOnFocusChangeListener(this);
        binding.confirmNewPasswordVisibility.setOnCheckedChangeListener(this);

        // With a known current password, the current password views are hidden and get no
        // listeners, and the checks short-circuit on currentPassword != null before reading
        // hasCurrentPassword.
        if (currentPassword != null) {
            binding.currentPasswordEdit.setVisibility(View.GONE);
            binding.currentPasswordError.setVisibility(View.GONE);
            binding.currentPasswordVisibility.setVisibility(View.GONE);
            binding.currentPasswordLabel.setVisibility(View.GONE);
        } else {
            binding.currentPasswordEdit.addTextChangedListener(new AfterTextChangedWatcher(this::onCurrentPasswordChanged));
            binding.currentPasswordEdit.setOnFocusChangeListener(this);
            binding.currentPasswordVisibility.setOnCheckedChangeListener(this);
        }

        return binding.getRoot();
    }

    /**
     * The argument goes into a field rather than the arguments bundle, and null means the user
     * must type the current password.
     */
    public static ChangePasswordFragment newInstance(String onlyUseWhenAlreadySignedIn) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setCurrentPassword(onlyUseWhenAlreadySignedIn);
        return fragment;
    }

    /**
     * This only changes the layout if called before onCreateView, because that method reads
     * currentPassword to decide whether to show currentPasswordEdit.
     */
    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    @Override
    protected void onActionClicked(View view) {
        // The banner is shown and the form hidden while the requests run; showChangeError reverses
        // both on failure.
        activity.setBannerVisible(true);
        binding.rootLayout.setVisibility(View.GONE);
        activity.getAuthViewModel().fetchUserProperties().observe(getViewLifecycleOwner(), this::onUserLoaded);
    }

    /**
     * Called on either failed request. When the current password had been supplied, it is
     * discarded so that the user must type it on the next try.
     */
    public void showChangeError() {
        activity.setBannerVisible(false);
        binding.rootLayout.setVisibility(View.VISIBLE);
        if (currentPassword != null) {
            // show the current password field again
            currentPassword = null;
            // onCreateView skipped these listeners when the password was known, so they are
            // attached here. Because currentPassword is now null, a later error won't attach them
            // again unless setCurrentPassword is called.
            binding.currentPasswordEdit.addTextChangedListener(new AfterTextChangedWatcher(this::onCurrentPasswordChanged));
            binding.currentPasswordEdit.setOnFocusChangeListener(this);
            binding.currentPasswordVisibility.setOnCheckedChangeListener(this);
            binding.currentPasswordEdit.setVisibility(View.VISIBLE);
            // currentPasswordError stays hidden because it only carries error text.
            binding.currentPasswordError.setVisibility(View.GONE);
            binding.currentPasswordVisibility.setVisibility(View.VISIBLE);
            binding.currentPasswordLabel.setVisibility(View.VISIBLE);
        }

        // Error snackbar shown for 4000 milliseconds.
        activity.showSnackbar(getString(R.string.profile_change_password_error_server), 4000, SnackbarHelper.SnackbarType.ERROR);
    }

    private void onUserLoaded(Resource userResult) {
        // Removes this view's observers from what fetchUserProperties returns before acting on the
        // result.
        activity.getAuthViewModel().fetchUserProperties().removeObservers(getViewLifecycleOwner());

        // status 1 means success
        if (userResult.getStatus() == 1) {
            AccountViewModel viewModel = activity.getAuthViewModel();
            String email = ((UserProperties) userResult.getData()).getEmail();
            // The new password is taken from the confirmation field confirmNewPasswordEdit. Submit
            // is enabled only while confirmNewPasswordEdit equals newPasswordEdit.
            String password = currentPassword == null ? String.valueOf(binding.currentPasswordEdit.getText()) : currentPassword;
            String newPassword = String.valueOf(binding.confirmNewPasswordEdit.getText());
            // The user result is captured in the lambda so that onChangePasswordResult can read
            // the email again on success.
            viewModel.changePassword(email, password, newPassword).observe(getViewLifecycleOwner(),
                    updateResult -> {
                        onChangePasswordResult(userResult, updateResult);
                    }
            );
        } else {
            showChangeError();
        }
    }

    private void onChangePasswordResult(Resource userResult, Resource result) {
        if (result.getStatus() == 1) {
            // The email is kept until the success dialog is confirmed, because
            // onPasswordChangeConfirmed signs in with it.
            userEmail = ((UserProperties) userResult.getData()).getEmail();
            ConfirmationDialog.newInstanceWithAction(null, getString(R.string.profile_change_password_success), this::onPasswordChangeConfirmed).show(getParentFragmentManager(), null);
        } else {
            // Cleared so that a failed attempt leaves no email for a later sign-in.
            userEmail = null;
            showChangeError();
        }
    }

    private void onPasswordChangeConfirmed() {
        if (getViewLifecycleOwner() != null) {
            activity.getAuthViewModel().fetchUserProperties().removeObservers(getViewLifecycleOwner());
        }
        // Signs in with newPasswordEdit, which equalled confirmNewPasswordEdit on submit.
        activity.signIn(userEmail, binding.newPasswordEdit.getText().toString());
    }

    /**
     * Signs the user out as a side effect before returning the base answer, so asking whether the
     * screen is skippable ends the session.
     */
    @Override
    public boolean isSkippable() {
        activity.getAuthViewModel().signOut();
        return super.isSkippable();
    }

    /**
     * Going back runs the base handling, signs out, then pops this screen off the activity's back
     * stack.
     */
    @Override
    public void onBackClicked() {
        super.onBackClicked();
        activity.getAuthViewModel().signOut();
        activity.getSupportFragmentManager().popBackStack();
    }

    /**
     * The three watchers share one rule: once the current password is known or typed and both new
     * fields have text, submit state is recomputed. Otherwise only this field's error is hidden,
     * and the action keeps its previous enabled state.
     */
    private void onCurrentPasswordChanged(Editable s) {
        AppLog.logIfInitialized(TAG, "afterCurrentPasswordChange");
        if ((currentPassword != null || hasCurrentPassword()) && binding.newPasswordEdit.getText().length() > 0 && binding.confirmNewPasswordEdit.getText().length() > 0) {
            updateSubmitState();
        } else {
            if (binding.currentPasswordError.getVisibility() == View.VISIBLE) {
                binding.currentPasswordError.setVisibility(View.GONE);
            }
        }
    }

    private void onNewPasswordChanged(Editable s) {
        AppLog.logIfInitialized(TAG, "afterNewPasswordChanged");
        if ((currentPassword != null || hasCurrentPassword()) && binding.newPasswordEdit.getText().length() > 0 && binding.confirmNewPasswordEdit.getText().length() > 0) {
            updateSubmitState();
        } else {
            if (binding.newPasswordError.getVisibility() == View.VISIBLE) {
                binding.newPasswordError.setVisibility(View.GONE);
            }
        }
    }

    private void onConfirmPasswordChanged(Editable s) {
        AppLog.logIfInitialized(TAG, "afterConfirmNewPasswordChanged");
        if ((currentPassword != null || hasCurrentPassword()) && binding.newPasswordEdit.getText().length() > 0 && binding.confirmNewPasswordEdit.getText().length() > 0) {
            updateSubmitState();
        } else {
            if (binding.confirmNewPasswordError.getVisibility() == View.VISIBLE) {
                binding.confirmNewPasswordError.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty confirmation counts as valid, so no mismatch shows before the user types. For
     * example, "abc" against "abd" shows the do-not-match error and returns false.
     */
    private boolean validateConfirmPassword() {
        if (binding.confirmNewPasswordEdit.getText().length() == 0) {
            return true;
        } else {
            if (TextUtils.equals(binding.newPasswordEdit.getText(), binding.confirmNewPasswordEdit.getText())) {
                binding.confirmNewPasswordError.setText(null);
                binding.confirmNewPasswordError.setVisibility(View.GONE);
                return true;
            } else {
                binding.confirmNewPasswordError.setText(getString(R.string.signup_error_password_do_not_match));
                binding.confirmNewPasswordError.setVisibility(View.VISIBLE);
                return false;
            }
        }
    }

    /**
     * True as soon as currentPasswordEdit holds one or more characters; the content itself is not
     * checked.
     */
    private boolean hasCurrentPassword() {
        return binding.currentPasswordEdit.getText().length() > 0;
    }

    /**
     * Because && short-circuits, the confirmation check and its error update run only after the
     * new password passes. A mismatch error can therefore stay hidden while the new password fails
     * policy.
     */
    private void updateSubmitState() {
        final boolean enabled = (currentPassword != null || hasCurrentPassword()) && validateNewPassword() && validateConfirmPassword();
        setActionEnabled(enabled);
        toggleActionListener(enabled);
    }

    private boolean validateNewPassword() {
        // Clears any error set through setError by an earlier check before the field is checked
        // again.
        binding.newPasswordError.setError(null);

        // An empty new password counts as valid so that no error shows before typing.
        if (binding.newPasswordEdit.getText().length() == 0) {
            return true;
        }

        // the new password must differ from the known current password
        if (currentPassword != null && TextUtils.equals(binding.newPasswordEdit.getText(), currentPassword)) {
            binding.newPasswordError.setText(R.string.profile_change_password_error_password_same);
            binding.newPasswordError.setVisibility(View.VISIBLE);
            return false;
        }

        // The policy check reports its own error through newPasswordError.
        return PasswordPolicy.checker.validate(binding.newPasswordEdit, binding.newPasswordError);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps the checkbox to its password field; checkboxes with other ids leave inp null and
        // are ignored.
        EditText inp = null;

        switch (buttonView.getId()) {
            case R.id.current_password_visibility:
                inp = binding.currentPasswordEdit;
                break;
            case R.id.new_password_visibility:
                inp = binding.newPasswordEdit;
                break;
            case R.id.confirm_new_password_visibility:
                inp = binding.confirmNewPasswordEdit;
                break;
            default:
                break;
        }

        if (inp == null) {
            return;
        }

        // Selection is saved before the transformation changes and restored after it, so the
        // cursor stays where it was.
        int selectionStart = inp.getSelectionStart();
        int selectionEnd = inp.getSelectionEnd();

        if (isChecked) {
            inp.setTransformationMethod(new ShowPasswordTransformation());
        } else {
            inp.setTransformationMethod(new PasswordTransformationMethod());
        }

        inp.setSelection(selectionStart, selectionEnd);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The result of hasCurrentPassword is unused, so blurring the current field shows nothing.
        // Only the two new-password fields report errors when focus leaves them.
        if (v == binding.currentPasswordEdit && !hasFocus) {
            hasCurrentPassword();
        }
        if (v == binding.newPasswordEdit && !hasFocus) {
            validateNewPassword();
        }
        if (v == binding.confirmNewPasswordEdit && !hasFocus) {
            validateConfirmPassword();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides any soft keyboard once the view exists.
        ViewUtils.hideKeyboard(view);
    }

    @Override
    public String getScreenName() {
        return "Change Password OTP Screen";
    }
}
