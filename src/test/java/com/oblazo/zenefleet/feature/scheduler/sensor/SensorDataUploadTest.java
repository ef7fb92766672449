package com.oblazo.zenefleet.feature.scheduler.sensor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.core.util.Pair;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;

import app.devsettings.DrivingSessionGenerator;
import app.signup.SignUpTest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.db.entity.DrivingSensorDataEntity;
import com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.feature.sync.JourneyUploadTest;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Raw sensor-data upload (E9): once a drive's journey log is uploaded, the app queues its sensor rows:
 * 30 s later they are written to a gzip file, uploaded to the sensor-logs endpoint and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SensorDataUploadTest {

    @Test
    public void sensorRowsFollowTheJourneyLog() throws Exception {
        // a drive she has just finished, with the sensor rows recorded during it
        Pair<DrivingSessionEntity, List<DrivingEventEntity>> drive =
                DrivingSessionGenerator.generateSession(new int[] {40, 20, 10, 8, 20, 16});
        String id = drive.first.id;
        List<DrivingSensorDataEntity> rows = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            long t = drive.first.startTimestamp + i * 100L;
            rows.add(new DrivingSensorDataEntity(0, id, t, 51.5 + i * 1e-5, -0.12, 0.1, 9.8, -0.2, t, 0.01, 0.02, 0.03, t, 1));
        }
        View root = JourneyUploadTest.openDevSettings(drive, db -> {
            db.getMetadataDao().insert(new DrivingSensorSessionEntity(id, 1));
            db.getSessionDao().insertAll(rows);
        }).getWindow().getDecorView();
        root.findViewById(R.id.sync_journeys).performClick();
        // the sensor write waits 30 s after the journey log's upload: wait for up to 90 s of real time
        for (int second = 0; second < 90 && uploads().size() < 2; second++) {
            Thread.sleep(1000);
            AppStart.run(1000);
        }

        assertEquals(List.of("logs " + id, "sensor-logs " + id), uploads());

        // a write got through two of a session's four rows and failed; now a folder in its file's place fails it
        Application app = ApplicationProvider.getApplicationContext();
        AppDatabase db = AppDatabase.getInstance(app);
        List<DrivingSensorDataEntity> failed = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            failed.add(new DrivingSensorDataEntity(0, "s1", i, 51.5, -0.12, 0.1, 9.8, -0.2, i, 0.01, 0.02, 0.03, i, i < 2 ? 3 : 1));
        }
        CompletableFuture.runAsync(() -> {
            db.getMetadataDao().insert(new DrivingSensorSessionEntity("s1", 1));
            db.getSessionDao().insertAll(failed);
        }).join();
        assertTrue(SensorDataScheduler.INSTANCE.getSessionFile(app, "s1").mkdir());
        UUID write = SensorDataScheduler.INSTANCE.enqueueSession("s1", 0, true).first;
        for (int i = 0; i < 60 && !WorkManager.getInstance(app).getWorkInfoById(write).get().getState().isFinished(); i++) {
            AppStart.run(500);
        }
        // all four are left to write again into the next file
        assertEquals(4, (int) CompletableFuture.supplyAsync(() -> db.getSessionDao().countUnsynced("s1")).join());
    }

    public static List<String> uploads() {
        List<String> uploaded = new ArrayList<>();
        for (JsonObject upload : uploadsOf("dana.reyes@zenefleet.example")) {
            uploaded.add(upload.get("kind").getAsString() + " " + upload.get("journeyId").getAsString());
        }
        return uploaded;
    }

    /** The files (journey and sensor logs) the user's phone has uploaded to the server. */
    public static List<JsonObject> uploadsOf(String email) {
        List<JsonObject> uploaded = new ArrayList<>();
        JsonObject record = SignUpTest.backendUser(email);
        if (record != null && record.has("uploads")) {
            for (JsonElement upload : record.getAsJsonArray("uploads")) {
                uploaded.add(upload.getAsJsonObject());
            }
        }
        return uploaded;
    }
}
