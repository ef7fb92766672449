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

import app.databinding.ReadingEntryFormBinding;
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
 * Password change form. input2 is the current password, input3 the new password and input1 its
 * confirmation. Each field has a visibility checkbox, and label2, label3 and label1 hold that
 * field's error text.
 */
public class ChangePasswordFragment extends AuthenticationBaseFragment implements View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = AppLog.tagFor(ChangePasswordFragment.class);

    private ReadingEntryFormBinding binding;
    /**
     * when non-null this is the current password of the signed in user, so we don't need them to enter it again
     */
    private String currentPassword = null;

    // set when the change succeeded; used to sign in once the success message is confirmed
    private String userEmail = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);

        setBackVisible(true);
        setSecondaryVisible(true);
        hideTitle();
        setProgressVisible(false);
        // Submit starts disabled. updateSubmitState enables it only when every required field
        // passes validation.
        toggleActionListener(false);

        binding.input3.addTextChangedListener(new AfterTextChangedWatcher(this::onNewPasswordChanged));
        binding.input3.setOnFocusChangeListener(this);
        binding.checkBox3.setOnCheckedChangeListener(this);

        binding.input1.addTextChangedListener(new AfterTextChangedWatcher(this::onConfirmPasswordChanged));
        binding.input1.setOnFocusChangeListener(this);
        binding.checkBox1.setOnCheckedChangeListener(this);

        // With a known current password, the current-password row is hidden and gets no listeners.
        // The currentPassword null check then short-circuits every hasCurrentPassword call.
        if (currentPassword != null) {
            binding.input2.setVisibility(View.GONE);
            binding.label2.setVisibility(View.GONE);
            binding.checkBox2.setVisibility(View.GONE);
            binding.hint2.setVisibility(View.GONE);
        } else {
            binding.input2.addTextChangedListener(new AfterTextChangedWatcher(this::onCurrentPasswordChanged));
            binding.input2.setOnFocusChangeListener(this);
            binding.checkBox2.setOnCheckedChangeListener(this);
        }

        return binding.getRoot();
    }

    public static ChangePasswordFragment newInstance(String onlyUseWhenAlreadySignedIn) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        fragment.setCurrentPassword(onlyUseWhenAlreadySignedIn);
        return fragment;
    }

    /**
     * This only changes the layout if called before onCreateView, because that method reads
     * currentPassword to decide whether to show input2.
     */
    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    @Override
    protected void onActionClicked(View view) {
        // Hides the form behind the banner while the user loads and the update runs.
        // showChangeError reverses both.
        activity.setBannerVisible(true);
        binding.rootLayout.setVisibility(View.GONE);
        // onUserLoaded removes this observer on its first call, so one click handles a single user
        // emission.
        activity.getAuthViewModel().fetchUserProperties().observe(getViewLifecycleOwner(), this::onUserLoaded);
    }

    public void showChangeError() {
        activity.setBannerVisible(false);
        binding.rootLayout.setVisibility(View.VISIBLE);
        if (currentPassword != null) {
            // show the current password field again
            currentPassword = null;
            binding.input2.addTextChangedListener(new AfterTextChangedWatcher(this::onCurrentPasswordChanged));
            binding.input2.setOnFocusChangeListener(this);
            binding.checkBox2.setOnCheckedChangeListener(this);
            binding.input2.setVisibility(View.VISIBLE);
            // label2 stays hidden because it only carries error text.
            binding.label2.setVisibility(View.GONE);
            binding.checkBox2.setVisibility(View.VISIBLE);
            binding.hint2.setVisibility(View.VISIBLE);
        }

        activity.showSnackbar(getString(R.string.profile_change_password_error_server), 4000, SnackbarHelper.SnackbarType.ERROR);
    }

    private void onUserLoaded(Resource userResult) {
        activity.getAuthViewModel().fetchUserProperties().removeObservers(getViewLifecycleOwner());

        // status 1 means success
        if (userResult.getStatus() == 1) {
            AccountViewModel viewModel = activity.getAuthViewModel();
            String email = ((UserProperties) userResult.getData()).getEmail();
            // The new password is taken from the confirmation field input1. Submit is enabled only
            // while input1 equals input3.
            String password = currentPassword == null ? String.valueOf(binding.input2.getText()) : currentPassword;
            String newPassword = String.valueOf(binding.input1.getText());
            viewModel.updateProfile(email, password, newPassword).observe(getViewLifecycleOwner(),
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
            // The email is kept so that the success dialog's action can sign in with it.
            userEmail = ((UserProperties) userResult.getData()).getEmail();
            ConfirmationDialog.newInstanceWithAction(null, getString(R.string.profile_change_password_success), this::onPasswordChangeConfirmed).show(getParentFragmentManager(), null);
        } else {
            userEmail = null;
            showChangeError();
        }
    }

    private void onPasswordChangeConfirmed() {
        // The observer is removed only while a view lifecycle owner is available.
        if (getViewLifecycleOwner() != null) {
            activity.getAuthViewModel().fetchUserProperties().removeObservers(getViewLifecycleOwner());
        }
        // Signs in with input3, which equalled input1 when the change was submitted.
        activity.signIn(userEmail, binding.input3.getText().toString());
    }

    @Override
    public boolean isSkippable() {
        // The state is reset before the base handles back here, but after it in onBackClicked.
        activity.getAuthViewModel().signOut();
        return super.isSkippable();
    }

    @Override
    public void onBackClicked() {
        super.onBackClicked();
        activity.getAuthViewModel().signOut();
        activity.getSupportFragmentManager().popBackStack();
    }

    private void onCurrentPasswordChanged(Editable s) {
        AppLog.logIfInitialized(TAG, "afterCurrentPasswordChange");
        // The three text watchers share one condition. Submit state is recomputed only when a
        // current password is available and both new-password fields are non-empty. Otherwise only
        // that field's error label is hidden.
        if ((currentPassword != null || hasCurrentPassword()) && binding.input3.getText().length() > 0 && binding.input1.getText().length() > 0) {
            updateSubmitState();
        } else {
            if (binding.label2.getVisibility() == View.VISIBLE) {
                binding.label2.setVisibility(View.GONE);
            }
        }
    }

    private void onNewPasswordChanged(Editable s) {
        AppLog.logIfInitialized(TAG, "afterNewPasswordChanged");
        if ((currentPassword != null || hasCurrentPassword()) && binding.input3.getText().length() > 0 && binding.input1.getText().length() > 0) {
            updateSubmitState();
        } else {
            if (binding.label3.getVisibility() == View.VISIBLE) {
                binding.label3.setVisibility(View.GONE);
            }
        }
    }

    private void onConfirmPasswordChanged(Editable s) {
        AppLog.logIfInitialized(TAG, "afterConfirmNewPasswordChanged");
        if ((currentPassword != null || hasCurrentPassword()) && binding.input3.getText().length() > 0 && binding.input1.getText().length() > 0) {
            updateSubmitState();
        } else {
            if (binding.label1.getVisibility() == View.VISIBLE) {
                binding.label1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty confirmation counts as valid so that no mismatch error shows before typing. The
     * watchers separately require it to be non-empty.
     */
    private boolean validateConfirmPassword() {
        if (binding.input1.getText().length() == 0) {
            return true;
        } else {
            if (TextUtils.equals(binding.input3.getText(), binding.input1.getText())) {
                binding.label1.setText(null);
                binding.label1.setVisibility(View.GONE);
                return true;
            } else {
                binding.label1.setText(getString(R.string.signup_error_password_do_not_match));
                binding.label1.setVisibility(View.VISIBLE);
                return false;
            }
        }
    }

    private boolean hasCurrentPassword() {
        return binding.input2.getText().length() > 0;
    }

    private void updateSubmitState() {
        // The same flag drives both the progress control and the action listener.
        final boolean enabled = (currentPassword != null || hasCurrentPassword()) && validateNewPassword() && validateConfirmPassword();
        setProgressVisible(enabled);
        toggleActionListener(enabled);
    }

    /**
     * Clears the old error first. An empty field counts as valid, matching the confirmation check.
     */
    private boolean validateNewPassword() {
        binding.label3.setError(null);

        if (binding.input3.getText().length() == 0) {
            return true;
        }

        // the new password must differ from the known current password
        if (currentPassword != null && TextUtils.equals(binding.input3.getText(), currentPassword)) {
            binding.label3.setText(R.string.profile_change_password_error_password_same);
            binding.label3.setVisibility(View.VISIBLE);
            return false;
        }

        // The policy check reports its own error through label3.
        return PasswordPolicy.checker.validate(binding.input3, binding.label3);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText inp = null;

        // Maps each visibility checkbox to its field. Unknown ids leave inp null and are ignored.
        switch (buttonView.getId()) {
            case R.id.current_password_visibility:
                inp = binding.input2;
                break;
            case R.id.new_password_visibility:
                inp = binding.input3;
                break;
            case R.id.confirm_new_password_visibility:
                inp = binding.input1;
                break;
            default:
                break;
        }

        if (inp == null) {
            return;
        }

        // Swapping the transformation method resets the cursor, so the selection is saved and
        // restored afterwards.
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
        if (v == binding.input2 && !hasFocus) {
            hasCurrentPassword();
        }
        if (v == binding.input3 && !hasFocus) {
            validateNewPassword();
        }
        if (v == binding.input1 && !hasFocus) {
            validateConfirmPassword();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.hideKeyboard(view);
    }

    @Override
    public String getScreenName() {
        return "Change Password OTP Screen";
    }
}
