package com.oblazo.zenefleet.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import app.profile.ProfileTest;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.detection.DriveDetectionTest;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.detection.DrivingStateUpdater;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Recording a drive: inside Alice's working hours (her fleet works round the clock) detection confirms a
 * drive from the fixes its location callback gets and starts it; the app runs DrivingFeedbackService in the
 * foreground while it lasts and records the drive's fixes, flagging its hard start and hard stop; once the
 * car stands still detection ends the drive by itself, and the session is stored in Room and closed in
 * the Realtime Database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriveRecordingTest {
    @Test
    public void aDetectedDriveIsRecordedWithItsHarshEventsAndEndsWhenTheCarStandsStill() throws Exception {
        AppStart.signedInAsAlice();
        Application app = ApplicationProvider.getApplicationContext();
        DrivingDetectionManager detection = AppSession.getInstance().getDrivingDetectionManager();

        // fixes at driving speed: detection validates the drive, confirms it and starts the recording
        Intent start = detectedDrive();
        assertNotNull("the detected drive started no recording", start);
        assertEquals("the callback's fixes confirmed the drive", DrivingStateUpdater.Type.SPEED_VALIDATION,
                detection.getDrivingState().getSource().getType());
        ServiceController<DrivingFeedbackService> recording =
                Robolectric.buildService(DrivingFeedbackService.class, start).create().startCommand(0, 1);
        String id = AppSession.getInstance().getDrivingController().getSessionLiveData().getValue().id;

        // a fix every half second: 36 km/h, a hard start to 68 km/h (3 m/s²), then a hard stop to 25 km/h (6 m/s²)
        for (int i = 0; i < 40; i++) {
            DriveDetectionTest.deliverFix(i < 12 ? 10 : i < 18 ? 10 + 1.5 * (i - 11) : i < 30 ? 19 : Math.max(7, 19 - 3 * (i - 29)), 500);
            AppStart.run(500);
        }
        DrivingEventEntity[] events = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).getDrivingEventDao().getEvents(id, -1)).get();
        List<String> details = new ArrayList<>();
        for (DrivingEventEntity event : events) details.add(event.eventTypeDetails);
        assertTrue("no harsh acceleration in " + details, details.contains("location_harsh_acceleration"));
        assertTrue("no harsh braking in " + details, details.contains("location_harsh_braking"));

        // the car stands still: detection ends the drive, and the app asks the recording to stop
        Intent stop = null;
        for (int i = 0; i < 120 && stop == null; i++) {
            List<Intent> started = DriveDetectionTest.deliverFix(0);
            AppStart.run(5000);
            stop = startedService(started, next -> "com.oblazo.zenefleet.service.action.stop_driving".equals(next.getAction()));
        }
        assertNotNull("the drive did not end once the car stood still", stop);
        recording.withIntent(stop).startCommand(0, 2);
        AppStart.run(5000);

        List<DrivingSessionEntity> stored = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).getDrivingSessionDao().getAllSessions()).get();
        assertEquals(1, stored.size());
        DrivingSessionEntity session = stored.get(0);
        assertTrue("stopped after it started", session.stopTimestamp >= session.startTimestamp && session.startTimestamp > 0);
        // the session is closed in the Realtime Database with the trigger that ended it
        assertEquals("DRIVING_DETECTION", ProfileTest.read("driving_sessions/" + id + "/trigger/start/type"));
        assertEquals("DRIVING_DETECTION", ProfileTest.read("driving_sessions/" + id + "/trigger/end/type"));

        // the recording is asked to start and then to stop before any drive runs; the next drive's
        // location tracking ends with it
        startedService(new ArrayList<>(), next -> false);
        Robolectric.buildService(DrivingFeedbackService.class).create()
                .withIntent(new Intent(app, DrivingFeedbackService.class).setAction("com.oblazo.zenefleet.service.action.start_driving")).startCommand(0, 1)
                .withIntent(new Intent(app, DrivingFeedbackService.class).setAction("com.oblazo.zenefleet.service.action.stop_driving")).startCommand(0, 2);
        LocationManager device = app.getSystemService(LocationManager.class);
        int requests = shadowOf(device).getLocationRequests(LocationManager.PASSIVE_PROVIDER).size();
        stopDrive(startDrive());
        AppStart.run(5000);
        assertEquals(requests, shadowOf(device).getLocationRequests(LocationManager.PASSIVE_PROVIDER).size());
    }

    /** Fixes at driving speed until detection starts a drive: the recording service it asks for. */
    public static Intent detectedDrive() {
        DriveDetectionTest.deliverFix(0);
        Intent start = null;
        for (int i = 0; i < 10 && start == null; i++) {
            AppStart.run(5000);
            List<Intent> started = DriveDetectionTest.deliverFix(20); // 100 m in 5 s: 72 km/h
            AppStart.run(1000);
            start = startedService(started, next -> DrivingFeedbackService.class.getName().equals(next.getComponent().getClassName()));
        }
        return start;
    }

    /** The service intent, among those started and those the app has started since, that is wanted. */
    public static Intent startedService(List<Intent> started, Predicate<Intent> wanted) {
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) started.add(next);
        return started.stream().filter(wanted).findFirst().orElse(null);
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
