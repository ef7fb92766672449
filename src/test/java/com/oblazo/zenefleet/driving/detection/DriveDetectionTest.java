package com.oblazo.zenefleet.driving.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Automatic drive detection, started by Alice's signed-in session: the device's fixes, which Play services
 * delivers to the detection's location request (its PendingIntent to DrivingDetectionUpdateService), at
 * driving speed move detection to validating the drive; when nothing confirms it, the validation times out
 * and detection goes back to waiting for a drive.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriveDetectionTest {
    private static double latitude = 51.45;

    @Test
    public void fixesAtDrivingSpeedStartTheDriveValidation() throws Exception {
        AppStart.signedInAsAlice();
        // signed in when the app starts, as a remembered driver: detection asks the device for fixes
        LocationManager device = ApplicationProvider.getApplicationContext().getSystemService(LocationManager.class);
        assertFalse(shadowOf(device).getLocationRequests(LocationManager.PASSIVE_PROVIDER).isEmpty());
        DrivingDetectionManager detection = AppSession.getInstance().getDrivingDetectionManager();
        assertEquals(DrivingState.STOPPED, detection.getDrivingState());

        deliverFix(0);
        AppStart.run(5000);
        deliverFix(20); // 100 m in 5 s: 72 km/h
        AppStart.run(1000);
        assertEquals(DrivingState.DRIVING_VALIDATION, detection.getDrivingState());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        AppStart.run(1000);
        assertEquals(DrivingState.STOPPED, detection.getDrivingState());
    }

    /** The device's fix at that speed, 5 s on (deliverFix(metresPerSecond, 5000)); returns the other services started meanwhile. */
    public static List<Intent> deliverFix(double metresPerSecond) {
        return deliverFix(metresPerSecond, 5000);
    }

    /** The device's fix at that speed (m/s), moved on by it over that many milliseconds (deliver). */
    public static List<Intent> deliverFix(double metresPerSecond, long millis) {
        latitude += metresPerSecond * millis / 1000 / 111_200.0;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(-0.97);
        fix.setAccuracy(5);
        fix.setSpeed((float) metresPerSecond);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return deliver(fix);
    }

    /**
     * The device gets the fix (Robolectric's LocationManager), which the Play services stand-in hands to the
     * app's location requests; the system's part: it runs the detection service that a location
     * PendingIntent starts. Returns the other services started meanwhile, for the caller to run.
     */
    public static List<Intent> deliver(Location fix) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> others = new ArrayList<>();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (DrivingDetectionUpdateService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildIntentService(DrivingDetectionUpdateService.class, started).create().handleIntent();
            } else {
                others.add(started);
            }
        }
        return others;
    }
}
