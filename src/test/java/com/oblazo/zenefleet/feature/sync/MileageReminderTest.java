/*
 * Checks that the monthly mileage reminder opens last month's mileage report. It writes a vehicle
 * marked expenseClaimed to the fleet in the Realtime Database and links alice to it, then signs
 * her in and runs scheduled job 200. It then waits for notification 105, sends its content intent,
 * finds the MileageReportFragment on the resulting screen and checks that its texts include the
 * first and last day of the previous month.
 */
package com.oblazo.zenefleet.feature.sync;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;

import app.mileage.MileageReportFragment;
import app.notifications.NotificationsTabTest;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice claims mileage expenses for her vehicle: the monthly reminder (job 200) opens last month's report. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MileageReminderTest {

    @Test
    public void monthlyReminderOpensLastMonthsMileageReport() throws Exception {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        Map<String, Object> vehicle = new HashMap<>();
        vehicle.put("plateNumber", "NW21 ABC");
        vehicle.put("expenseClaimed", true);
        database.getReference("fleets/northwind-logistics/vehicles/NW21ABC").setValue(vehicle);
        database.getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/vehicleId").setValue("NW21ABC");
        Activity screen = AppStart.signedInAsAlice();

        // the reminder the dashboard scheduled comes due; alice taps it
        NotificationsTabTest.runScheduledJob(200);
        Application app = ApplicationProvider.getApplicationContext();
        AppStart.runUntil(() -> shadowOf(app.getSystemService(NotificationManager.class)).getNotification(105) != null);
        Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(105);
        assertNotNull(reminder);
        reminder.contentIntent.send();
        // The tap can bring a different activity to the front, so screen is replaced with whatever
        // settle returns before its fragments are searched.
        screen = AppStart.settle(screen);

        MileageReportFragment report = null;
        // If several fragments match, the last one in the list is kept.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof MileageReportFragment) {
                report = (MileageReportFragment) f;
            }
        }
        List<String> texts = AppStart.visibleTexts(report.getView());
        // minusMonths clamps the day (for example, 31 March gives the last day of February), but
        // only the month is used, because both bounds below are set with withDayOfMonth.
        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        DateTimeFormatter format = DateTimeFormatter.ofPattern("dd/MM/yyyy");
        // For a date in March of a leap year, the report must show 01/02/yyyy and 29/02/yyyy,
        // since lengthOfMonth gives 29.
        assertTrue(texts.toString(), texts.contains(lastMonth.withDayOfMonth(1).format(format))
                && texts.contains(lastMonth.withDayOfMonth(lastMonth.lengthOfMonth()).format(format)));
    }
}
