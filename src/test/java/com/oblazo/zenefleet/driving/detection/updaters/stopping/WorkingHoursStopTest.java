package com.oblazo.zenefleet.driving.detection.updaters.stopping;

import static org.junit.Assert.assertEquals;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.driving.detection.DriveDetectionTest;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.detection.DrivingState;
import com.oblazo.zenefleet.driving.detection.DrivingStateTrigger;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;

import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Working hours end drives: Lena's fleet blocks trips outside working hours and she works only on
 * the day after tomorrow. Fixes at driving speed start the drive's validation and confirm the drive
 * (outside working hours detection takes its fixes through its PendingIntent), and the working-hours
 * stop ends it at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkingHoursStopTest {
    private static final String LENA = "nwLenaFord0006mT2qZ5xK8bRwd";

    @Test
    public void aDriveOutsideWorkingHoursIsStopped() throws Exception {
        // her fleet blocks trips outside working hours; she and the fleet work only on the day after tomorrow
        JsonObject block = new JsonObject();
        block.addProperty("blockTripsOutsideWorkingHours", true);
        String day = workingOnlyTheDayAfterTomorrow(LENA, block);
        FirebaseDatabase.getInstance().getReference("users/" + LENA + "/workingDays")
                .setValue(Collections.singletonMap(day.toUpperCase(Locale.ENGLISH), true));
        AppStart.signedInAs("lena.ford@northwind-logistics.example", "Shift-Hours-2025");
        DrivingDetectionManager detection = AppSession.getInstance().getDrivingDetectionManager();
        assertEquals(DrivingState.STOPPED, detection.getDrivingState());

        DriveDetectionTest.deliverFix(0);
        DrivingStateTrigger stop = null;
        for (int i = 0; i < 10 && (stop == null || detection.getDrivingState() != DrivingState.STOPPED); i++) {
            AppStart.run(5000);
            DriveDetectionTest.deliverFix(20); // 100 m in 5 s: 72 km/h
            AppStart.run(1000);
            stop = detection.getDrivingState().getSource();
        }
        assertEquals(DrivingState.STOPPED, detection.getDrivingState());
        assertEquals(DrivingStateUpdater.Type.WORKING_HOURS_STOP, stop.getType());
        assertEquals("the fixes confirmed the drive", DrivingStateUpdater.Type.SPEED_VALIDATION, stop.getParent().getType());
    }

    /**
     * The fleet's administrator changes the user's parameters (with the given ones) so that the fleet
     * works only on the day after tomorrow; returns that day's name.
     */
    public static String workingOnlyTheDayAfterTomorrow(String uid, JsonObject parameters) {
        Calendar workingDay = Calendar.getInstance();
        workingDay.add(Calendar.DAY_OF_YEAR, 2);
        String day = workingDay.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH);
        for (String weekday : new String[] {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
            parameters.addProperty("defaultWorking" + weekday, weekday.equals(day));
        }
        HostedApplication.backend.changeUserParameters(uid, parameters);
        return day;
    }
}
