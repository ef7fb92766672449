package bi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Working-hours mode: Lena's fleet shows the working-hours notification and she works every day
 * round the clock (00:00 to 00:00). Signed in, the app runs working-hours mode in the foreground with its
 * notification and an alarm for the end of her working day; when that alarm goes off the mode
 * stops and the service ends.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkingHoursTest {

    @Test
    public void theEndOfDayAlarmStopsWorkingHoursMode() throws Exception {
        ServiceController<DrivingFeedbackService> service = startWorkingHoursMode();
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(WorkingHoursMonitor.isRunning());
        assertNotNull("the working-hours notification", shadowOf(service.get()).getLastForegroundNotification());

        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm endOfDay = endOfDayAlarm(alarms);
        assertNotNull("no alarm for the end of the working day", endOfDay);
        endOfDay.operation.send();
        Intent stop = nextServiceIntent(app, "com.oblazo.zenefleet.service.action.stop_working_hours");
        service.withIntent(stop).startCommand(0, 2);
        AppStart.run(1000);

        assertTrue(!WorkingHoursMonitor.isRunning());
        assertTrue("the service ends", shadowOf(service.get()).isStoppedBySelf());
        assertEquals(null, endOfDayAlarm(alarms));
    }

    /** Lena signs in and the app's working-hours start runs DrivingFeedbackService (the system's part). */
    public static ServiceController<DrivingFeedbackService> startWorkingHoursMode() throws Exception {
        AppStart.signedInAs("lena.ford@northwind-logistics.example", "Shift-Hours-2025");
        // the start comes once the server's parameters (working-hours mode on) are in
        AppStart.runUntil(() -> shadowOf((Application) ApplicationProvider.getApplicationContext()).getAllStartedServices().stream()
                .anyMatch(i -> "com.oblazo.zenefleet.service.action.start_working_hours".equals(i.getAction())));
        Intent start = nextServiceIntent(ApplicationProvider.getApplicationContext(), "com.oblazo.zenefleet.service.action.start_working_hours");
        ServiceController<DrivingFeedbackService> service =
                Robolectric.buildService(DrivingFeedbackService.class, start).create().startCommand(0, 1);
        AppStart.run(1000);
        return service;
    }

    private static ShadowAlarmManager.ScheduledAlarm endOfDayAlarm(ShadowAlarmManager alarms) {
        return alarms.getScheduledAlarms().stream().filter(a -> a.operation != null
                && "com.oblazo.zenefleet.service.action.stop_working_hours".equals(
                        shadowOf(a.operation).getSavedIntent().getAction()))
                .findFirst().orElse(null);
    }

    private static Intent nextServiceIntent(Application app, String action) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (action.equals(intent.getAction())) return intent;
        }
        throw new AssertionError("no service started with " + action);
    }
}
