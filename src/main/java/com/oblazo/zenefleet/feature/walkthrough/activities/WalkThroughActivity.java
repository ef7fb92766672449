/*
 * Picks a walkthrough screen based on the launching intent's action. onCreate sets the layout and
 * screen colour, then dispatches on the action: the benchmark action gets its own background, and
 * the other known actions get the walkthrough background. Each show method passes a new fragment,
 * R.id.container and fade animators through the same G() call chain. An empty, missing or unknown
 * action finishes the activity. Back key presses are first offered to the object returned by
 * G().z0(), cast to BackHandlingFragment.
 */
package com.oblazo.zenefleet.feature.walkthrough.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.model.Pillar;
import com.oblazo.zenefleet.ui.activities.BaseActivity;

import walkthrough.BackHandlingFragment;
import walkthrough.BatteryOptimisationFragment;
import walkthrough.OverviewFragment;
import walkthrough.PillarFragment;
import walkthrough.ScoreFragment;
import missingtrips.MissingTripsFragment;
import trips.TripType;

import app.util.AppLog;

public class WalkThroughActivity extends BaseActivity {

    private static final String TAG = AppLog.tagFor(WalkThroughActivity.class);
    /**
     * Set from the EXTRA_PILLAR extra in showPerformance and read by showPillar, so
     * showPerformance must run first.
     */
    private Pillar pillar;
    private View container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.debug(TAG, "onCreate");
        setContentView(R.layout.activity_walkthrough);
        container = findViewById(R.id.container);
        setScreenColor(getResources().getColor(R.color.brightmile_background));

        Intent intent = getIntent();
        String action = intent.getAction();
        // Comparing from the constant side handles a null action, and testing it before the empty
        // check gives the benchmark its distinct background.
        if ("ACTION_BENCHMARK".equals(action)) {
            container.setBackgroundResource(R.drawable.brightmile_background);
            showBenchmark();
        } else if (!TextUtils.isEmpty(action)) {
            container.setBackgroundResource(R.drawable.walkthrough_background);
            switch (action) {
                case "ACTION_PERFORMANCE":
                    showPerformance(intent);
                    break;
                case "ACTION_TRIPS":
                    showTrips();
                    break;
                case "ACTION_TRIP":
                    showTrip();
                    break;
                case "MISSING_TRIPS":
                    showMissingTrips();
                    break;
                case "ACTION_BATTERY_OPTIMISATION":
                    // A missing extra counts as false.
                    showBatteryOptimisation(intent.getBooleanExtra("EXTRA_BENCHMARK", false));
                    break;
                // An action this screen does not know closes it without adding any fragment.
                default:
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        AppLog.debug(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppLog.debug(TAG, "onNewIntent");
    }

    private void showBenchmark() {
        ScoreFragment fragment = ScoreFragment.newInstance(0);
        G()
                .n()
                .r(fragment)
                .n(R.id.container, fragment)
                .p(R.animator.fade_in, R.animator.fade_out)
                .g();
    }

    private void showBatteryOptimisation(boolean benchmark) {
        BatteryOptimisationFragment fragment = BatteryOptimisationFragment.newInstance();
        G()
                .n()
                .r(fragment)
                .n(R.id.container, fragment)
                .p(R.animator.fade_in, R.animator.fade_out)
                .g();
    }

    private void showMissingTrips () {
        MissingTripsFragment fragment = new MissingTripsFragment();
        G()
                .n()
                .r(fragment)
                .n(R.id.container, fragment)
                .p(R.animator.fade_in, R.animator.fade_out)
                .g();
    }

    private void showOverview() {
        OverviewFragment fragment = OverviewFragment.newInstance();
        G()
                .n()
                .r(fragment)
                .n(R.id.container, fragment)
                .p(R.animator.fade_in, R.animator.fade_out)
                .g();
    }

    private void showPerformance(Intent intent) {
        // A missing extra yields null, which is not OVERVIEW, so the code falls through to
        // showPillar with a null pillar.
        pillar = (Pillar) intent.getSerializableExtra("EXTRA_PILLAR");
        if (pillar == Pillar.OVERVIEW) {
            showOverview();
        } else {
            showPillar();
        }
    }

    private void showPillar() {
        PillarFragment fragment = PillarFragment.forPillar(pillar);
        G()
                .n()
                .r(fragment)
                .n(R.id.container, fragment)
                .p(R.animator.fade_in, R.animator.fade_out)
                .g();
    }

    private void showTrip() {
        PillarFragment fragment = PillarFragment.forTripType(TripType.TRIP);
        G()
                .n()
                .r(fragment)
                .n(R.id.container, fragment)
                .p(R.animator.fade_in, R.animator.fade_out)
                .g();
    }

    private void showTrips() {
        PillarFragment fragment = PillarFragment.forTripType(TripType.TRIPS);
        G()
                .n()
                .r(fragment)
                .n(R.id.container, fragment)
                .p(R.animator.fade_in, R.animator.fade_out)
                .g();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cast runs on every key press, not only for back, because it comes before the
        // key-code test.
        BackHandlingFragment backHandlingFragment =
                (BackHandlingFragment)G().z0();
        // Back is consumed when the fragment reports it handled the press; every other key, and an
        // unhandled back, goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                backHandlingFragment.onBackPressed()) {
            return true;
        } else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
