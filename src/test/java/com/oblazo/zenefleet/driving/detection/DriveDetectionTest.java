package com.oblazo.zenefleet.driving.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.location.LocationResult;
import com.oblazo.zenefleet.AppStart;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Automatic drive detection, started by Alice's signed-in session: fixes that Play services delivers
 * to the detection's location request (its PendingIntent to DrivingDetectionUpdateService) at driving
 * speed move detection to validating the drive; when nothing confirms it, the validation times out
 * and detection goes back to waiting for a drive.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DriveDetectionTest {
    private static double latitude = 51.45;

    @Test
    public void fixesAtDrivingSpeedStartTheDriveValidation() throws Exception {
        AppStart.signedInAsAlice();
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

    /** Play services' part: a fix moved on by speed × 5 s, sent through the app's location PendingIntent. */
    public static void deliverFix(double metresPerSecond) throws PendingIntent.CanceledException {
        latitude += metresPerSecond * 5 / 111_200.0;
        Location fix = new Location("fused");
        fix.setLatitude(latitude);
        fix.setLongitude(-0.97);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        deliver(fix);
    }

    /** Play services' part: the fix sent through the detection's location PendingIntent, which the app's service handles. */
    public static void deliver(Location fix) throws PendingIntent.CanceledException {
        Application app = ApplicationProvider.getApplicationContext();
        PendingIntent request = PendingIntent.getService(app, 0,
                new Intent(app, DrivingDetectionUpdateService.class).setAction("com.oblazo.zenefleet.location_request"),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertNotNull("the detection requested no location updates", request);
        request.send(app, 0, new Intent().putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                LocationResult.create(Collections.singletonList(fix))));
        Intent delivered = shadowOf(app).getNextStartedService();
        Robolectric.buildIntentService(DrivingDetectionUpdateService.class, delivered).create().handleIntent();
    }
}
