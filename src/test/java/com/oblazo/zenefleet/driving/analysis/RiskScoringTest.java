package com.oblazo.zenefleet.driving.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Build;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.controller.DriveRecordingTest;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.driving.detection.DriveDetectionTest;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Risk scoring during a drive: Tom's fleet scores with the engine (scoring method other than v2), so
 * his drive starts a SafetyNex session (on the engine fallback of a phone without the ARM engine). The engine runs
 * only behind its licence: the app installs the map and asks for the licences, which the licence server refuses, so
 * the location the phone has when the drive starts is stored with the drive without the engine's output and raises
 * no real-time alert.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RiskScoringTest {

    @Test
    public void withoutTheEnginesLicenceTheDriveIsNotScored() throws Exception {
        // a phone without the ARM engine: the engine selector takes its fallback
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[] {"x86_64"});
        AppStart.signedInAs("tom.reid@northwind-logistics.example", "Risk-Alerts-2025");
        Application app = ApplicationProvider.getApplicationContext();

        deliverFix();
        DrivingSessionController drives = DriveRecordingTest.startDrive();
        AppStart.run(15000);
        String sessionId = drives.getSessionLiveData().getValue().id;

        DrivingEventEntity[] events = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).getDrivingEventDao().getEvents(sessionId, -1)).get();
        DrivingEventEntity scored = null;
        for (DrivingEventEntity event : events) {
            if ("safetyNex".equals(event.eventType)) scored = event;
        }
        assertNotNull("no location reached the engine", scored);
        // the map install asked for the engine's licences, which the licence server refuses: the engine stays off
        assertNull("scored without a licence", scored.safetyNexOutputEntity);
        assertFalse(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "FLOATING_DRIVER_ALERT_ACTION".equals(i.getAction())));
        drives.stopDrivingSession(DrivingTrigger.getManualStopInstance());
        AppStart.run(3000);
    }

    /** The device's fresh fix (DriveDetectionTest.deliver). */
    public static void deliverFix() {
        Location fix = new Location("fused");
        fix.setLatitude(51.45);
        fix.setLongitude(-0.97);
        fix.setAccuracy(5);
        fix.setSpeed(15);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        DriveDetectionTest.deliver(fix);
    }
}
