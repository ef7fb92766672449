/*
 * Builds a developer settings screen whose switches and buttons run test actions: database export,
 * clear and import, journey syncs, feed and score resyncs, walkthrough and battery-optimisation
 * resets, two-factor enrolment and manual drive start. onCreate gets the preferences object, the
 * injected controllers and the activity-scoped DrivingViewModel. inflateContentStub then inflates
 * the layout, which creates the binding in onSettingsInflated, and wires the controls. Switch
 * changes arrive in onCheckedChanged and button taps in onClick, which either act at once or open
 * a confirmation dialog whose handler does the work. Code that sets a switch itself detaches the
 * listener first so the change does not start those actions.
 */
package app.devsettings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.DetectionAvoidance;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.controller.UserAccountController;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.feature.sync.SyncService;
import com.oblazo.zenefleet.model.UserProperties;
import com.oblazo.zenefleet.model.UserSettings;
import com.oblazo.zenefleet.view.devsettings.DevJourneyEventsActivity;

import app.AppSession;
import app.bluetooth.AlertSettings;
import app.databinding.DevSettingsBinding;
import app.leaderboard.LeaderboardIntroPrefs;
import app.notifications2.NotificationsManager;
import app.screens.ToolbarFragment;
import app.util.AppLog;
import app.util.Resource;
import app.viewmodel2.DrivingViewModel;
import app.walkthrough.WalkthroughManager;

import battery.BatteryOptimiser;

import dashboard2.DashboardViewModel;

import twofactor.TwoFAHostFragment;

import snackbar.SnackbarHelper;

import java.util.Date;

/**
 * The dev settings screen that contains various dev utility functionalism
 */

public class DevSettingsFragment extends ToolbarFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private static final String TAG = AppLog.tagFor(DevSettingsFragment.class);

    /**
     * Package-private so DevSettingsFragmentInjector, in the same package, can assign it directly;
     * the same holds for the other injected fields below.
     */
    DetectionAvoidance avoidanceApi;

    NotificationsManager notificationsHelper;

    UserAccountController userAccountController;

    DrivingSessionController drivingSessionController;

    AlertSettings alertSettings;

    /**
     * Persisted developer flags that give the initial switch states and are written back when
     * those switches change.
     */
    private DevSettings devSettings;

    private UserProperties userProperties;
    private UserSettings userSettings;

    /**
     * Last drive status delivered by drivingViewModel; null until the first emission, and
     * onCheckedChanged compares the manual-start switch against it.
     */
    protected DrivingViewModel.DriveStatus drivingState;

    protected DrivingViewModel drivingViewModel;

    /**
     * Created in onSettingsInflated while the stub inflates, so code that touches the content
     * views depends on inflateContentStub having run.
     */
    private DevSettingsBinding binding;

    @Override
    protected void inflateContentStub(ViewStub contentView) {
        contentView.setLayoutResource(R.layout.fragment_dev_settings);
        // Registered before inflate() because inflate() calls it synchronously, which is what
        // makes binding non-null for the lines that follow.
        contentView.setOnInflateListener(this::onSettingsInflated);
        contentView.inflate();

        activity.setTitle(getString(R.string.dev_settings));

        // fields that can't be changed at the moment
        binding.enableMixpanelUiSwitch.setEnabled(false);

        // bindListeners reads devSettings and drivingViewModel as well as binding, so all
        // three have to be set by this point.
        bindListeners();
    }

    private void bindListeners() {
        // Only the drive status callback attaches the enableManualStart listener. That means
        // drivingState is always set before an enableManualStart change can reach onCheckedChanged.
        drivingViewModel.getDriveStatus().observe(this, this::onDrivingAnalysisStateChanged);

        binding.copyDb.setOnClickListener(this);
        // The database and journey-sync buttons start disabled. Only onDrivingStatusChanged
        // enables them, and it is hooked up only after user properties load successfully, so after
        // a failed load they stay off.
        binding.copyDb.setEnabled(false);

        binding.clearDb.setOnClickListener(this);
        binding.clearDb.setEnabled(false);

        binding.importDb.setOnClickListener(this);
        binding.importDb.setEnabled(false);
        binding.syncJourneys.setOnClickListener(this);
        binding.syncJourneys.setEnabled(false);
        binding.syncJourneyEvents.setOnClickListener(this);
        binding.syncJourneyEvents.setEnabled(false);
        binding.resetNotificationsEvents.setOnClickListener(this);
        binding.scheduleOptimisationWalkthrough.setOnClickListener(this);
        binding.scheduleOptimisationWalkthrough.setEnabled(true);

        binding.forceFeedSync.setOnClickListener(this);
        binding.forceFeedSync.setEnabled(true);

        binding.forceScoresFeedResync.setOnClickListener(this);
        binding.forceScoresFeedResync.setEnabled(true);
        binding.forceScoreCardResync.setOnClickListener(this);
        binding.forceScoreCardResync.setEnabled(true);

        binding.forceWhatsnew.setOnClickListener(this);
        binding.forceWhatsnew.setEnabled(true);
        binding.setManualOptimisation.setOnClickListener(this);
        binding.setManualOptimisation.setEnabled(true);

        // Each switch is given its initial state before its listener is attached, so setting it up
        // does not write to devSettings, refresh analytics or start two-factor actions.
        binding.enableMixpanelUiSwitch.setChecked(true);
        binding.enableMixpanelUiSwitch.setOnCheckedChangeListener(this);
        binding.enrollMfaSwitch.setChecked(devSettings.isMfaEnrolled());
        binding.enrollMfaSwitch.setOnCheckedChangeListener(this);

        binding.useWorkersForFeedback.setChecked(devSettings.isUseWorkersForFeedback());
        binding.useWorkersForFeedback.setOnCheckedChangeListener(this);

        binding.resetOnboarding.setOnClickListener(this);
        binding.clearLeaderboardPrefs.setOnClickListener(this);

        binding.forceAvoidanceResync.setOnClickListener(this);
    }


    private void onSettingsInflated(ViewStub stub, View inflatedView) {
        binding = androidx.databinding.DataBindingUtil.bind(inflatedView);
        // bind attaches the generated binding to the view the stub has already inflated. User
        // properties are observed with the fragment as owner, so updates keep arriving for the
        // fragment's lifetime, not just its view's.
        userAccountController.observeUserProperties().observe(this, this::onUserPropertiesChanged);
    }

    // Result of turning two-factor off; on failure the switch is set back on
    private void onTwoFactorDisabled(Resource status) {
        if (Resource.isOk(status)) {
            // devSettings learns that two-factor is off only after the server call reports
            // success.
            devSettings.setMfaEnrolled(false);
        } else {
            // After showing the error, the switch is put back to checked with the listener
            // removed, so the revert does not call onTwoFactorToggled(true) and open the enrolment
            // dialog.
            activity.showSnackbar(status.getErrorMessage(), 4000, SnackbarHelper.SnackbarType.ERROR);
            // revert the switch
            binding.enrollMfaSwitch.setOnCheckedChangeListener(null);
            binding.enrollMfaSwitch.setChecked(true);
            binding.enrollMfaSwitch.setOnCheckedChangeListener(this);
        }
    }

    public static DevSettingsFragment newInstance() {
        return new DevSettingsFragment();
    }

    private void onDrivingStatusChanged(DrivingSession.Status status) {
        // Any status other than RUNNING enables the buttons; for example, while a session is
        // RUNNING, export, clear, import and both sync buttons are greyed out.
        boolean enabled = status != DrivingSession.Status.RUNNING;
        binding.copyDb.setEnabled(enabled);
        binding.clearDb.setEnabled(enabled);
        binding.importDb.setEnabled(enabled);
        binding.syncJourneys.setEnabled(enabled);
        binding.syncJourneyEvents.setEnabled(enabled);
    }

    // Enabling shows the two-factor dialog, disabling turns two-factor off
    private void onTwoFactorToggled(boolean enable) {
        if (enable) {
            // activate the 2fa verification
            TwoFAHostFragment twoFAHostFragment = new TwoFAHostFragment();
            // setTargetFragment links the dialog back to this fragment. This branch writes nothing
            // to devSettings; refreshTwoFactorSwitch can later sync the switch from it.
            twoFAHostFragment.setTargetFragment(this, 0);
            twoFAHostFragment.show(getParentFragmentManager(), null);
        } else {
            // Observed with the view lifecycle owner, so a result that arrives after the view is
            // destroyed is not delivered.
            AppSession.getInstance().getAuthController().disableTwoFactor().observe(
                    getViewLifecycleOwner(), this::onTwoFactorDisabled);
        }
    }

    private void onUserPropertiesChanged(Resource<UserProperties> userProperties) {
        if (Resource.isOk(userProperties)) {
            // On success both the properties and their settings are cached. Only then is the
            // driving session status observed, which is what first enables the database and sync
            // buttons.
            this.userProperties = userProperties.getData();
            this.userSettings = this.userProperties.getSettings();

            drivingSessionController.getStatusLiveData().observe(this, this::onDrivingStatusChanged);
        } else {
            // TODO display error view
            userSettings = UserSettings.buildDefaultSettings(getContext(), null);
        }
    }

    // Update driving button state
    private void onDrivingAnalysisStateChanged(DrivingViewModel.DriveStatus status) {
        // The listener is removed first so the setChecked calls below do not reach
        // onCheckedChanged and toggle the drive back. For example, a STARTED emission checks the
        // switch silently.
        binding.enableManualStart.setOnCheckedChangeListener(null);
        switch (status) {
            case START_REQUESTED:
            case STARTED:
                binding.enableManualStart.setText(R.string.dev_dashboard_driving_analysis_on);
                binding.enableManualStart.setChecked(true);
                break;

            case STOP_REQUESTED:
            case STOPPED:
                binding.enableManualStart.setText(R.string.dev_dashboard_driving_analysis_off);
                binding.enableManualStart.setChecked(false);
                break;
        }
        // Stored before the listener is reattached, so the next toggle by the user is compared
        // with this status.
        drivingState = status;
        binding.enableManualStart.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onCreateContent(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
        // Adds the basic toolbar layout to the app bar. Inflating with attachToRoot false and then
        // calling addView keeps the layout params generated from appBarLayout.
        AppBarLayout appBarLayout = container.findViewById(R.id.appbar);
        CollapsingToolbarLayout toolbarContent = (CollapsingToolbarLayout) inflater.inflate(
                R.layout.basic_toolbar, appBarLayout, false);
        appBarLayout.addView(toolbarContent);
    }

    /**
     * Sets devSettings, the injected fields and drivingViewModel, which bindListeners and
     * onSettingsInflated dereference.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devSettings = DevSettings.getInstance(getActivity());
        // Fills avoidanceApi, notificationsHelper and the other package-private fields through the
        // application's injection component.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
        // Scoped to the activity, so this fragment shares one DrivingViewModel instance with other
        // fragments of that activity.
        drivingViewModel = new ViewModelProvider(getActivity()).get(DrivingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        setTitle(R.string.dev_settings);
        // The cast assumes the toolbar's back_button view is an ImageButton; a click on it is
        // passed to the activity's back handling.
        ImageButton imageButton = (ImageButton) findToolbarView(R.id.back_button);
        imageButton.setImageResource(R.drawable.ic_arrow_back_24dp);
        imageButton.setOnClickListener(this::onBackClicked);
        return view;
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return "Dev Settings Screen";
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Manual start calls toggleDriveStatus only when the switch disagrees with the stored
        // status: with drivingState STARTED, isChecked false toggles, while isChecked true does
        // nothing. A requested state counts as the state it is heading to.
        if (buttonView == binding.enableManualStart) {
            switch (drivingState) {
                case START_REQUESTED:
                case STARTED:
                    if (!isChecked) {
                        drivingViewModel.toggleDriveStatus();
                    }
                    break;
                case STOP_REQUESTED:
                case STOPPED:
                    if (isChecked) {
                        drivingViewModel.toggleDriveStatus();
                    }
                    break;
            }
        } else if (buttonView == binding.useWorkersForFeedback) {
            devSettings.setUseWorkersForFeedback(isChecked);
        } else if (buttonView == binding.enableMixpanelUiSwitch) {
            devSettings.setMixpanelActive(isChecked);
            // Refresh analytics
            AppSession.getInstance().refreshUserAnalytics();
        } else if (buttonView == binding.enrollMfaSwitch) {
            // Both directions go through onTwoFactorToggled; neither path writes devSettings
            // before the dialog or the server has answered.
            onTwoFactorToggled(isChecked);
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id; each branch either acts at once or shows an AlertDialog whose
        // button handler does the work.
        final int id = view.getId();
        if (id == R.id.clear_leaderboard_prefs) {
            LeaderboardIntroPrefs.Companion.clearPrefs(getContext());
        } else if (id == R.id.reset_onboarding) {
            // The reset runs only from the positive button's handler; the negative button just
            // closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_Dev);
            builder.setMessage("QA - Resetting onboarding will now close the app, Do you want to continue?");
            builder.setPositiveButton(android.R.string.yes,
                    DevSettingsFragment::onResetOnboardingConfirmed);
            builder.setNegativeButton(android.R.string.no,
                    DevSettingsFragment::onResetOnboardingCancelled);
            builder.show();
        } else if (id == R.id.force_score_card_resync) {
            // The resync starts from the OK handler, so it runs only once the dialog is confirmed;
            // the feed and scores dialogs below follow the same pattern.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_Dev);
            builder.setMessage("Force Refresh Sent");
            builder.setPositiveButton("OK", this::onForceScoreCardResync);
            builder.show();
        } else if (id == R.id.force_feed_sync) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_Dev);
            builder.setMessage("Force Refresh Sent");
            builder.setPositiveButton("OK", DevSettingsFragment::onForceFeedSync);
            builder.show();
        } else if (id == R.id.force_scores_feed_resync) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_Dev);
            builder.setMessage("Force Refresh Sent");
            builder.setPositiveButton("OK", this::onForceScoresFeedResync);
            builder.show();
        } else if (id == R.id.force_whatsnew) {
            activity.showWhatsNew(true);
        } else if (id == R.id.copy_db || id == R.id.clear_db) {
            // Copy exports at once, while clear asks for confirmation first.
            if (view.getId() == R.id.copy_db) {
                AppDatabase.getInstance(activity).exportDb(activity);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Are you sure, you want to clear your local database");
                builder.setPositiveButton("OK", this::onClearDatabaseConfirmed);
                builder.setNegativeButton("Cancel", DevSettingsFragment::onClearDatabaseCancelled);
                builder.show();
            }
        } else if (id == R.id.import_db) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Dialog_Dev);
            builder.setMessage("Are you sure, you want to import a new local database");
            builder.setPositiveButton(android.R.string.ok, this::onImportDatabaseConfirmed);
            builder.setNegativeButton(android.R.string.cancel, DevSettingsFragment::onDismissClicked);
            builder.show();
        } else if (id == R.id.sync_journeys) {
            Toast.makeText(getActivity(), "Launching Sync for unsynced journeys", Toast.LENGTH_LONG).show();
            SyncService.syncJourneys();
        } else if (id == R.id.sync_journey_events) {

            Intent intent = new Intent(getActivity(), DevJourneyEventsActivity.class);
            // Opens DevJourneyEventsActivity with the SYNC_EVENTS action instead of syncing from
            // this screen.
            intent.setAction("SYNC_EVENTS");
            startActivity(intent);

        } else if (id == R.id.reset_notifications_events) {
            notificationsHelper.resetServerNotifications();
        } else if (id == R.id.schedule_optimisation_walkthrough) {
            SyncService.scheduleBatteryOptimisation(true);
        } else if (id == R.id.set_manual_optimisation) {
            final BatteryOptimiser batteryOptimiser = BatteryOptimiser.getInstance(getContext());
            Date date = new Date();
            // Moves the last optimisation date back four days: 86400000 ms is one day, and
            // 86400000 * 4 = 345600000 ms, which still fits in an int before it is subtracted from
            // the current time.
            date.setTime(date.getTime() - 86400000 * 4);
            batteryOptimiser.setLastOptimisationDate(date);
        } else if (id == R.id.force_avoidance_resync) {
            Toast.makeText(getActivity(), "Forcing Avoidance API Resync", Toast.LENGTH_LONG).show();
            avoidanceApi.loadTimelinesIfStale(true);
        }
    }

    /**
     * Static handlers need nothing from the fragment; they only close the dialog or call
     * singletons.
     */
    private static void onDismissClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void onResetOnboardingConfirmed(DialogInterface dialog, int which) {
        // No explicit dismiss is needed, because AlertDialog closes itself after a button click.
        WalkthroughManager.Companion.resetWalkthroughs();
    }

    private static void onResetOnboardingCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onForceScoreCardResync(DialogInterface dialog, int which) {
        dialog.dismiss();
        // ViewModelProvider(activity) returns the DashboardViewModel already held for that activity,
        // or creates one, so the resync runs on the instance shared within that activity.
        final ViewModelProvider manager = new
                ViewModelProvider(activity);
        DashboardViewModel vm = manager
                .get(DashboardViewModel.class);
        vm.resyncScoreCards();
    }

    private static void onForceFeedSync(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Reached through the AppSession singleton, which is why this handler can be static.
        AppSession.getInstance().getTripManager().forceFeedSync();
    }

    private void onForceScoresFeedResync(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Same activity-scoped DashboardViewModel lookup as onForceScoreCardResync, but it calls
        // the scores feed resync.
        final ViewModelProvider manager = new
                ViewModelProvider(activity);
        DashboardViewModel vm = manager
                .get(DashboardViewModel.class);
        vm.resyncScoresFeed();
    }

    private void onClearDatabaseConfirmed(DialogInterface dialog, int which) {
        // Reached only from the confirmation dialog; the clear uses the activity as its context.
        AppDatabase.getInstance(activity).clearDbWithToast(activity, true);
        dialog.dismiss();
    }

    private static void onClearDatabaseCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onImportDatabaseConfirmed(DialogInterface dialog, int which) {
        // The import is likewise reached only through its confirmation dialog.
        AppDatabase.getInstance(activity).importDb(activity);
        dialog.dismiss();
    }

    // Update views
    public void refreshTwoFactorSwitch() {
        // Re-reads the enrolment flag from devSettings and sets the switch with the listener
        // detached, so syncing the view never starts enrolment or a disable request.
        binding.enrollMfaSwitch.setOnCheckedChangeListener(null);
        binding.enrollMfaSwitch.setChecked(devSettings.isMfaEnrolled());
        binding.enrollMfaSwitch.setOnCheckedChangeListener(this);
    }
}
