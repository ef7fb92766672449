/*
 * Decides where a start of the app goes. It observes the LaunchViewModel's session state and asks
 * it to refresh on each start. Once sign-in is known it opens onboarding for a signed-in user or
 * the authentication screen otherwise, then finishes itself.
 */
package com.oblazo.zenefleet.view.legacy.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import ci.AnalyticsEvents;
import launch.LaunchViewModel;
import app.AppSession;
import app.util.AppLog;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity;
import com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity;

public class LaunchActivity extends BaseActivity {
    private static final String TAG = AppLog.tagFor(LaunchActivity.class);

    private LaunchViewModel viewModel;
    /**
     * Created while the activity is constructed on the main thread, so posted navigation runs
     * there after the observer callback returns.
     */
    private Handler handler = new Handler();

    private void launchOnBoardingScreen() {
        AppLog.logIfInitialized(TAG, "launchOnBoardingScreen");
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.setAction("ON_BOARDING");
        startScreen(intent);
    }

    private void launchSignInScreen() {
        AppLog.logIfInitialized(TAG, "launchSignInScreen");
        // A sign-out to reset the password passes its action on to the authentication screen.
        String action = getIntent().getAction();
        // Any other incoming action is dropped, and launchAuthenticationScreen falls back to
        // SIGN_IN.
        launchAuthenticationScreen("com.oblazo.zenefleet.reset_password".equals(action) ? action : null);
    }

    private void launchAuthenticationScreen(String action) {
        AppLog.logIfInitialized(TAG, "launchSignInScreen");

        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.setAction(action == null ? "SIGN_IN" : action);
        startScreen(intent);
    }

    private void onSessionStateChanged(LaunchViewModel.SessionState sessionState) {
        // A null state or a null sign-in value means the answer is not known yet, so nothing
        // happens until the next update.
        if(sessionState == null) {
           return;
        }

        if(sessionState.isSignedIn() == null) {
            return;
        }

        if(!sessionState.isSignedIn()) {
            handler.post(this::launchSignInScreen);
        }
        else {
            handler.post(this::launchOnBoardingScreen);
        }
    }

    private void startScreen(Intent intent) {
        AppLog.logIfInitialized(TAG, "launchOnBoarding");
        // The start goes through BaseActivity's extras check; finish removes the launch screen so
        // back does not return to it.
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_launch);
        viewModel = new ViewModelProvider(this).get(LaunchViewModel.class);
        viewModel.getSessionState().observe(this, this::onSessionStateChanged);
        setupStatusBar();
        AppSession.getInstance().logScreen(AnalyticsEvents.LAUNCH_SCREEN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The observer is registered in onCreate before this runs, so each time the screen becomes
        // visible the refreshed state can trigger navigation.
        this.viewModel.refresh();
    }
}
