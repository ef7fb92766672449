/*
 * Starts a detected drive's recording service and feeds fixes until detection reaches
 * STOPPING_VALIDATION. It then toggles the recording switch and expects detection to move to
 * PRIVATE and a STOP_DRIVING service intent to start within ten simulated seconds. The switch and
 * the detection manager are fetched once, so the click and the state checks act on the same
 * session's objects.
 */
package com.oblazo.zenefleet.driving.detection.updaters.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.CompoundButton;

import app.profile.ProfileTest;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.controller.DriveEndsWithoutFixesTest;
import com.oblazo.zenefleet.controller.DriveRecordingTest;
import com.oblazo.zenefleet.driving.detection.DriveDetectionTest;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.detection.DrivingState;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Private mode switched on while detection validates the end of a drive (the car stands still, the
 * drive still runs): the drive ends there, as it does when private mode starts mid-drive.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateModeWhileStoppingTest {

    @Test
    public void recordingOffWhileTheDriveIsEndingEndsTheDrive() throws Exception {
        CompoundButton recording = ProfileTest.recordingSwitch();
        DrivingDetectionManager detection = AppSession.getInstance().getDrivingDetectionManager();
        Intent start = DriveRecordingTest.detectedDrive();
        assertNotNull("the detected drive started no recording", start);
        // Runs the service's onCreate and one start command with the detected drive's intent,
        // flags 0 and start id 1, so a drive is being recorded before the car stops.
        Robolectric.buildService(DrivingFeedbackService.class, start).create().startCommand(0, 1);

        // the car stands still: detection validates the stop
        for (int i = 0; i < 60 && detection.getDrivingState() != DrivingState.STOPPING_VALIDATION; i++) {
            // The loop makes at most 60 rounds of a fix plus five simulated seconds, 300 s in all.
            // It leaves as soon as the state is STOPPING_VALIDATION, and the assertion below fails
            // if it never got there.
            DriveDetectionTest.deliverFix(0);
            AppStart.run(5000);
        }
        assertEquals(DrivingState.STOPPING_VALIDATION, detection.getDrivingState());
        // Its predicate accepts no intent, and the call comes before the click, so only the
        // lookups after the click can return the stop intent.
        DriveRecordingTest.startedService(new ArrayList<>(), next -> false);

        recording.performClick();
        Intent stop = null;
        // Polls once per simulated second, at most ten times, keeping the first started intent
        // whose action is STOP_DRIVING.
        for (int i = 0; i < 10 && stop == null; i++) {
            AppStart.run(1000);
            stop = DriveRecordingTest.startedService(new ArrayList<>(), next -> DriveEndsWithoutFixesTest.STOP_DRIVING.equals(next.getAction()));
        }
        assertEquals(DrivingState.PRIVATE, detection.getDrivingState());
        assertNotNull("private mode left the drive running", stop);
    }
}
