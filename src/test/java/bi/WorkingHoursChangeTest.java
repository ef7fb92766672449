/*
 * Clears Lena's own hours, seeds fleet defaults of 00:00 to 00:00 that hold only on the day after
 * tomorrow, and signs her in; once the server's parameters are in, no working-hours start may have
 * been asked for. The backend then turns on every weekday, and the test waits for the
 * start_working_hours intent that workingHoursStarted finds among the application's started
 * services.
 */
package bi;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.WorkingHoursStopTest;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Lena keeps no hours of her own, so her fleet's default working hours decide. She signs in while the
 * fleet works only on the day after tomorrow; when the administrator makes every day a working day
 * round the clock, the app starts working-hours mode on the new hours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkingHoursChangeTest {
    private static final String LENA = "nwLenaFord0006mT2qZ5xK8bRwd";

    @Test
    public void newDefaultHoursStartWorkingHoursMode() throws Exception {
        // Her stored working days become a single false entry and her start and end times are
        // removed, so only the fleet's defaults can apply.
        FirebaseDatabase.getInstance().getReference("users/" + LENA + "/workingDays").setValue(Collections.singletonMap("MONDAY", false));
        FirebaseDatabase.getInstance().getReference("users/" + LENA + "/workingStartTime").removeValue();
        FirebaseDatabase.getInstance().getReference("users/" + LENA + "/workingEndTime").removeValue();
        JsonObject hours = new JsonObject();
        for (String field : new String[] {"defaultWorkingStartHour", "defaultWorkingStartMinute", "defaultWorkingEndHour", "defaultWorkingEndMinute"}) {
            hours.addProperty(field, 0); // 00:00-00:00: round the clock
        }
        WorkingHoursStopTest.workingOnlyTheDayAfterTomorrow(LENA, hours);
        AppStart.signedInAs("lena.ford@northwind-logistics.example", "Shift-Hours-2025");
        // Waiting for the working-hours notification flag shows the server's parameters have
        // arrived, so the next assertion can't pass merely because nothing has loaded yet.
        AppStart.runUntil(() -> AppSession.getInstance().getParameters().getDisplayWorkingHoursNotification());
        assertFalse("no working-hours mode on a non-working day", workingHoursStarted());

        JsonObject everyDay = new JsonObject();
        for (String day : new String[] {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            everyDay.addProperty("defaultWorking" + day, true);
        }
        HostedApplication.backend.changeUserParameters(LENA, everyDay);
        AppStart.runUntil(WorkingHoursChangeTest::workingHoursStarted);
        assertTrue("working-hours mode starts on the new hours", workingHoursStarted());
    }

    /**
     * Reads the full list of started services without consuming it, so repeated calls from
     * runUntil and from the assertions all see the same intents.
     */
    private static boolean workingHoursStarted() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getAllStartedServices().stream()
                .anyMatch(i -> "com.oblazo.zenefleet.service.action.start_working_hours".equals(i.getAction()));
    }
}
