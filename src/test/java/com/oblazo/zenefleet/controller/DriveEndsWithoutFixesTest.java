package com.oblazo.zenefleet.controller;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.driving.detection.DriveDetectionTest;
import com.oblazo.zenefleet.services.DrivingFeedbackService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void aDriveEndsWhenNoMoreFixesCome() throws Exception {
        AppStart.signedInAsAlice();
        Intent start = detectedDrive();
        assertNotNull("the detected drive started no recording", start);
        Robolectric.buildService(DrivingFeedbackService.class, start).create().startCommand(0, 1);

        Intent stop = null;
        for (int i = 0; i < 15 && stop == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            AppStart.run(1000);
            stop = startedServices(new ArrayList<>(), "com.oblazo.zenefleet.service.action.stop_driving");
        }
        assertNotNull("the drive did not end without fixes", stop);
    }

    /** Fixes at driving speed until detection starts a drive: the recording service it asks for. */
    public static Intent detectedDrive() {
        DriveDetectionTest.deliverFix(0);
        Intent start = null;
        for (int i = 0; i < 10 && start == null; i++) {
            AppStart.run(5000);
            List<Intent> started = DriveDetectionTest.deliverFix(20); // 100 m in 5 s: 72 km/h
            AppStart.run(1000);
            start = startedServices(started, "com.oblazo.zenefleet.service.action.start_driving");
        }
        return start;
    }

    /** The first service intent with that action, of those started and those the app has started since. */
    public static Intent startedServices(List<Intent> started, String action) {
        Application app = ApplicationProvider.getApplicationContext();
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) started.add(next);
        return started.stream().filter(next -> action.equals(next.getAction())).findFirst().orElse(null);
    }
}
