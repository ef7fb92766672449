/*
 * Onboarding screen with two rows, battery and background data, each shown as restricted or done.
 * Tapping a restricted row opens the system screen for lifting that restriction; if that fails it
 * opens app settings, and if that also fails it shows an error snackbar. Two restriction flags
 * come from BackgroundRestrictions. Two visited flags turn true when a row is tapped or its
 * restriction is already lifted. The action is enabled once both rows are visited, and onResume
 * reads the restrictions again and repaints the rows each time the screen returns.
 */
package onboarding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ci.AnalyticsEvents;

import app.AppSession;

import com.google.android.material.snackbar.Snackbar;
import com.oblazo.zenefleet.R;

import app.databinding.StatsGridBinding;

import app.power.BackgroundRestrictions;

import app.util.AppLog;
import app.util.DeviceHelper;

import app.viewmodel.ConfirmationViewModel;

import snackbar.SnackbarHelper;

public class DeviceOptimisationFragment extends OnBoardingBaseFragment {

    private static final String TAG = AppLog.tagFor(DeviceOptimisationFragment.class);

    private StatsGridBinding binding;
    /**
     * True while the app is still under battery optimisation; refreshed on every resume.
     */
    private boolean batteryRestricted;
    private boolean dataRestricted;
    /**
     * The visited flags gate the action. They start true for a row with no restriction, and once a
     * tap sets one it stays true until onCreateView runs again.
     */
    private boolean batteryPageVisited;
    private boolean dataPageVisited;

    public static DeviceOptimisationFragment newInstance() {
        return new DeviceOptimisationFragment();
    }

    private void onDataRestrictionClicked(View view) {
        // Only a restricted row launches a request; tapping a row that is already done just marks
        // it visited.
        if (dataRestricted) {
            try {
                AppLog.logDebug(TAG, "Requesting ignore data use restrictions.");
                Intent intent = DeviceHelper.getIgnoreBackgroundDataIntent(view.getContext());
                startActivityForResult(intent, 1210);
                AppSession.getInstance().logScreen(AnalyticsEvents.IGNORE_DATA_REQUESTED);
            } catch (ActivityNotFoundException e) {
                AppLog.logInfo(TAG, "Ignore data use restriction request blocked. Doing this the hard way.");
                openAppSettings(view);
            }
        }

        dataPageVisited = true;
        // Whichever row is visited second enables and wires the action. Tapping battery first
        // leaves the action off, and a later tap on data turns it on.
        if (batteryPageVisited) {
            toggleActionListener(true);
            setActionEnabled(true);
        }
    }

    private void onBatteryRestrictionClicked(View view) {
        if (batteryRestricted) {
            try {
                AppLog.logDebug(TAG, "Requesting ignore battery use restrictions.");
                Intent intent = DeviceHelper.getIgnoreBatteryOptimizationsIntent(view.getContext());
                startActivityForResult(intent, 1209);
                AppSession.getInstance().logScreen(AnalyticsEvents.IGNORE_BATTERY_REQUESTED);
            } catch (ActivityNotFoundException e) {
                AppLog.logInfo(TAG, "Ignore battery use restrictions request blocked. Doing this the hard way.");
                openAppSettings(view);
            }
        }

        batteryPageVisited = true;
        if (dataPageVisited) {
            toggleActionListener(true);
            setActionEnabled(true);
        }
    }

    /**
     * Called from onResume, so the rows follow the latest restriction flags. The battery row uses
     * the fourth and fifth icons and firstValue; the data row uses the second and third icons and
     * thirdLabel.
     */
    private void updateStatusViews() {
        int error = getContext().getResources().getColor(R.color.brightmile_negative);
        int done = getContext().getResources().getColor(R.color.green_02);
        
        // Battery optimisation status
        if (batteryRestricted) {
            binding.fourthIcon.setImageResource(R.drawable.device_optimisation_item_error);
            binding.fifthIcon.setImageResource(R.drawable.ic_battery_unoptimized);
            binding.fifthIcon.setColorFilter(error);
            binding.firstValue.setTextColor(error);
            binding.firstValue.setText(R.string.device_optimisation_tap_to_fix);
        } else {
            binding.fourthIcon.setImageResource(R.drawable.device_optimisation_item_done);
            // In the done state the icon is drawn as the background with the image cleared, while
            // the error branch sets the image instead.
            binding.fifthIcon.setImageDrawable(null);
            binding.fifthIcon.setBackgroundResource(R.drawable.ic_battery_optimized);
            binding.fifthIcon.setColorFilter(done);
            binding.firstValue.setTextColor(done);
            binding.firstValue.setText(R.string.device_optimisation_done);
        }

        // Data optimisation status
        if (dataRestricted) {
            binding.secondIcon.setImageResource(R.drawable.device_optimisation_item_error);
            binding.thirdIcon.setImageResource(R.drawable.ic_battery_unoptimized);
            binding.thirdIcon.setColorFilter(error);
            binding.thirdLabel.setTextColor(error);
            binding.thirdLabel.setText(R.string.device_optimisation_tap_to_fix);
        } else {
            binding.secondIcon.setImageResource(R.drawable.device_optimisation_item_done);
            binding.thirdIcon.setImageDrawable(null);
            binding.thirdIcon.setBackgroundResource(R.drawable.ic_battery_optimized);
            binding.thirdIcon.setColorFilter(done);
            binding.thirdLabel.setTextColor(done);
            binding.thirdLabel.setText(R.string.device_optimisation_done);
        }
    }

    /**
     * If the app settings screen cannot be started either, a snackbar is the only feedback.
     */
    private void openAppSettings(View view) {
        try {
            Intent intent = DeviceHelper.getAppSettingsIntent(view.getContext());
            startActivityForResult(intent, 0);
            AppSession.getInstance().logScreen(AnalyticsEvents.APP_SETTINGS_OPENED);
        } catch (ActivityNotFoundException e) {
            AppLog.logError(TAG, "Unable to redirect to app settings.", e);
            activity.showSnackbar("This device does not support full optimisations." ,
                    Snackbar.LENGTH_SHORT, SnackbarHelper.SnackbarType.ERROR);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_optimisation, container, false);
        // Scoped to the host activity, so it is the same ConfirmationViewModel instance the other
        // onboarding screens get from that activity.
        ConfirmationViewModel signupViewModel = new ViewModelProvider(activity).get(ConfirmationViewModel.class);

        binding.fourthIcon.setOnClickListener(this::onBatteryRestrictionClicked);
        binding.secondIcon.setOnClickListener(this::onDataRestrictionClicked);

        setBackVisible(false);
        setSecondaryVisible(true);
        // The progress step is the ordinal of the current settings value plus one, so the first
        // constant shows as step 1.
        setTitleResource(signupViewModel.getSettings().ordinal() + 1);

        toggleActionListener(true);

        // Starts disabled even when nothing is restricted; onResume, which runs after this,
        // enables it from the visited flags.
        setActionEnabled(false);

        batteryRestricted = !BackgroundRestrictions.isIgnoringBatteryOptimizations(getContext());
        boolean dataAllowed = BackgroundRestrictions.isDataUsageAllowed(getContext());
        dataRestricted = !dataAllowed;
        // A row whose restriction is already lifted needs no tap, so it counts as visited from the
        // start.
        batteryPageVisited = !batteryRestricted;
        dataPageVisited = dataAllowed;

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        batteryRestricted = !BackgroundRestrictions.isIgnoringBatteryOptimizations(getContext());
        dataRestricted = !BackgroundRestrictions.isDataUsageAllowed(getContext());
        // Restrictions are read again here because the user may have changed them in the system
        // screen a tap opened.
        setActionEnabled(batteryPageVisited && dataPageVisited);
        updateStatusViews();
        AppSession.getInstance().logScreen(AnalyticsEvents.DEVICE_OPTIMISATION_SCREEN);
    }

    @Override
    public String getScreenName() {
        return "Device Optimisation Screen";
    }

    @Override
    protected void onActionClicked(View view) {
        // Installed as the action's listener by toggleActionListener(true), which this screen
        // calls on creation and again after both rows are visited.
        activity.onAutoOptimisationDone();
    }
}
