package com.oblazo.zenefleet.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import app.profile.ProfileTest;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Recording a drive: Alice's signed-in session starts a drive, the app runs DrivingFeedbackService in
 * the foreground while it lasts, and when the drive stops the session is stored in Room and closed in
 * the Realtime Database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriveRecordingTest {

    @Test
    public void aDriveIsRecordedFromStartToStop() throws Exception {
        AppStart.signedInAsAlice();
        Application app = ApplicationProvider.getApplicationContext();
        DrivingSessionController drives = startDrive();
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
        Robolectric.buildService(DrivingFeedbackService.class, start).create().startCommand(0, 1);
        return drives;
    }
}
