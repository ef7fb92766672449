/*
 * Signs Alice in, lets detection start a drive from driving-speed fixes, runs the recording
 * service, then feeds no further fixes and waits up to 15 rounds for a stop_driving service
 * intent.
 */
package com.oblazo.zenefleet.controller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A detected drive after which the device gives no more fixes (the car is parked, the phone lies
 * still): detection ends the drive by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriveEndsWithoutFixesTest {
    public static final String STOP_DRIVING = "com.oblazo.zenefleet.service.action.stop_driving";

    @Test
    public void aDriveEndsWhenNoMoreFixesCome() throws Exception {
        AppStart.signedInAsAlice();
        Intent start = DriveRecordingTest.detectedDrive();
        assertNotNull("the detected drive started no recording", start);
        Robolectric.buildService(DrivingFeedbackService.class, start).create().startCommand(0, 1);

        Intent stop = null;
        for (int i = 0; i < 15 && stop == null; i++) {
            // Each round moves the main looper's clock a minute ahead, so work delayed on it comes
            // due; run then gives the other threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            AppStart.run(1000);
            // A fresh list each round: startedService drains the started services, and earlier
            // rounds already checked what they drained.
            stop = DriveRecordingTest.startedService(new ArrayList<>(), next -> STOP_DRIVING.equals(next.getAction()));
        }
        assertNotNull("the drive did not end without fixes", stop);
    }
}
