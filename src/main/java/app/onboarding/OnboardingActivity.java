/*
 * Base screen for onboarding steps. It inflates a shared layout with toolbar, loader, progress
 * bar, banner and connectivity text, and exposes setters that subclasses use to show or hide those
 * parts. onCreate binds the layout, runs the TamperDetector checks, hides overlay windows on
 * Android 12 and later, hides the back button and progress bar, calls setupViews and then checks
 * Play services. From onStart to onStop a BandwidthListener is registered with
 * ConnectivityObserver, and it updates the connectivity text on the UI thread as connection
 * quality changes.
 */
package app.onboarding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;
import com.oblazo.zenefleet.view.legacy.ui.activities.LaunchActivity;

import app.databinding.LoaderToolbarBinding;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.PlatformCheck;
import app.util.TamperDetector;

public abstract class OnboardingActivity extends BaseActivity {
    protected LoaderToolbarBinding binding;
    private String className = null;
    /**
     * Each activity has its own listener, and it is registered only between onStart and onStop.
     */
    protected BandwidthListener bandwidthListener = new BandwidthListener();

    private void onBackClicked(final View v) {
        onBackPressed();
    }

    private void checkPlayServices() {
        final GoogleApiAvailability playServicesChecker = GoogleApiAvailability.getInstance();
        final int resultCode = playServicesChecker.isGooglePlayServicesAvailable(this);
        // If the user can fix the problem, the platform is asked to make Play services available
        // and this screen stays. Otherwise the app leaves for LaunchActivity. Both paths log.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (playServicesChecker.isUserResolvableError(resultCode)) {
                playServicesChecker.makeGooglePlayServicesAvailable(this);
            } else {
                goToLaunch();
            }
            AppLog.logDebug(getLogTag(), "This device is not supported.");
        }
    }

    private String getLogTag() {
        // Computed from the runtime class, so subclasses log under their own tag.
        if (className == null) {
            className = AppLog.tagFor(getClass());
        }
        return className;
    }

    /**
     * Attaches the listener to the action button. The back button gets its own listener from
     * setBackVisible.
     */
    public void setBackClickListener(final View.OnClickListener listener) {
        binding.actionButton.setOnClickListener(listener);
    }

    public void setActionEnabled(final boolean enabled) {
        binding.actionButton.setEnabled(enabled);
    }

    public void setOnBoardingProgress(int progress) {
        // The step is scaled by 1000 before animating, so progress 3 animates to 3000.
        binding.progressBar.setProgressAnimated(progress * 1000);
    }

    public void setBackVisible(final boolean visible) {
        binding.backButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        // When hidden, the listener is cleared as well, so an invisible button that still takes up
        // space cannot trigger back navigation.
        binding.backButton.setOnClickListener(visible ? (View.OnClickListener) v -> onBackClicked(v) : null);
    }

    public void setTitleVisible(final boolean visible) {
        binding.titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setActionVisible(final boolean visible) {
        binding.actionButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Finishing this activity removes it from the back stack, so the user cannot return to it from
     * LaunchActivity.
     */
    protected void goToLaunch() {
        final Intent intent = new Intent(this, LaunchActivity.class);
        startActivity(intent);
        finish();
    }

    public void setBannerVisible(final boolean visible) {
        binding.banner.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Showing the banner reveals the connectivity text only when the build matches the
        // PlatformCheck target.
        // Hiding the banner never hides the text.
        if (visible && PlatformCheck.Companion.getMatchesTarget()) {
            binding.connectivityText.setVisibility(View.VISIBLE);
        }
    }

    public void setDarkMode(final boolean darkMode) {
        binding.loaderView.setDarkMode(darkMode);
        // Turning dark mode on also hides the connectivity text. Turning it off hides the banner
        // but leaves the text's visibility unchanged.
        binding.banner.setVisibility(darkMode ? View.VISIBLE : View.GONE);
        if (darkMode) {
            binding.connectivityText.setVisibility(View.GONE);
        }
    }

    public void setProgressVisible(final boolean visible) {
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Runs at the end of onCreate, once the binding is set; subclasses set up their views here.
     */
    protected void setupViews() {
    }

    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because every setter and setupViews dereference binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        TamperDetector.checks.run(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            getWindow().setHideOverlayWindows(true);
        }
        setSupportActionBar(binding.toolbar);
        setBackVisible(false);
        setProgressVisible(false);
        // Runs after the defaults above, so a subclass can show the back button or progress bar
        // again.
        setupViews();
        checkPlayServices();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        ConnectivityObserver.registerListener(bandwidthListener);
    }

    @Override
    protected void onStop() {
        // The listener is removed before super.onStop. The loader is stopped only when the
        // activity is finishing, not when it just moves to the background.
        ConnectivityObserver.unregisterListener(bandwidthListener);
        if (isFinishing()) {
            binding.loaderView.stopLoading();
        }
        super.onStop();
    }

    class BandwidthListener implements ConnectionClassManager.ConnectionClassStateChangeListener {
        private void showConnectivity(ConnectionQuality state) {
            // Only POOR quality makes the text visible. Other qualities change the text to loading
            // and leave its visibility as it was.
            if (ConnectionQuality.POOR.equals(state)) {
                binding.connectivityText.setVisibility(View.VISIBLE);
                binding.connectivityText.setText(R.string.error_poor_connectivity);
            } else {
                binding.connectivityText.setText(R.string.loading);
            }
        }

        @Override
        public void onBandwidthStateChange(ConnectionQuality bandwidthState) {
            AppLog.logIfInitialized(OnboardingActivity.this.getLogTag(), "onBandwidthStateChange: " + bandwidthState);
            // The view change is posted with runOnUiThread, so it runs on the main thread whatever
            // thread reports the change.
            runOnUiThread(() -> showConnectivity(bandwidthState));
        }
    }
}
