package com.oblazo.zenefleet.feature.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.notifications.BrightmileMessagingService;
import com.oblazo.zenefleet.feature.onboarding.OnboardingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

/**
 * B5 after onboarding: when battery optimisation is back on, the main screen warns and its Fix opens the
 * onboarding's automatic optimisation step; the show_battery_optimisations push schedules job 300, which
 * checks the server's manual steps for this device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatteryOptimisationTest {

    @Test
    public void theMainScreenWarnsAndJob300ChecksTheServersSteps() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        OnboardingTest.offerBatteryPage();
        Activity main = AppStart.signedInAsAlice();
        View banner = main.findViewById(R.id.activity_main_inc3);
        assertEquals(View.GONE, banner.getVisibility());

        // the phone puts the app under battery optimisation again while the driver is away
        AppStart.leaveAndReturn(main, () -> shadowOf(app.getSystemService(PowerManager.class))
                .setIgnoringBatteryOptimizations(app.getPackageName(), false));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(AppStart.visibleTexts(banner).contains("Optimise your device\n\n"
                + "Battery optimisation may stop your trips from being recorded. Tap to fix."));
        banner.findViewById(R.id.brightmile_snackbar_action).performClick();
        Intent fix = shadowOf(main).getNextStartedActivity();
        assertEquals("device_optimisation", fix.getStringExtra("deeplink"));
        Activity onboarding = AppStart.start(fix);
        AppStart.runUntil(() -> onboarding.findViewById(R.id.device_optimisation_power_tap_to_fix_label) != null);
        assertEquals("Tap to fix", ((TextView) onboarding.findViewById(R.id.device_optimisation_power_tap_to_fix_label)).getText().toString());

        // The push schedules job 300; on a Samsung phone the server lists manual steps, so the job ends without a retry.
        ShadowBuild.setManufacturer("samsung");
        Robolectric.buildService(BrightmileMessagingService.class).create().get().handleIntent(
                new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "show_battery_optimisations")
                        .putExtra("from", "1024000000001").putExtra("google.message_id", "0:1"));
        AppStart.run(500);
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        assertTrue(service.onStartJob(SyncServiceTest.params(300,
                app.getSystemService(JobScheduler.class).getPendingJob(300).getExtras())));
        AppStart.runUntil(() -> shadowOf(service).getIsJobFinished());
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }
}
