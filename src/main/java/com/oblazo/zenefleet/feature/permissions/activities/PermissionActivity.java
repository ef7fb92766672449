/*
 * Walks the user through granting runtime and special permissions one at a time. The view model
 * publishes the next missing permission, and onPermissionStatus stores it in currentPermission. It
 * then either enables the grant button or, once GRANTED arrives, finishes with RESULT_OK. A grant
 * click goes to the runtime dialog, the app details page, or the overlay or exact-alarm settings
 * page. Each way back (a runtime result, a settings result, or the quit dialog's No) ends in
 * updateSettingsState, which hands the mode flag to the view model's enforcement methods. The
 * intent's check_all_permissions flag picks which status stream is observed, whether a toolbar is
 * set up and which button is shown.
 */
package com.oblazo.zenefleet.feature.permissions.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;

import ci.AnalyticsEvents;
import dialog.ConfirmationDialog;
import app.AppSession;
import app.util.AppLog;
import app.permissions.BasePermissionChecker;
import app.databinding.PermissionBinding;
import app.ui.PermissionsViewModel;

public class PermissionActivity extends BaseActivity {
    private static final String TAG = AppLog.tagFor(PermissionActivity.class);

    /**
     * Set in onCreate by data binding; every listener and status callback reads it, so nothing may
     * use it before setContentView.
     */
    private PermissionBinding binding;
    private PermissionsViewModel viewModel;

    /**
     * Latest status from the view model's LiveData. It is null until the first value arrives, and
     * onResume, onRequestPermissionsResult and onBackPressed all branch on it.
     */
    private BasePermissionChecker.PermissionType currentPermission;
    /**
     * Built once in onCreate from the check_all_permissions extra, which is false when absent, and
     * never replaced.
     */
    private PermissionMode mode;

    @Override
    protected void clearLoadingFlag() {
        loadingFlag = false;
    }

    /**
     * Holder for the check-all flag, also handed to the layout through setPermissionHandler so the
     * bound views can read it.
     */
    public static class PermissionMode {
        public boolean checkAllPermissions;

        public PermissionMode(boolean checkAllPermissions) {
            this.checkAllPermissions = checkAllPermissions;
        }
    }

    /**
     * Reports RESULT_CANCELED to the caller; only the quit dialog's Yes action calls this.
     */
    private void cancelAndFinish() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Yes ends the screen as cancelled; No re-enables the grant button and refreshes enforcement
     * so the user can try again.
     */
    private void showQuitDialog() {
        var dialog =
                ConfirmationDialog.newInstance(
                        getString(R.string.quit),
                        getString(R.string.onboarding_permission_confirm_permission_cancel),
                        getString(R.string.yes), () -> cancelAndFinish(),
                        getString(R.string.no), () -> onQuitCancelled());
        dialog.show(getSupportFragmentManager(), null);
    }

    private void onQuitCancelled() {
        binding.fab.setEnabled(true);
        updateSettingsState();
    }

    /**
     * Acts on whatever currentPermission holds at click time; onCreate keeps the button disabled
     * until something enables it.
     */
    private void onGrantClicked(View view) {
        requestPermissions(currentPermission);
    }

    private void onOpenDriveClicked(View view) {
        openGeotabDrive();
    }

    /**
     * Result of the view model's handling of a runtime request. A refusal of an optional
     * permission offers to quit, while a refusal of a required one is treated like a grant and
     * just refreshes enforcement. Example: an optional type that is denied opens the quit dialog,
     * and choosing No still reaches updateSettingsState through onQuitCancelled.
     */
    private void onGrantResult(Boolean granted) {
        if (granted) {
            updateSettingsState();
        } else if (currentPermission.isOptional()) {
            showQuitDialog();
        } else {
            updateSettingsState();
        }
    }

    private void onBackButtonClicked(View v) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.logIfInitialized(TAG, "onCreate saved instance is null ? " + (savedInstanceState == null));

        // Inflates the layout and binding before any code below reaches binding fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);
        mode = new PermissionMode(getIntent().getBooleanExtra("check_all_permissions", false));
        viewModel = new ViewModelProvider(this).get(PermissionsViewModel.class);

        var session = AppSession.getInstance();
        session.trackActivity(this, "Permissions Screen");

        // Must run after mode and viewModel are assigned, since it reads both.
        updateSettingsState();

        // Check-all mode observes every permission and gets a toolbar with a back button; the
        // other mode observes only optional permissions.
        if (mode.checkAllPermissions) {
            setupToolbar();
            viewModel.getAllPermissionStatusData().observe(this, status -> onPermissionStatus(status));
        } else {
            viewModel.getOptionalPermissionStatusData().observe(this, status -> onPermissionStatus(status));
        }
        binding.setPermissionHandler(mode);

        // Stays disabled until a non-granted status, a settings result or the quit dialog's No
        // enables it, so the first click has a status to act on.
        binding.fab.setEnabled(false);
        binding.fab.setOnClickListener(v -> onGrantClicked(v));
        binding.continueButton.setOnClickListener(v -> onOpenDriveClicked(v));
        // Check-all mode shows only the continue button and hides the grant button; the other mode
        // does the reverse.
        updateViewVisibility();
    }

    /**
     * Opens whichever app handles the custom URI scheme, then finishes. prepareToLeave runs first,
     * whether or not the launch works.
     */
    private void openGeotabDrive() {
        prepareToLeave();
        var packageName = "geotabdrive://";
        var uri = Uri.parse(packageName);
        var intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
            finish();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), getApplicationContext().getText(R.string.hw_auto_logout_drive_app_missing), Toast.LENGTH_LONG).show();
        }
    }

    private void onPermissionStatus(BasePermissionChecker.PermissionType permissionStatus) {
        AppLog.logIfInitialized(TAG, "onPermissionStatus " + permissionStatus);

        if (currentPermission != permissionStatus) {
            currentPermission = permissionStatus;
        }
        // Any status other than GRANTED means a permission is still missing. A null status also
        // lands here: the button is enabled, but no analytics event or action handler is set.
        if (permissionStatus != BasePermissionChecker.PermissionType.GRANTED) {
            if (currentPermission != null) {
                var bundle = new Bundle();
                bundle.putString(AnalyticsEvents.PERMISSION_KEY, currentPermission.name());
                AppSession.getInstance().logEvent(AnalyticsEvents.PERMISSION_DENIED, bundle);
                binding.setActionHandler(PermissionsViewModel.ActionHandler.create(getApplicationContext(), currentPermission));
            }
            binding.fab.setEnabled(true);
        } else {
            // GRANTED means nothing is left to ask, so the caller gets RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        var session = AppSession.getInstance();
        // Logs which permission the user was on when coming back, for example from a settings
        // page; before the first status only the screen is logged.
        if (currentPermission != null) {
            var bundle = new Bundle();
            bundle.putString(AnalyticsEvents.RESUME_PERMISSION_KEY, currentPermission.name());
            session.logEvent(AnalyticsEvents.PERMISSIONS_SCREEN_RESUMED, bundle);
        } else {
            session.logScreen(AnalyticsEvents.PERMISSIONS_SCREEN_RESUMED);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request codes of the settings screens opened from here
        if (requestCode == 32
                    || requestCode == 12
                    || requestCode == 13
                    || requestCode == 52) {
            // The result code is only logged; the button is re-enabled and enforcement refreshed
            // either way. Code 12 comes from the overlay page, 13 from the exact-alarm page and 52
            // from the app details page.
            AppLog.logIfInitialized(TAG, "onActivityResult back from settings page need to check, not sure result = OK ? " + (resultCode == RESULT_OK));
            binding.fab.setEnabled(true);
            updateSettingsState();
        }
    }

    @Override
    public void onBackPressed() {
        // In check-all mode only the one permission type compared below asks before leaving, and
        // every other step goes back normally. Outside that mode, back always opens the quit
        // dialog.
        if (mode.checkAllPermissions) {
            if (currentPermission == BasePermissionChecker.PermissionType.HARDWARE_GEOTAB_LOGIN ) {
                showQuitDialog();
            } else {
                super.onBackPressed();
            }
        } else {
            showQuitDialog();
        }
    }

    /**
     * Its single action opens the app details page, which returns with request code 52.
     */
    private void showGoToSettingsDialog() {
        var dialog = ConfirmationDialog.newSingleActionInstance(
                getString(R.string.onboarding_permission_go_to_settings),
                getString(R.string.onboarding_permission_manual_message),
                () -> showPermissionsSettings());
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Overlay and exact-alarm access are granted on their own settings pages, so those types skip
     * the runtime dialog. For every other type, each member permission is checked. If one has no
     * rationale to show and the view model reports it granted, the user is sent to app settings.
     * Otherwise the whole set is requested with code 42.
     */
    private void requestPermissions(BasePermissionChecker.PermissionType permissionType) {
        AppLog.logIfInitialized(TAG, "requestPermissions " + permissionType);
        if (permissionType == BasePermissionChecker.PermissionType.SYSTEM_WINDOW_PERMISSION) {
            showSystemAlertWindowsSettings();
        } else if (permissionType == BasePermissionChecker.PermissionType.ALARM_PERMISSIONS) {
            showAlarmRemindersSettings();
        } else {
            boolean fromSettings = false;
            for (var permission : permissionType.getPermissions()) {
                if (shouldShowRequestPermissionRationale(permission)) {
                    AppLog.logIfInitialized(TAG, "requestPermissions show rationale for " + permission);
                } else if (viewModel.isPermissionGranted(permission)) {
                    AppLog.logIfInitialized(TAG, "requestPermissions from settings for " + permission);
                    fromSettings = true;
                }
            }
            // One such permission is enough to route the whole type to settings.
            if (fromSettings) {
                showGoToSettingsDialog();
            } else {
                ActivityCompat.requestPermissions(this, permissionType.getPermissions(), 42);
            }
        }
    }

    /**
     * The toolbar sits inside the divider view; if it is absent, no action bar or back button is
     * set up.
     */
    private void setupToolbar() {
        var layout = binding.dividerView;
        var toolbar = (Toolbar) layout.findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // Expects back_button to exist whenever the toolbar does.
            var backButton = (ImageButton) toolbar.findViewById(R.id.back_button);
            backButton.setImageResource(R.drawable.ic_arrow_back_24dp);
            backButton.setOnClickListener(v -> onBackButtonClicked(v));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        AppLog.logIfInitialized(TAG, "onRequestPermissionsResult: " + currentPermission);
        // With no status yet there is nothing to evaluate, and a finishing or destroyed activity
        // must not register a new observer.
        if (currentPermission == null) {
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // The request code is not checked, so every runtime result goes to the view model with the
        // current type. Each call adds a fresh observer tied to this activity's lifecycle.
        viewModel.handlePermissionResult(currentPermission, permissions, grantResults)
                .observe(this, granted -> onGrantResult(granted));
    }

    private void showAlarmRemindersSettings() {
        // The exact-alarm settings action exists from API 33; on older releases the click does
        // nothing and no result comes back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppLog.logIfInitialized(TAG, "showAlarmRemindersSettings");
            startActivityForResult(
                    new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                            Uri.parse("package:" + getPackageName())), 13);
        }
    }

    private void showPermissionsSettings() {
        AppLog.logIfInitialized(TAG, "showPermissionsSettings");

        // Opens this app's details page, where the user changes permissions by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 52);
    }

    private void showSystemAlertWindowsSettings() {
        AppLog.logIfInitialized(TAG, "showSystemAlertWindowsSettings");
        startActivityForResult(
                new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())),
                12);
    }

    private void updateViewVisibility() {
        if (mode.checkAllPermissions) {
            binding.continueButton.setVisibility(View.VISIBLE);
            binding.fab.setVisibility(View.GONE);
        } else {
            binding.continueButton.setVisibility(View.GONE);
            binding.fab.setVisibility(View.VISIBLE);
        }
    }

    private void updateSettingsState() {
        // Check-all mode disables enforcement and the other mode enables it. Both pass the mode
        // flag itself, so the argument is true in the first branch and false in the second.
        if (mode.checkAllPermissions) {
            viewModel.disableEnforcement(mode.checkAllPermissions);
        } else {
            viewModel.enableEnforcement(mode.checkAllPermissions);
        }
    }
}
