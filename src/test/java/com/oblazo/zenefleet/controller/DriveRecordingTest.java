package com.oblazo.zenefleet.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.profile.ProfileTest;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.detection.DriveDetectionTest;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.WorkingHoursStopTest;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Recording a drive: detection in Alice's signed-in session confirms a drive from its fixes and starts
 * it, the app runs DrivingFeedbackService in the foreground while it lasts, and when the drive stops
 * the session is stored in Room and closed in the Realtime Database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriveRecordingTest {

    @Test
    public void aDetectedDriveIsRecordedFromStartToStop() throws Exception {
        // Alice's fleet works only on the day after tomorrow: outside working hours detection takes
        // its fixes through its PendingIntent, the part Play services plays here (DriveDetectionTest.deliver)
        WorkingHoursStopTest.workingOnlyTheDayAfterTomorrow("nwAliceMorgan0001xQ7pL2mK9sT", new JsonObject());
        AppStart.signedInAsAlice();
        Application app = ApplicationProvider.getApplicationContext();
        DrivingSessionController drives = AppSession.getInstance().getDrivingController();

        // fixes at driving speed: detection validates the drive, confirms it and starts the recording
        DriveDetectionTest.deliverFix(0);
        Intent start = null;
        for (int i = 0; i < 10 && start == null; i++) {
            AppStart.run(5000);
            DriveDetectionTest.deliverFix(20); // 100 m in 5 s: 72 km/h
            AppStart.run(1000);
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (DrivingFeedbackService.class.getName().equals(next.getComponent().getClassName())) start = next;
            }
        }
        assertNotNull("the detected drive started no recording", start);
        Robolectric.buildService(DrivingFeedbackService.class, start).create().startCommand(0, 1);
        AppStart.run(5000);

        drives.stopDrivingSession(DrivingTrigger.getManualStopInstance());
        AppStart.run(5000);

        List<DrivingSessionEntity> stored = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).getDrivingSessionDao().getAllSessions()).get();
        assertEquals(1, stored.size());
        DrivingSessionEntity session = stored.get(0);
        assertTrue("stopped after it started", session.stopTimestamp >= session.startTimestamp && session.startTimestamp > 0);
        // the session is closed in the Realtime Database with the trigger that ended it
        assertEquals("MANUAL_STOP", ProfileTest.read("driving_sessions/" + session.id + "/trigger/end/type"));
        assertEquals("DRIVING_DETECTION", ProfileTest.read("driving_sessions/" + session.id + "/trigger/start/type"));
    }

    /**
     * The signed-in driver's session starts a drive; the app asks for DrivingFeedbackService, which
     * the test then runs (the system's part). Returns the session's drive controller.
     */
    public static DrivingSessionController startDrive() {
        Application app = ApplicationProvider.getApplicationContext();
        DrivingSessionController drives = AppSession.getInstance().getDrivingController();
        drives.startDrivingSession(DrivingTrigger.getManualStartInstance());
        AppStart.run(2000);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DrivingFeedbackService.class.getName(), start.getComponent().getClassName());
        service = Robolectric.buildService(DrivingFeedbackService.class, start).create().startCommand(0, 1);
        return drives;
    }

    /** The service startDrive runs. */
    private static ServiceController<DrivingFeedbackService> service;

    /**
     * The driver's session stops the drive; the app asks the running DrivingFeedbackService to stop driving,
     * which the test hands to it (the system's part).
     */
    public static void stopDrive(DrivingSessionController drives) {
        Application app = ApplicationProvider.getApplicationContext();
        drives.stopDrivingSession(DrivingTrigger.getManualStopInstance());
        Intent stop = null;
        for (int i = 0; i < 10 && stop == null; i++) {
            AppStart.run(1000);
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if ("com.oblazo.zenefleet.service.action.stop_driving".equals(next.getAction())) stop = next;
            }
        }
        assertNotNull("the stopped drive did not stop the recording", stop);
        service.withIntent(stop).startCommand(0, 2);
    }
}
