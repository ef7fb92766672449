package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.MainScreenTest;

import app.profile.ProfileTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

/** Onboarding of a signed-in driver, from the app's start: terms, then permissions, then the main screen (a new driver's, with no scores yet). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest {
    private static final String SAM = "nwSamPatel000003kD4vB7nX2qW";

    @Test
    public void aNewDriverAcceptsTheTermsGrantsThePermissionsInTurnAndReachesTheDashboard() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // As on a device: the app may not draw over other apps until allowed, and the system offers
        // the page that lifts the battery optimisation.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        offerBatteryPage();

        Activity onboarding = startSignedIn("sam.patel@northwind-logistics.example", "First-Day-2025");
        IntentForResult termsRequest = nextForResult(onboarding);
        assertEquals(TERMS, termsRequest.intent.getComponent().getClassName());

        Activity terms = AppStart.start(termsRequest.intent);
        WebView page = terms.findViewById(R.id.terms_view);
        // The terms page finishes loading in the WebView.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertTrue(AppStart.visibleTexts(terms.getWindow().getDecorView()).contains("I accept the terms and conditions"));
        ((CheckBox) terms.findViewById(R.id.terms_checked)).performClick();
        terms.findViewById(R.id.terms_fab).performClick();
        shadowOf(onboarding).receiveResult(termsRequest.intent, shadowOf(terms).getResultCode(),
                shadowOf(terms).getResultIntent());

        IntentForResult request = nextForResult(onboarding);
        assertEquals(3L, ProfileTest.read("users/" + SAM + "/termsConditionsVersion"));
        assertEquals(PERMISSIONS, request.intent.getComponent().getClassName());
        Activity permissions = AppStart.start(request.intent);
        List<String> asked = new ArrayList<>();
        for (int step = 0; step < 12 && !permissions.isFinishing(); step++) {
            permissions.findViewById(R.id.permission_fab).performClick();
            asked.add(answer(permissions, true));
            AppStart.run(500);
        }
        assertEquals(Arrays.asList("BLUETOOTH_CONNECT BLUETOOTH_SCAN", "ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION",
                "ACCESS_BACKGROUND_LOCATION", "ACTIVITY_RECOGNITION", Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                "POST_NOTIFICATIONS", Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM), asked);
        assertTrue(permissions.isFinishing());
        shadowOf(onboarding).receiveResult(request.intent, shadowOf(permissions).getResultCode(), null);
        AppStart.run(2000);

        // Battery optimisation: the battery item needs fixing, the data item is fine.
        assertEquals("Tap to fix", text(onboarding, R.id.device_optimisation_power_tap_to_fix_label));
        assertEquals("Done", text(onboarding, R.id.device_optimisation_data_tap_to_fix_label));
        // the card scrolls: swiped up to its end, the data item lies on the screen whole, clear of the banner
        View caption = onboarding.findViewById(R.id.device_optimisation_data_caption);
        ((View) caption.getParent().getParent()).scrollBy(0, 10000);
        AppStart.run(500);
        seenClearOfTheBanner(onboarding, caption);
        View next = onboarding.findViewById(R.id.floating_action_button);
        assertFalse(next.isEnabled());
        onboarding.findViewById(R.id.device_optimisation_power).performClick();
        IntentForResult batteryRequest = nextRequest(onboarding);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, batteryRequest.intent.getAction());
        AppStart.leaveAndReturn(onboarding, () -> {
            shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
            shadowOf(onboarding).receiveResult(batteryRequest.intent, Activity.RESULT_OK, null);
        });
        assertTrue(next.isEnabled());
        next.performClick();

        // the main screen opens once the server's parameters are in
        AppStart.runUntil(() -> onboarding.isFinishing());
        Intent mainIntent = shadowOf(onboarding).getNextStartedActivity();
        assertEquals("com.oblazo.zenefleet.view.ui.activities.MainActivity", mainIntent.getComponent().getClassName());
        Activity main = AppStart.start(mainIntent);
        AppStart.run(2000);
        // the main screen keeps the driver: onboarding is complete
        assertFalse(main.isFinishing());
        assertTrue(AppStart.visibleTexts(main.getWindow().getDecorView()).contains("Dashboard"));
        // the dashboard gets the new driver's week (no score yet) and opens its welcome tour
        AppStart.runUntil(() -> tour(main).contains("Your driving score"));
        assertTrue(tour(main).toString(), tour(main).contains("Your driving score"));
    }

    @Test
    public void denyingLocationKeepsThePermissionsScreen() throws Exception {
        Activity onboarding = startSignedIn("alice.morgan@northwind-logistics.example", "Drive-Safe-2025");
        Activity permissions = AppStart.start(nextForResult(onboarding).intent);
        View grant = permissions.findViewById(R.id.permission_fab);
        grant.performClick();
        answer(permissions, true);
        AppStart.run(500);
        grant.performClick();
        assertEquals("ACCESS_FINE_LOCATION ACCESS_COARSE_LOCATION", answer(permissions, false));
        AppStart.run(500);

        assertFalse(permissions.isFinishing());
        assertTrue(AppStart.visibleTexts(permissions.getWindow().getDecorView()).contains("Location"));
        assertTrue(grant.isEnabled());
    }

    /**
     * Answers what the permissions screen asked as the system would: the runtime prompt with the
     * user's choice for every permission in it, or the settings page (allowed when granting). Returns
     * what was asked: the permissions' short names, or the settings page's action.
     */
    public static String answer(Activity activity, boolean grant) {
        IntentForResult request = nextRequest(activity);
        if (REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            String[] names = request.intent.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES);
            int[] results = new int[names.length];
            if (grant) {
                shadowOf(activity.getApplication()).grantPermissions(names);
            } else {
                Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            }
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(REQUEST_PERMISSIONS_NAMES, names).putExtra(REQUEST_PERMISSIONS_RESULTS, results));
            return Arrays.stream(names).map(n -> n.replace("android.permission.", "")).collect(Collectors.joining(" "));
        }
        if (grant && Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(request.intent.getAction())) {
            ShadowSettings.setCanDrawOverlays(true);
        } else if (grant && Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM.equals(request.intent.getAction())) {
            ShadowAlarmManager.setCanScheduleExactAlarms(true);
        }
        AppStart.leaveAndReturn(activity, () -> shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null));
        return request.intent.getAction();
    }

    /** The system offers the page that lifts the app's battery optimisation, as phones do. */
    public static void offerBatteryPage() {
        Context app = ApplicationProvider.getApplicationContext();
        ResolveInfo batteryPage = new ResolveInfo();
        batteryPage.activityInfo = new ActivityInfo();
        batteryPage.activityInfo.packageName = "com.android.settings";
        batteryPage.activityInfo.name = "com.android.settings.RequestIgnoreBatteryOptimizations";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + app.getPackageName())),
                batteryPage);
    }

    /** The texts of the welcome tour over the main screen, if it shows. */
    private static List<String> tour(Activity main) {
        Fragment tour = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("WalkthroughFragment");
        return tour == null || tour.getView() == null ? List.of() : MainScreenTest.composeTexts(tour.getView());
    }

    /** The view lies on the screen whole, and the onboarding screen's 64 dp loading banner at its foot does not lie over it. */
    public static void seenClearOfTheBanner(Activity onboarding, View view) {
        Rect seen = new Rect(), banner = new Rect();
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " seen " + seen, view.isShown() && view.getGlobalVisibleRect(seen)
                && view.getHeight() > 0 && seen.height() == view.getHeight());
        onboarding.findViewById(R.id.loading_container).getGlobalVisibleRect(banner);
        assertFalse("the banner lies over " + name, Rect.intersects(seen, banner));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The latest system prompt or settings page opened for a result (the app's own screens are skipped). */
    private static IntentForResult nextRequest(Activity activity) {
        AppStart.run(200);
        IntentForResult request;
        do {
            request = shadowOf(activity).getNextStartedActivityForResult();
        } while (request != null && request.intent.getComponent() != null);
        return request;
    }

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String REQUEST_PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String REQUEST_PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    static final String TERMS = "com.oblazo.zenefleet.feature.onboarding.activities.TermsConditionsActivity";
    static final String PERMISSIONS = "com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity";

    /** Signs in through the Auth stand-in, starts the app and returns the onboarding screen it opens. */
    static Activity startSignedIn(String email, String password) throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
        Activity launch = AppStart.launch();
        AppStart.run(2000);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity",
                next.getComponent().getClassName());
        return AppStart.start(next);
    }

    static IntentForResult nextForResult(Activity activity) {
        AppStart.run(2000);
        return shadowOf(activity).getNextStartedActivityForResult();
    }
}
