/*
 * Shared base for the app's activities: it calls TamperDetector.verify at creation, start and
 * resume, and finishes with an error toast when the launching intent or an outgoing one cannot be
 * used. In onCreate it obtains a PermissionsViewModel, observes its overall permission status,
 * caches whether it is granted and passes each change to the onPermissionGrantChanged hook. One
 * private SharedPreferences file holds a must-login flag and a last-interaction time, and on each
 * resume the flag is passed to the view model's disableEnforcement. It also offers snackbar
 * helpers that remember the last one shown, a guarded fragment switcher and status bar styling.
 */
package com.oblazo.zenefleet.view.legacy.ui.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.permissions.BasePermissionChecker.PermissionType;
import app.ui.PermissionsViewModel;
import app.util.AppLog;
import app.util.IntentExtrasHelper;
import app.util.PlatformCheck;
import app.util.TamperDetector;

import app.screens.BaseFragment;
import snackbar.SnackbarHelper;
import snackbar.SnackbarHelper.SnackbarType;

import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity;

import java.util.Date;

public abstract class BaseActivity extends AppCompatActivity {
    private static final String TAG = AppLog.tagFor(BaseActivity.class);

    private PermissionsViewModel permissionsViewModel;
    /**
     * Last value seen from the permission status observer; false until the first update arrives.
     */
    private boolean permissionGranted;

    /**
     * Points at the most recently shown snackbar so dismissSnackbar closes that one; nothing here
     * clears it when the snackbar goes away on its own.
     */
    protected Snackbar currentSnackbar = null;
    /**
     * onCreate sets this just before observePermissions reads it, so the base onCreate subscribes
     * whenever it gets past the intent check.
     */
    protected boolean shouldObservePermissions;
    /** Flags a subclass keeps for its splash and loading state; reset through the hooks below. */
    protected boolean splashFlag;
    protected boolean loadingFlag;

    private void showErrorAndFinish() {
        Toast.makeText(getApplicationContext(), "ERROR - CODE 7713", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void observePermissions() {
        AppLog.logIfInitialized(TAG, "observerPermissions: " + shouldObservePermissions + " activity " + getClass().getSimpleName());

        if (shouldObservePermissions) {
            permissionsViewModel.getAllPermissionStatusData().observe(this, this::onPermissionChanged);
        }
    }

    private void onPermissionChanged(PermissionType statusType) {
        AppLog.logIfInitialized(TAG, "onPermissionChanges: " + statusType + " activity " + getClass().getSimpleName());
        // Any status other than GRANTED, including null, counts as not granted; calling equals on
        // the constant keeps a null status from throwing.
        permissionGranted = PermissionType.GRANTED.equals(statusType);
        onPermissionGrantChanged(permissionGranted);
    }

    public boolean mustLogin() {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean("hardware_geotab_must_login", false);
    }

    public void dismissSnackbar() {
        if (currentSnackbar != null) {
            currentSnackbar.dismiss();
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Returns 0 when nothing was saved or after clearLastInteraction; otherwise the epoch
     * milliseconds stored by saveLastInteraction.
     */
    public Long getLastInteraction() {
        return getPrefs().getLong("hardware_geotab_last_interaction", 0L);
    }

    public SharedPreferences getPrefs() {
        // The application context and a fixed file name make every activity read and write the
        // same preferences.
        return getApplicationContext().getSharedPreferences("geoTabDriveSession.prefs", MODE_PRIVATE);
    }

    protected View getRootView() {
        return getWindow().getDecorView();
    }

    protected boolean hasPermission() {
        return permissionGranted;
    }

    /**
     * Empty hook for subclasses, called on each permission status update with the cached result.
     */
    protected void onPermissionGrantChanged(boolean granted) {

    }

    protected void openPermissionActivity() {
        Intent intent = new Intent(this, PermissionActivity.class);
        intent.putExtra("check_all_permissions", true);
        // Request code 2 identifies the permission screen's result when it comes back to this
        // activity.
        startActivityForResult(intent, 2);
    }

    public void clearMustLogin() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("hardware_geotab_must_login", false);
        editor.apply();
    }

    public void clearLastInteraction() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("hardware_geotab_last_interaction", 0L);
        editor.apply();
    }

    protected void resetSplashFlag() {
        splashFlag = false;
    }

    protected void clearLoadingFlag() {
        loadingFlag = false;
    }

    /**
     * Called once the subclass has finished setting up its views in onCreate.
     */
    protected void onSetupComplete() {
    }

    /**
     * Called before handing the user over to another app (Geotab Drive) to log in again: the
     * pending must-login request is met there, so it is cleared here.
     */
    protected void prepareToLeave() {
        clearMustLogin();
    }

    protected void enableObservePermissions() {
        shouldObservePermissions = true;
    }

    public void setMustLogin() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("hardware_geotab_must_login", true);
        editor.apply();
    }

    protected void setupStatusBar() {
        // For status bar backgroung color
        setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        // Where light status bars are unsupported the flags are 0, which also clears any system UI
        // visibility flags set earlier on the decor view.
        int flags = PlatformCheck.Companion.isLightStatusBarSupported() ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0;
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Verification runs before super.onCreate, so it comes ahead of any fragment or state
        // restoration.
        TamperDetector.Companion.verify(this);
        super.onCreate(savedInstanceState);

        try {
            // getIntent is called only to see whether it throws; on a RuntimeException the
            // activity finishes before the view model is created.
            getIntent();
        } catch (RuntimeException e) {
            this.showErrorAndFinish();
            return;
        }

        // Scoped to this activity, so the same instance survives configuration changes.
        this.permissionsViewModel = new ViewModelProvider(this).get(PermissionsViewModel.class);
        this.enableObservePermissions();
        this.observePermissions();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        TamperDetector.Companion.verify(this);

        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 (API 31) on, overlay windows of other apps are hidden while this
            // window is shown.
            this.getWindow().setHideOverlayWindows(true);
        }

        // Re-read on every resume because the must-login flag can change while the activity is in
        // the background.
        this.permissionsViewModel.disableEnforcement(this.mustLogin());
    }

    @Override
    protected void onStart() {
        TamperDetector.Companion.verify(this);
        super.onStart();
    }

    protected void setStatusBarColor(int color) {
        Window window = getWindow();

        // let the window draw the status bar background
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        window.setStatusBarColor(color);
    }

    public void showChildFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment instanceof BaseFragment) {
            AppLog.logIfInitialized(TAG, "Showing child fragment " + ((BaseFragment) fragment).getFragmentName());
        }

        fragment.getTag();

        // Committing after onSaveInstanceState throws IllegalStateException, so in that state the
        // switch is dropped, not deferred.
        if (!getSupportFragmentManager().isStateSaved()) {
            // The back stack entry is named by the fragment's tag, which is null for a fragment
            // that has not been added before.
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.fade_in, R.animator.fade_out)
                    .replace(R.id.container, fragment)
                    .addToBackStack(fragment.getTag())
                    .commit();
        }
    }

    public Snackbar showSnackbar(String message, int duration) {
        return showSnackbar(message, duration, SnackbarType.INFO);
    }

    public Snackbar showSnackbar(String message, int length, SnackbarType type) {
        Snackbar snackbar = SnackbarHelper.create(getRootView(), message, length, type);
        snackbar.show();
        currentSnackbar = snackbar;
        return snackbar;
    }

    @Override
    public void startActivity(Intent intent) {
        // Intents whose extras hold classes that cannot be resolved are not started; the activity
        // finishes with the error toast instead, as it also does when the platform throws while
        // starting.
        if (!IntentExtrasHelper.Companion.extrasClassesResolvable(intent)) {
            showErrorAndFinish();
            return;
        }
        try {
            super.startActivity(intent);
        } catch (RuntimeException e) {
            showErrorAndFinish();
        }
    }

    public Snackbar showSnackbarWithAction(String message, int length, SnackbarType type, View.OnClickListener clickListener) {
        // Without a listener the action text is null as well, so the snackbar is built with no
        // usable action.
        String actionText = clickListener != null ? getString(android.R.string.ok) : null;
        Snackbar snackbar = SnackbarHelper.addAction(SnackbarHelper.create(getRootView(), message, length, type), actionText, clickListener);
        snackbar.show();
        currentSnackbar = snackbar;
        return snackbar;
    }

    public Snackbar showSnackbarWithCallback(String message, int length, SnackbarType type, Snackbar.Callback callback) {
        Snackbar snackbar = SnackbarHelper.create(getRootView(), message, length, type);
        SnackbarHelper.addCallback(snackbar, callback);
        snackbar.show();
        currentSnackbar = snackbar;
        return snackbar;
    }

    public void saveLastInteraction() {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("hardware_geotab_last_interaction", new Date().getTime());
        editor.apply();
    }
}
