/*
 * Serves as the entry screen and routes the user once the session state is known. onCreate wires
 * the layout and starts observing the session state from an activity-scoped SessionViewModel, and
 * each onStart asks that view model to refresh the session. An authenticated session leads to
 * onboarding. An unauthenticated one leads straight to authentication when the launching intent
 * carries the reset-password action, and otherwise shows the sign-in and register buttons and
 * routes their clicks. Every route ends in startScreen, which starts the target and finishes this
 * activity.
 */
package com.oblazo.zenefleet.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity;
import com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity;

import ci.AnalyticsEvents;

import core.AppContainer;

import session.SessionViewModel;

import app.util.AppLog;

public class LaunchActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = AppLog.tag(LaunchActivity.class);

    private Button signInButton;
    private Button registerButton;

    private SessionViewModel viewModel;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so
     * posted work runs on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Finishing right after startActivity takes this screen off the back stack, so pressing back
     * on the next screen does not return here.
     */
    private void startScreen(Intent intent) {
        AppLog.debug(TAG, "launchOnBoarding");
        startActivity(intent);
        finish();
    }

    private void openOnBoarding() {
        AppLog.debug(TAG, "launchOnBoardingScreen");
        Intent intent = new Intent(this, OnBoardingActivity.class);
        intent.setAction("ON_BOARDING");
        startScreen(intent);
    }

    private void openRegister() {
        AppLog.debug(TAG, "launchRegisterScreen");
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.setAction("SIGN_UP");
        startScreen(intent);
    }

    private void openSignIn() {
        AppLog.debug(TAG, "launchSignInScreen");
        openAuthentication(null);
    }

    /**
     * A null action defaults to SIGN_IN. openSignIn passes null, and the reset-password path
     * passes its own action through so AuthenticationActivity receives it unchanged.
     */
    private void openAuthentication(String action) {
        AppLog.debug(TAG, "launchSignInScreen");
        Intent intent = new Intent(this, AuthenticationActivity.class);
        intent.setAction(action == null? "SIGN_IN" : action);
        startScreen(intent);
    }

    private void onSessionChanged(SessionViewModel.SessionState sessionState) {
        // isAuthenticated is a nullable Boolean. Returning while it is null keeps the screen idle
        // until the state is known, and it also guards the unboxing below.
        if (sessionState == null || sessionState.isAuthenticated() == null) return;

        if (!sessionState.isAuthenticated()) {
            final String action = getIntent().getAction();
            if("com.oblazo.zenefleet.reset_password".equals(action)){
                openAuthentication("com.oblazo.zenefleet.reset_password");
            } else {
                // Click listeners are attached only here, so button clicks route nowhere until the
                // session is known to be unauthenticated.
                signInButton.setVisibility(View.VISIBLE);
                signInButton.setOnClickListener(this);

                registerButton.setVisibility(View.VISIBLE);
                registerButton.setOnClickListener(this);
            }
        } else {
            // Posting runs the navigation after the current observer callback has returned, not
            // inside it.
            handler.post(() -> openOnBoarding());
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons fall through with no action.
        switch (v.getId()) {
            case R.id.button_sign_in: {
                openSignIn();
                break;
            }

            case R.id.button_register: {
                openRegister();
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        signInButton = findViewById(R.id.button_sign_in);
        registerButton = findViewById(R.id.button_register);
        viewModel = new ViewModelProvider(this).get(SessionViewModel.class);
        viewModel.getSessionState().observe(this, this::onSessionChanged);
        setStatusBarColor(getResources().getColor(R.color.brightmile_background));
        AppContainer.getInstance().trackEvent(AnalyticsEvents.LAUNCH_SCREEN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewModel.refreshSession();
    }
}
