package app.notifications2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import app.notifications.NotificationsTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A drive starts: the feedback service runs in the foreground with the driving analysis notification, on its quiet
 * channel; battery optimisation back on brings the device optimisation notification; a required permission
 * taken away brings the permission-missing notification.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrivingNotificationsTest {

    @Test
    public void aDriveShowsTheDrivingAnalysisNotification() throws Exception {
        Activity main = AppStart.signedInAsAlice();
        Application app = ApplicationProvider.getApplicationContext();
        // the drive session controller starts the service when a drive begins; the system then starts it
        DrivingFeedbackService.startForDriving(app);
        Intent start = null;
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            if (DrivingFeedbackService.class.getName().equals(next.getComponent().getClassName())) {
                start = next;
            }
        }
        assertNotNull(start);
        DrivingFeedbackService service = Robolectric.buildService(DrivingFeedbackService.class, start)
                .create().startCommand(0, 1).get();
        AppStart.run(1000);

        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.driving_analysis_notification_title), shadowOf(foreground).getContentTitle());
        assertEquals("driving_analysis_channel_id", foreground.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_LOW,
                app.getSystemService(NotificationManager.class).getNotificationChannel("driving_analysis_channel_id").getImportance());
        assertEquals("com.oblazo.zenefleet.view.ui.activities.MainActivity",
                shadowOf(foreground.contentIntent).getSavedIntent().getComponent().getClassName());

        // battery optimisation comes back on: the next detection run (job 50) shows the device optimisation
        // notification, which opens the optimisation step of onboarding
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), false);
        NotificationsTabTest.runScheduledJob(50);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        AppStart.runUntil(() -> shadowOf(manager).getNotification(103) != null);
        Intent optimise = shadowOf(shadowOf(manager).getNotification(103).contentIntent).getSavedIntent();
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity", optimise.getComponent().getClassName());
        assertEquals("device_optimisation", optimise.getStringExtra("deeplink"));

        // location taken away while signed in: the main screen's next resume checks the permissions and shows the
        // permission-missing notification, whose intent opens onboarding
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppStart.leaveAndReturn(main, () -> { });
        AppStart.runUntil(() -> shadowOf(manager).getNotification(108) != null);
        Notification missing = shadowOf(manager).getNotification(108);
        assertEquals("location_settings_channel_id", missing.getChannelId());
        assertEquals(app.getString(R.string.missing_permissions_text), shadowOf(missing).getContentText());
        Intent fix = shadowOf(missing.contentIntent).getSavedIntent();
        assertEquals("ON_BOARDING", fix.getAction());
        Activity onboarding = AppStart.start(fix);
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity", onboarding.getClass().getName());
        // onboarding stops at its permissions step and opens the permission screen, not the main screen
        AppStart.runUntil(() -> shadowOf(onboarding).peekNextStartedActivity() != null);
        assertEquals("com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity",
                shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
    }
}
