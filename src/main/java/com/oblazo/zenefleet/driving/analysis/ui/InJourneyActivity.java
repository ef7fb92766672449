/*
 * Drives a live in-journey screen that reacts to driver alerts coming from a view model. onCreate
 * finds the views, builds the oval drawables and icons, and observes the session status. While the
 * status is RUNNING, updateSessionObserver subscribes to the session's driver-alert stream, and
 * each alert goes through onDriverAlertChanged, either to showAlert or, once cleared, to
 * scheduleDefaultView. The fields alertShown, currentAlert and lastAlertTime are shared between
 * these paths and onResume, so returning to the screen redraws the last alert or honours the
 * remaining hold time. Pressing either button disables both buttons, which stops all further alert
 * drawing, and shows a progress animation while the view model ends the journey or switches to
 * passenger mode. Any status other than RUNNING opens MainActivity and finishes this screen.
 */
package com.oblazo.zenefleet.driving.analysis.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;

import alerts.DriverAlert;
import alerts.DrivingSessionState;

import java.util.Locale;

import viewmodel.DriverAlertViewModel;
import app.util.AppLog;

public class InJourneyActivity extends AppCompatActivity
{
    private static final String TAG = AppLog.tagFor(InJourneyActivity.class);
    private int strokeWidth;
    /**
     * Elapsed-realtime timestamp of the last alert drawn by showAlert; scheduleDefaultView
     * measures the three-second hold from it.
     */
    private long lastAlertTime;
    /**
     * Set true by showAlert and false by showDefaultView; onResume uses it to decide whether to
     * redraw currentAlert or fall back to the default view.
     */
    private boolean alertShown;
    private View animationView;
    private ImageView alertIcon;
    private ImageView alertCircle;
    protected Button endJourneyButton;
    protected Button passengerButton;
    protected DriverAlertViewModel viewModel;
    private TextView speedAlertText;
    private LottieAnimationView progressView;
    /**
     * One drawable shared by every state: each show method recolours it in place and sets it as
     * the background of animationView.
     */
    private GradientDrawable fillShape;
    /**
     * Image of alertCircle; setStrokeColor changes only its stroke, so the circle updates without
     * being reassigned.
     */
    private GradientDrawable strokeShape;
    private Drawable defaultIcon;
    private Drawable riskIcon;
    private Drawable ecoIcon;
    private Drawable fatigueIcon;
    /**
     * Alert that onResume redraws while alertShown is true; showDefaultView replaces it with a new
     * empty DriverAlert.
     */
    private DriverAlert currentAlert;
    protected DrivingSessionState currentSession;
    private Handler handler;
    /**
     * A single instance is kept so that showAlert can cancel a pending delayed switch back to the
     * default view with removeCallbacks.
     */
    private Runnable hideRunnable = () -> showDefaultView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_time_alert);
        // Keeps the display awake for as long as this window is shown during a drive.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        endJourneyButton = findViewById(R.id.button_end_journey);
        passengerButton = findViewById(R.id.button_passenger);
        animationView = findViewById(R.id.in_journey_animation_view);
        alertCircle = findViewById(R.id.in_journey_alert_circle);
        speedAlertText = findViewById(R.id.in_journey_speed_alert_text);
        alertIcon = findViewById(R.id.in_journey_alert_icon);
        progressView = findViewById(R.id.in_journey_progress_end);

        // Created on the thread running onCreate, so delayed hideRunnable posts run back on the UI
        // thread.
        handler = new Handler();

        bindClickListeners();
        // Must run before the next line, which needs strokeShape, and before any show method,
        // which needs the icons and fillShape.
        initDrawables();
        alertCircle.setImageDrawable(strokeShape);

        viewModel = ViewModelProviders.of(this).get(DriverAlertViewModel.class);
        // Status changes feed onSessionStatusChanged, which both manages the alert subscription
        // and leaves the screen when the session stops running.
        viewModel.getSessionStatus().observe(this, this::onSessionStatusChanged);
        showDefaultView();
    }

    @Override
    protected void onDestroy() {
        // Stops the end-of-journey progress animation so it does not keep running once the
        // activity is gone.
        progressView.cancelAnimation();
        super.onDestroy();
    }

    private void bindClickListeners() {
        endJourneyButton.setOnClickListener(v -> onEndJourneyClick(v));
        passengerButton.setOnClickListener(v -> onPassengerClick(v));
    }

    private void onEndJourneyClick(View v) {
        endJourney();
    }

    private void onPassengerClick(View v) {
        activatePassengerMode();
     }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The progress view only becomes visible after toggleViewsForEndJourney, so this pauses
        // only an end-of-journey animation.
        if (progressView.getVisibility() == View.VISIBLE) {
            progressView.pauseAnimation();
        }

        // Tells other components that this screen left the foreground, by broadcast and by a
        // shared preference flag; onResume writes the opposite value under the same key.
        sendBroadcast(new Intent("REAL_TIME_ALERT_SCREEN_BACKGROUNDED_ACTION"));
        PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).edit().putBoolean(
                "REAL_TIME_ALERT_SCREEN_FOREGROUNDED_ACTION", false).apply();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (alertShown) {
            // Redrawing through showAlert also resets lastAlertTime, so the hold restarts from the
            // moment of resuming.
            showAlert(currentAlert);
        } else {
            scheduleDefaultView();
        }

        if (progressView.getVisibility() == View.VISIBLE) {
            progressView.resumeAnimation();
        }

        sendBroadcast(new Intent("REAL_TIME_ALERT_SCREEN_FOREGROUNDED_ACTION"));
        PreferenceManager.getDefaultSharedPreferences(
                getApplicationContext()).edit().putBoolean(
                "REAL_TIME_ALERT_SCREEN_FOREGROUNDED_ACTION", true).apply();
    }

    // Keeps the last alert visible for at least three seconds before returning to the default view.
    private void scheduleDefaultView() {
        // Example: an alert drawn at 10000 ms with now at 11200 ms gives diff 1200, so the default
        // view is posted after 1800 ms; at 14000 ms diff is 4000 and the default view is shown at
        // once.
        long now = SystemClock.elapsedRealtime();
        long diff = now - lastAlertTime;
        long defaultIconDuration = 3000L;

        if (diff < defaultIconDuration) {
            handler.postDelayed(hideRunnable, defaultIconDuration - diff);
        } else {
            showDefaultView();
        }
    }

    private void initDrawables() {
        fillShape = new GradientDrawable();
        fillShape.setShape(GradientDrawable.OVAL);
        fillShape.setColor(ContextCompat.getColor(this, android.R.color.white));

        strokeShape = new GradientDrawable();
        strokeShape.setShape(GradientDrawable.OVAL);
        strokeShape.setColor(ContextCompat.getColor(this, android.R.color.white));

        // Converts 5 dp to pixels for the ring stroke, for example 10 px on a screen with density
        // 2.0.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                getResources().getDisplayMetrics());

        defaultIcon = getDrawable(R.drawable.ic_injourney_default);
        riskIcon = getDrawable(R.drawable.ic_injourney_risk);
        ecoIcon = getDrawable(R.drawable.ic_injourney_eco);
        fatigueIcon = getDrawable(R.drawable.ic_injourney_fatigue);
    }

    private void showDefaultView() {
        // Buttons are disabled only after end-journey or passenger mode was chosen; returning here
        // keeps a pending hideRunnable from restoring the alert views over the progress animation.
        if (!endJourneyButton.isEnabled()) {
            return;
        }
        showAlertIcon();
        // Level 0 gives the ring the positive colour that matches the fill set below.
        setStrokeColor(0);
        alertIcon.setImageDrawable(defaultIcon);
        fillShape.setColor(ContextCompat.getColor(this, R.color.brightmile_positive));
        animationView.setBackground(fillShape);
        Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.in_journey_default_animation);
        myFadeOutAnimation.setRepeatCount(Animation.INFINITE);
        animationView.startAnimation(myFadeOutAnimation);
        alertShown = false;
        currentAlert = new DriverAlert();
    }

    // Alert types: 1 safety risk, 2 eco driving, 3 over-speeding, 4 fatigue.
    private void showAlert(DriverAlert alert) {
        // The pending hide is cancelled before the enabled check, so a new alert stops a delayed
        // default view even after the journey was ended.
        handler.removeCallbacks(hideRunnable);
        if (!endJourneyButton.isEnabled()) {
            return;
        }
        currentAlert = alert;
        // Starts the hold period that scheduleDefaultView waits out when the alert clears.
        lastAlertTime = SystemClock.elapsedRealtime();
        alertCircle.setVisibility(View.VISIBLE);

        // An unrecognised type changes no colours or icon but still marks the alert as shown and
        // makes the circle visible.
        if (alert.getType() == 1) {
            showRiskAlert();
        } else if (alert.getType() == 2) {
            showEcoAlert();
        } else if (alert.getType() == 3) {
            showSpeedAlert();
            // showSpeedAlert sets only colours and visibility; this call writes the speed number
            // into the text view.
            updateSpeedText(alert);
        } else if (alert.getType() == 4) {
            showFatigueAlert();
        }

        alertShown = true;
    }

    /**
     * Receives each value from the session's driver-alert stream once updateSessionObserver has
     * subscribed.
     */
    public void onDriverAlertChanged (DriverAlert driverAlert) {
        // Type 10 means the alert has cleared.
        if (driverAlert.getType() == DriverAlert.TYPE_CLEARED) {
            scheduleDefaultView();
        } else {
            AppLog.debug(TAG, "onDriverAlertChanged: " + driverAlert.getType());
            showAlert(driverAlert);
        }

    }

    private void showSpeedAlert() {
        speedAlertText.setVisibility(View.VISIBLE);
        // The speed number replaces the icon inside the circle, unlike the other alert types,
        // which show an icon.
        alertIcon.setVisibility(View.GONE);
        setStrokeColor(2);
        fillShape.setColor(ContextCompat.getColor(this, R.color.brightmile_negative));
        animationView.setBackground(fillShape);
        Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.in_journey_speed_animation);
        myFadeOutAnimation.setRepeatCount(Animation.INFINITE);
        animationView.startAnimation(myFadeOutAnimation);
    }

    private void updateSpeedText(DriverAlert alert) {
        if (alert.getType() == 3) {
            // Shows the alert's speed value as a plain integer, formatted with the device's
            // default locale.
            speedAlertText.setText(String.format(Locale.getDefault(), "%d", alert.getSpeed().getValue()));
            speedAlertText.setVisibility(View.VISIBLE);
            alertIcon.setVisibility(View.GONE);
        } else {
            speedAlertText.setVisibility(View.GONE);
            alertIcon.setVisibility(View.VISIBLE);
        }
    }

    private void showAlertIcon() {
        speedAlertText.setVisibility(View.GONE);
        alertIcon.setVisibility(View.VISIBLE);
    }

    private void showFatigueAlert() {
        showAlertIcon();
        setStrokeColor(1);
        alertIcon.setImageDrawable(fatigueIcon);
        fillShape.setColor(ContextCompat.getColor(this, R.color.brightmile_help));
        animationView.setBackground(fillShape);
        Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.in_journey_fatigue_animation);
        myFadeOutAnimation.setRepeatCount(Animation.INFINITE);
        animationView.startAnimation(myFadeOutAnimation);
    }

    private void showEcoAlert() {
        showAlertIcon();
        setStrokeColor(1);
        alertIcon.setImageDrawable(ecoIcon);
        fillShape.setColor(ContextCompat.getColor(this, R.color.brightmile_help));
        animationView.setBackground(fillShape);
        Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.in_journey_eco_animation);
        myFadeOutAnimation.setRepeatCount(Animation.INFINITE);
        animationView.startAnimation(myFadeOutAnimation);
    }

    private void showRiskAlert() {
        showAlertIcon();
        setStrokeColor(2);
        alertIcon.setImageDrawable(riskIcon);
        fillShape.setColor(ContextCompat.getColor(this, R.color.brightmile_negative));
        animationView.setBackground(fillShape);
        Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.in_journey_safetynex_animation);
        myFadeOutAnimation.setRepeatCount(Animation.INFINITE);
        animationView.startAnimation(myFadeOutAnimation);
    }

    // Level 0 positive, 1 help, 2 negative, anything else black.
    private void setStrokeColor(int level) {
        int strokeColor;
        switch (level) {
            case 0:
                strokeColor = ContextCompat.getColor(this, R.color.brightmile_positive);
                break;
            case 1:
                strokeColor = ContextCompat.getColor(this, R.color.brightmile_help);
                break;
            case 2:
                strokeColor = ContextCompat.getColor(this, R.color.brightmile_negative);
                break;
            default:
                strokeColor = ContextCompat.getColor(this, android.R.color.black);
                break;
        }
        // Uses the pixel width computed in initDrawables with the colour chosen for the level.
        strokeShape.setStroke(strokeWidth, strokeColor);
    }

    private void endJourney() {
        AppLog.debug(TAG, "Ending journey");
        // Disabling the buttons first makes showAlert and showDefaultView return early, so later
        // alerts cannot bring the alert views back.
        toggleViewsForEndJourney();
        viewModel.endJourney();
    }

    private void activatePassengerMode() {
        AppLog.debug(TAG, "Activating passenger mode");
        toggleViewsForEndJourney();
        viewModel.activatePassengerMode();
    }

    private void toggleViewsForEndJourney() {
        AppLog.debug(TAG, "toggleViewsForEndJourney");
        endJourneyButton.setEnabled(false);
        passengerButton.setEnabled(false);
        progressView.setVisibility(View.VISIBLE);
        progressView.playAnimation();
        animationView.clearAnimation();
        animationView.setVisibility(View.GONE);
        alertCircle.setVisibility(View.GONE);
        alertIcon.setVisibility(View.GONE);
        speedAlertText.setVisibility(View.GONE);
    }

    /**
     * RUNNING subscribes only while no session is held, so repeated RUNNING values do not add
     * duplicate observers; IDLE drops the subscription; other statuses leave it unchanged.
     */
    private void updateSessionObserver(DrivingSession.Status status) {

        boolean observeSession = false;
        boolean unobserveSession = false;

        switch (status) {
            case RUNNING:
                if (currentSession == null) {
                    observeSession = true;
                }
                break;
            case IDLE:
                unobserveSession = true;
                break;
            default: break;
        }

        if (observeSession) {
            DrivingSessionState session = viewModel.getSessionState();
            // If the view model has no session yet, currentSession stays null and the next RUNNING
            // value tries again.
            if (session != null) {
                currentSession = session;
                currentSession
                        .getDriverAlert()
                        .observe(this, this::onDriverAlertChanged);
            }
        } else if (unobserveSession) {
            if (currentSession != null) {
                currentSession.getDriverAlert().removeObservers(this);
                currentSession = null;
            }
        }
    }

    protected void onSessionStatusChanged(DrivingSession.Status status) {
        AppLog.debug(TAG, "onSessionStatusChanged " + status);
        updateSessionObserver(status);
        // Runs after the subscription update, so an IDLE session is unsubscribed before the screen
        // hands over to MainActivity.
        if (status != DrivingSession.Status.RUNNING) {
            startActivity(new Intent(getBaseContext(), MainActivity.class));
            finish();
        }
    }
}
