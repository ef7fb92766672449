package com.oblazo.zenefleet.driving.analysis.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.controller.DriveRecordingTest;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.driving.analysis.RiskScoringTest;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.WorkingHoursStopTest;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataUploadTest;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Raw sensor capture (E2, E9): Alice's fleet turns the sensor logs on (20 readings a second). During her
 * drive the phone's motion sensors report; the app stores their readings with the drive's location, and
 * once the drive has stopped and its journey log is uploaded, the stored readings reach the sensor-logs
 * endpoint.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorCaptureTest {

    @Test
    public void theSensorReadingsOfADriveReachTheServer() throws Exception {
        JsonObject capture = new JsonObject();
        capture.addProperty("captureSensorLogs", true);
        capture.addProperty("captureSensorLogsFrequency", 20);
        // outside working hours detection takes its fixes through its PendingIntent (RiskScoringTest.deliverFix)
        WorkingHoursStopTest.workingOnlyTheDayAfterTomorrow("nwAliceMorgan0001xQ7pL2mK9sT", capture);
        Application app = ApplicationProvider.getApplicationContext();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        for (Sensor sensor : new Sensor[] {accelerometer, gravity, rotation}) {
            shadowOf(sensors).addSensor(sensor);
        }
        AppStart.signedInAsAlice();

        RiskScoringTest.deliverFix();
        DrivingSessionController drives = DriveRecordingTest.startDrive();
        AppStart.run(2000);
        String id = drives.getSessionLiveData().getValue().id;
        float[][] readings = {{0.1f, 0.2f, 9.8f}, {0.6f, 1.2f, 9.9f}, {0.01f, 0.02f, 0.03f}};
        Sensor[] from = {gravity, accelerometer, rotation};
        for (int i = 0; i < 3; i++) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(from[i])
                    .setValues(readings[i]).setTimestamp(System.nanoTime()).build());
        }
        // a batch (50 readings at 20 a second) is stored with the drive
        AppStart.runUntil(() -> CompletableFuture.supplyAsync(() ->
                AppDatabase.getInstance(app).getSessionDao().countItems(id)).join() > 0);
        DriveRecordingTest.stopDrive(drives);
        long stopped = System.currentTimeMillis();

        // the rows are written to their file 30 s after the journey log's upload: wait for up to 90 s of real time
        for (int second = 0; second < 90 && sensorLog(id).isEmpty(); second++) {
            Thread.sleep(1000);
            AppStart.run(1000);
        }
        assertTrue("no sensor log reached the server", sensorLog(id).isPresent());
        JsonObject file = JsonParser.parseString(sensorLog(id).get().get("content").getAsString()).getAsJsonObject();
        assertEquals(id, file.get("driving_session_id").getAsString());
        JsonArray rows = file.getAsJsonArray("data");
        assertTrue(rows.size() >= 50);
        JsonObject row = rows.get(0).getAsJsonObject();
        // the acceleration without the low-passed gravity, the rotation vector and the drive's location
        assertEquals(0.4, row.get("ax").getAsDouble(), 1e-5);
        assertEquals(0.8, row.get("ay").getAsDouble(), 1e-5);
        assertEquals(0.08, row.get("az").getAsDouble(), 1e-5);
        assertEquals(0.02, row.get("ry").getAsDouble(), 1e-6);
        assertEquals(51.45, row.get("la").getAsDouble(), 1e-9);
        // nothing is captured once the drive has stopped
        for (JsonElement captured : rows) {
            assertTrue(captured.getAsJsonObject().get("t").getAsLong() <= stopped);
        }
    }

    private static Optional<JsonObject> sensorLog(String id) {
        return SensorDataUploadTest.uploadsOf("alice.morgan@northwind-logistics.example").stream()
                .filter(u -> "sensor-logs".equals(u.get("kind").getAsString()) && id.equals(u.get("journeyId").getAsString()))
                .findFirst();
    }
}
