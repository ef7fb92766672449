/*
 * Builds the profile settings screen. onCreateView wires rows to analytics logging and navigation,
 * and which rows get wired depends on whether the app type is E_LEARNING and on a platform check.
 * The activity-scoped ProfileViewModel feeds two methods: bindProfile stores the profile, shows or
 * hides rows from its parameters, loads a branding logo and then calls enableContent to attach the
 * switch listeners, and updateTeamName fills the team label from the leaderboard. The switch
 * handlers act only once profile is set. Geolocation and measurement toggles are throttled by
 * one-second flags, measurement changes are saved through trySave and saveProfile, privacy changes
 * go to the activity, and demo mode is stored in shared preferences before the activity is
 * recreated.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import ci.AnalyticsEvents;

import com.bumptech.glide.Glide;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.faqs.FaqsActivity;
import com.oblazo.zenefleet.feature.onboarding.activities.TermsConditionsActivity;
import com.oblazo.zenefleet.model.server.Leaderboard;
import com.oblazo.zenefleet.model.server.LeaderboardResponse;
import com.oblazo.zenefleet.view.dashboard.MiscBoxActivity;
import com.oblazo.zenefleet.view.dashboard.RewardsFragment;
import com.oblazo.zenefleet.view.dashboard.DashboardTile;
import com.oblazo.zenefleet.view.profile.Profile;
import com.oblazo.zenefleet.view.support.SupportChatFragment;
import com.oblazo.zenefleet.view.trips.OdometerReadingsFragment;

import app.AppSession;

import com.bumptech.glide.request.RequestOptions;

import app.util.AppLog;
import app.util.PlatformCheck;
import app.util.Resource;

import app.locations.ProfileViewModel;

import app.screens.BaseFragment;

import app.databinding.AbstractProfileSettingsBinding;

import dialog.ConfirmationDialog;

public class ProfileSummaryFragment extends BaseFragment {
    private static final String TAG = AppLog.tagFor(BaseFragment.class);
    /**
     * Each flag is cleared when its switch's change is accepted and set back by a delayed runnable
     * one second later; changes that arrive while it is false are dropped.
     */
    private boolean measurementSwitchEnabled = true;
    private boolean geolocationSwitchEnabled = true;

    /**
     * trySave chooses how to observe the save result by whether this is null.
     */
    protected ConfirmationDialog dialog;
    AbstractProfileSettingsBinding binding;
    /**
     * Null until the first OK profile result; the switch handlers and openTerms check it before
     * use.
     */
    private Profile profile;
    private SharedPreferences preferences;
    private boolean isELearning;
    private ProfileViewModel viewModel;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_profile_summary, container, false);
        // Private preferences file in which onDemoModeChanged stores demo_mode_type.
        preferences = getContext().getSharedPreferences(
                "FILE_SETTINGS_", Context.MODE_PRIVATE);
        // In E_LEARNING mode the flag is passed to the binding as editable, and the rows in the
        // block guarded by !isELearning below are left without click handlers.
        isELearning = AppSession.getAppType() == AppSession.AppType.E_LEARNING;

        binding.setEditable(isELearning);
        binding.settingsRowFifth.setOnClickListener(this::openChangePassword);
        binding.settingsRowEleventh.setOnClickListener(this::openAccountDetails);
        binding.linearLayoutSeventh.setOnClickListener(this::openDeleteAccount);
        binding.settingsRowNinth.setOnClickListener(this::onLogout);
        binding.settingsRowTenth.setOnClickListener(this::openVehicleDetails);
        binding.imageFourth.setOnClickListener(this::openFaqs);
        // The support chat row is hidden when PlatformCheck matches or in e-learning; otherwise it
        // opens support chat.
        if (PlatformCheck.Companion.getMatchesTarget() || isELearning) {
            binding.settingsRowFirst.setVisibility(View.GONE);
        } else {
            binding.settingsRowFirst.setOnClickListener(this::openSupportChat);
        }

        if (isELearning) {
            // In e-learning settingsRowFifth shows the name title text, while a click on it still
            // runs openChangePassword.
            binding.settingsRowFifth.setText(getString(R.string.signup_name_title));
        }

        if (!isELearning) {
            binding.settingsRowSeventh.setOnClickListener(this::openTerms);
            binding.settingsRowSixth.setOnClickListener(this::openContactUs);
            binding.settingsRowFourth.setOnClickListener(this::openTrips);
            binding.linearLayoutFifth.setOnClickListener(this::openAccountDetails);
            binding.linearLayoutFirst.setOnClickListener(this::openChangePassword);
            binding.settingsRowEighth.setOnClickListener(this::openPaymentMethods);
            binding.settingsRowThird.setOnClickListener(this::openIncidentReport);
            binding.linearLayoutEighth.setOnClickListener(this::openDeleteAccount);
        }

        binding.settingsRowThirteenth.setOnClickListener(this::openFaqs);
        binding.settingsRowSecond.setOnClickListener(this::openTeamView);

        viewModel = new ViewModelProvider(activity).get(ProfileViewModel.class);
        viewModel.getProfile().observe(getViewLifecycleOwner(), (resource) -> bindProfile(resource));

        // LiveData delivers to a lifecycle owner only once that owner is started, so this
        // assignment still comes before any bindProfile call that registers the callback.
        propertyCallback =
                new ProfileChangeCallback();

        // Leaderboard results fill the team label through updateTeamName.
        viewModel.getLeaderboard().observe(getViewLifecycleOwner(), (resource) -> updateTeamName(resource));

        binding.labelSixth.setText(getString(R.string.profile_app_version, "3.0.2", 352));
        binding.labelEleventh.setOnClickListener(this::openHelp);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewModel.getProfile().removeObservers(this);
    }

    public void onDemoModeChanged(CompoundButton button, boolean isChecked) {
        if (profile != null) {
            // The switch that fired is found by its id: demo_mode_hardware_switch means hardware,
            // and any other id means software.
            boolean hardware = button.getId() == R.id.demo_mode_hardware_switch;
            String demoModeType = hardware ? "hardware" : "software";
            String currentApp = AppSession.getCurrentAppType() != null ?
                    AppSession.getCurrentAppType().name().toLowerCase() : null;
            // changed is true when the current app type already matches this switch's type.
            // Example: turning the hardware switch on while the app type is not hardware gives
            // false against true, so the change is applied; setting a switch to the state already
            // in effect returns here.
            boolean changed = hardware ? "hardware".equals(currentApp)
                    : "software".equals(currentApp);

            if (changed == isChecked) {
                return;
            }

            if (isChecked) {
                preferences.edit().putString("demo_mode_type", demoModeType).apply();
                if (demoModeType.equals("hardware")) {
                    // The other switch is unchecked with its listener detached, so this method is
                    // not re-entered.
                    binding.switchSecond.setOnCheckedChangeListener(null);
                    binding.switchSecond.setChecked(false);
                    binding.switchSecond.setOnCheckedChangeListener(this::onDemoModeChanged);
                } else {
                    // The same detach, uncheck and reattach sequence, applied to switchFirst.
                    binding.switchFirst.setOnCheckedChangeListener(null);
                    binding.switchFirst.setChecked(false);
                    binding.switchFirst.setOnCheckedChangeListener(this::onDemoModeChanged);
                }
            } else {
                // Turning a switch off stores null for demo_mode_type.
                preferences.edit().putString("demo_mode_type", null).apply();
            }

            // Runs after both checking and unchecking: a refresh is requested and then the
            // activity is recreated.
            viewModel.requestRefresh();
            activity.recreate();
        } else {
            AppLog.logIfInitialized(TAG, "onDemoModeChangedChanged recreating the view, the user settings are not loaded yet");
        }
    }

    public void onGeolocationChanged(CompoundButton button, boolean isChecked) {
        if (profile != null) {
            // Accept the next toggle again after one second
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    geolocationSwitchEnabled = true;
                }
            }, 1000);
            // A runnable is posted on every call, accepted or not. Example: a toggle at 0 ms is
            // accepted, one at 500 ms is dropped, and the runnable from 0 ms sets the flag back at
            // 1000 ms.
            if (geolocationSwitchEnabled) {
                geolocationSwitchEnabled = false;
                handlePrivacyModeChange(isChecked);
            }
        } else {
            AppLog.logIfInitialized(TAG, "onGeolocationSwitchChanged recreating the view, the user settings are not loaded yet");
        }
    }

    public void onMeasurementChanged(CompoundButton button, boolean isChecked) {
        if (profile != null) {
            // Accept the next toggle again after one second
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    measurementSwitchEnabled = true;
                }
            }, 1000);
            if (measurementSwitchEnabled) {
                measurementSwitchEnabled = false;
                String imperial = "IMPERIAL";
                String metric = "METRIC";
                // Checked means IMPERIAL and unchecked means METRIC. The profile is saved only
                // when the value differs, but the analytics event below is logged for every
                // accepted toggle.
                String selectedSystem = isChecked ? imperial : metric;
                if (profile.getMeasurementSystem().compareTo(selectedSystem) != 0) {
                    profile.setMeasurementSystem(selectedSystem);
                    // trySave sends the profile, changed in place, through viewModel.saveProfile.
                    trySave();
                }
                Bundle bundle = new Bundle();
                bundle.putString(AnalyticsEvents.MEASUREMENT_SYSTEM_PARAM, selectedSystem);
                AppSession.getInstance().logEvent(AnalyticsEvents.MEASUREMENT_SYSTEM_CHANGED, bundle);
            }
        } else {
            AppLog.logIfInitialized(TAG, "onMeasurementSwitchChanged recreating the view, the user settings are not loaded yet");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppSession.getInstance().logScreen(AnalyticsEvents.PROFILE_SCREEN);
    }

    @Override
    public String getScreenName() {
        return "Profile Screen";
    }

    public void applyPrivacyMode(boolean privacy) {
        // The activity gets the requested mode plus a callback that, when run, sets switchThird to
        // the opposite of privacy.
        Runnable runnable = createPrivacyCallback(privacy);
        activity.observePrivacyMode(privacy, runnable);
    }

    @Override
    protected void enableContent() {
        super.enableContent();
        if (profile != null) {
            // The switch listeners are attached only once a profile exists; until then each
            // handler also returns early on a null profile.
            binding.setProfile(profile);
            binding.switchThird.setOnCheckedChangeListener(this::onGeolocationChanged);
            binding.switchFourth.setOnCheckedChangeListener(this::onMeasurementChanged);
            binding.switchFirst.setOnCheckedChangeListener(this::onDemoModeChanged);
            binding.switchSecond.setOnCheckedChangeListener(this::onDemoModeChanged);
        }
    }

    private void openAccountDetails(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.ACCOUNT_DETAILS_SCREEN);
        AppSession.getInstance().logScreen(AnalyticsEvents.ACCOUNT_DETAILS_CLICKED);
        // Both account-details rows open SecurityFragment.
        activity.showFragment(new SecurityFragment());
    }

    private void openPaymentMethods(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.PAYMENT_METHODS_CLICKED);
        activity.showFragment(new PaymentMethodsFragment());
    }

    private void openContactUs(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.CONTACT_US_CLICKED);
        activity.showFragment(new ContactUsFragment());
    }

    private void onLogout(View view) {
        activity.signOut();
    }

    private void openDeleteAccount(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.DELETE_ACCOUNT_SCREEN);
        AppSession.getInstance().logScreen(AnalyticsEvents.DELETE_ACCOUNT_CLICKED);
        activity.showFragment(new DeleteAccountFragment());
    }

    private void openFaqs(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.FAQS_CLICKED);
        Intent i = new Intent(getActivity(), FaqsActivity.class);
        startActivity(i);
    }

    private void openHelp(View view) {
        // Checks getView so a tap that arrives after the view is gone does nothing.
        if (getView() != null) {
            AppSession.getInstance().logScreen(AnalyticsEvents.HELP_CLICKED);
            activity.showFragment(RewardsFragment.newInstance());
        }
    }

    private void openIncidentReport(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.INCIDENT_REPORT_CLICKED);
        // The analytics screen is logged before the view check, so it is logged even when nothing
        // opens.
        if (getView() != null) {
            Intent intent = new Intent(getActivity(), MiscBoxActivity.class);
            intent.putExtra(MiscBoxActivity.Companion.getWidgetIdKey(), DashboardTile.INCIDENT_REPORT.name());
            startActivity(intent);
        }
    }

    private void openChangePassword(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.CHANGE_PASSWORD_SCREEN);
        AppSession.getInstance().logScreen(AnalyticsEvents.CHANGE_PASSWORD_CLICKED);
        // Opens ProfileDetailsFragment after logging both change-password analytics entries.
        activity.showFragment(new ProfileDetailsFragment());
    }

    private void openSupportChat(final View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.SUPPORT_CHAT_CLICKED);
        activity.showFragment(new SupportChatFragment());
    }

    private void openVehicleDetails(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.VEHICLE_DETAILS_SCREEN);
        AppSession.getInstance().logScreen(AnalyticsEvents.VEHICLE_DETAILS_CLICKED);
        activity.showFragment(new ProfileVehicleFragment());
    }

    private void openTrips(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.TRIPS_CLICKED);
        activity.showFragment(new OdometerReadingsFragment());
    }

    private void handlePrivacyModeChange(boolean enabled) {
        // switchThird being checked corresponds to recording being enabled, and equal states mean
        // there is nothing to do. Otherwise the switch state is inverted into a privacy flag.
        // Example: recording on and the switch turned off gives enabled false, so
        // applyPrivacyMode(true) is called.
        if (profile.isRecordingEnabled() == enabled) {
            AppLog.logIfInitialized(TAG, "onPrivacyModeChange: nothing has changed, it must be set for the first time");
            return;
        }
        if (!enabled) {
            applyPrivacyMode(true);
        } else {
            applyPrivacyMode(false);
        }
    }

    private void bindProfile(Resource<Profile> resource) {
        if (Resource.isOk(resource)) {
            profile = resource.getData();
            // The FAQ rows are only ever made visible here, never hidden.
            if (profile.getParameters().getShowFAQ()) {
                binding.imageFourth.setVisibility(View.VISIBLE);
                binding.settingsRowThirteenth.setVisibility(View.VISIBLE);
            }
            // cardThird is shown when private mode is allowed. The auto-classification check right
            // after sets settingsRowEleventh again, so that check decides its final visibility.
            if (profile.getParameters().getShowPrivateMode()) {
                binding.cardThird.setVisibility(View.VISIBLE);
            } else {
                binding.settingsRowEleventh.setVisibility(View.GONE);
            }
            if (profile.getParameters().getShowAutoClassification()) {
                binding.settingsRowEleventh.setVisibility(View.VISIBLE);
            } else {
                binding.settingsRowEleventh.setVisibility(View.GONE);
            }
            if (profile.getParameters().getShowLogout()) {
                binding.settingsRowNinth.setVisibility(View.VISIBLE);
            } else {
                binding.settingsRowNinth.setVisibility(View.GONE);
            }
            // The incident report row needs both non-e-learning mode and a URL.
            if (!isELearning && profile.getParameters().getIncidentReportURL() != null) {
                binding.settingsRowThird.setVisibility(View.VISIBLE);
            } else {
                binding.settingsRowThird.setVisibility(View.GONE);
            }
            if (profile.getParameters().getDriverDocumentsEnabled()) {
                binding.settingsRowSecond.setVisibility(View.VISIBLE);
            } else {
                binding.settingsRowSecond.setVisibility(View.GONE);
            }

            // Removing before adding keeps a single registration when the same profile object is
            // emitted again.
            profile.removeOnPropertyChangedCallback(propertyCallback);
            profile.addOnPropertyChangedCallback(propertyCallback);
            // Must follow the profile assignment, since enableContent binds and attaches listeners
            // only when profile is non-null.
            enableContent();
            // An empty branding logo leaves the default image. Otherwise Glide loads it centred,
            // with the bundled logo as both the placeholder and the error image.
            if (!viewModel.getBrandingLogo().equals("")) {
                ImageView imageView = binding.imageFifth;
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.logo)
                        .error(R.drawable.logo);
                imageView.setBackground(null);
                Glide.with(this)
                        .load(viewModel.getBrandingLogo())
                        .apply(options)
                        .into(imageView);
            }
        } else {
            // Non-OK results are handed to the activity's error handling.
            activity.handleError(resource);
        }
    }

    private Runnable createPrivacyCallback(boolean isPrivate) {
        return () -> updatePrivacyMode(isPrivate);
    }

    @Override
    public void handleSaveResult(Resource<?> resource) {
        // The stored observer reference is dropped before the base handling runs.
        if (resultObserver != null) {
            resultObserver = null;
        }
        super.handleSaveResult(resource);
    }

    private void updateTeamName(Resource<LeaderboardResponse> resource) {
        // Starts empty so that missing data hides the label. Example: a response with no user
        // entries keeps the empty name and hides labelTenth, while a null team name from the first
        // entry leaves the label visible.
        String teamName = "";

        if (resource.getData() != null && resource.getData().getUser() != null && resource.getData().getUser().size() > 0) {
            Leaderboard leaderboard = resource.getData().getUser().get(0);
            teamName = leaderboard.getTeamName();
        }

        if (teamName != null && teamName.isEmpty()) {
            binding.labelTenth.setVisibility(View.GONE);
        } else {
            binding.labelTenth.setVisibility(View.VISIBLE);
        }

        binding.labelTenth.setText(teamName);
    }

    private void openTeamView(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.TEAM_VIEW_CLICKED);
        if (getView() != null) {
            activity.showFragment(ProfileBtAssociationFragment.newInstance());
        }
    }

    private void openTerms(View view) {
        AppSession.getInstance().logScreen(AnalyticsEvents.TERMS_CLICKED);
        Intent intent = new Intent(getActivity(), TermsConditionsActivity.class);
        String defaultTerms = getString(R.string.support_tcs_link);
        // Falls back to the bundled terms link when the profile or its URL is null or empty.
        intent.putExtra("LINK", profile != null && profile.getParameters().getTermsUrl() != null && !profile.getParameters().getTermsUrl().isEmpty() ? profile.getParameters().getTermsUrl() : defaultTerms);
        intent.putExtra("TITLE", getString(R.string.support_terms_title));
        intent.putExtra("VIEWING_ONLY", true);
        startActivity(intent);
    }

    private void updatePrivacyMode(boolean isPrivate) {
        AppLog.logIfInitialized(TAG, "onPrivacyModeChange: Privacy mode reset to " + !isPrivate);
        // setChecked fires onGeolocationChanged again when the state changes, since enableContent
        // attached it; the one-second flag and the equality check in handlePrivacyModeChange
        // decide whether that re-entry acts.
        binding.switchThird.setChecked(!isPrivate);
    }

    private void deliverSaveResult(Resource updatableData) {
        // Calls the base handling directly, bypassing this class's handleSaveResult override and
        // its resultObserver reset.
        super.handleSaveResult(updatableData);
    }

    private Observer<Resource<Void>> resultObserver;

    @Override
    protected boolean trySave() {
        AppLog.logIfInitialized(TAG, "Save requested.");
        // Captured before super.trySave runs. Without a dialog, results are observed with this
        // fragment's lifecycle; with one, they are observed with the activity's lifecycle and
        // routed through deliverSaveResult.
        final boolean defaultMode = dialog == null;
        if (!super.trySave()) {
            return false;
        }
        if (viewModel == null) {
            return false;
        }
        // Saves the current profile object, including changes made by the switch handlers such as
        // setMeasurementSystem.
        LiveData<Resource<Void>> result = viewModel.saveProfile(profile);

        if (defaultMode) {
            // resultObserver is used when one is set; otherwise results go to handleSaveResult.
            if (resultObserver != null) {
                result.observe(this, resultObserver);
            } else {
                result.observe(this, this::handleSaveResult);
            }
        } else {
            result.observe(activity, updatableData -> deliverSaveResult(updatableData));
        }

        return true;
    }

    private ProfileChangeCallback propertyCallback;

    /**
     * Registered on the profile by bindProfile; it only logs the id of the changed property and
     * updates no view.
     */
    private class ProfileChangeCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int propertyId) {
            AppLog.logIfInitialized(TAG, "onProfileRetrieved " + propertyId);
        }
    }
}
