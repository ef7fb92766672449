/*
 * Checks that odometer readings stored only in the local database reach the hosted backend through
 * the app's odometer sync. A reading inserted before sign-in must be sent by the sync that starts
 * with the app. A second reading is then inserted, the last sync attempt is pushed into the past,
 * and the scheduler is asked to start a sync if one is due; that sync must send it too. Each check
 * reads the first backend user's odometerReadings as text and looks for the reading's value.
 */
package com.oblazo.zenefleet.worker;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.gson.JsonArray;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.OdometerReadingEntity;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A reading alice saved yesterday while offline is sent to the server by the odometer sync the app starts, and one
 * saved later by the next sync.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OdometerSyncTest {

    @Test
    public void backgroundSyncSendsTheReadingSavedOffline() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        // The synchronous executor makes WorkManager run enqueued work directly rather than on a
        // background pool, so the sync worker runs while the test steps its clock.
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        OdometerReadingEntity offline = new OdometerReadingEntity();
        offline.key = "";
        offline.value = 43107;
        offline.timestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
        offline.source = "manual";
        offline.measurementSystem = "IMPERIAL";
        // The insert runs on a separate thread and join waits for it, so the reading is in the
        // database before sign-in starts the first sync.
        Thread save = new Thread(() -> AppDatabase.getInstance(app).getOdometerReadingDao()
                .insertOdometerReadings(Collections.singletonList(offline)));
        save.start();
        save.join();

        AppStart.signedInAsAlice();
        // getAsJsonArray gives null while the user has no readings, and String.valueOf turns that
        // into the text null, so the poll keeps waiting instead of throwing.
        AppStart.runUntil(() -> String.valueOf(HostedApplication.backend.snapshot().getAsJsonArray("users").get(0)
                .getAsJsonObject().getAsJsonArray("odometerReadings")).contains("43107"));

        JsonArray readings = HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("odometerReadings");
        assertTrue(readings.toString(), readings.toString().contains("43107"));

        // two hours on, a reading saved offline since then goes with the next sync, though the last one finished
        offline.value = 43250;
        offline.timestamp = System.currentTimeMillis();
        Thread saveAgain = new Thread(() -> AppDatabase.getInstance(app).getOdometerReadingDao()
                .insertOdometerReadings(Collections.singletonList(offline)));
        saveAgain.start();
        saveAgain.join();
        // The last sync attempt is set three hours back and committed synchronously before
        // startSyncIfDue runs, so the scheduler finds no recent attempt.
        app.getSharedPreferences("odometer_file", Context.MODE_PRIVATE).edit()
                .putLong("odometer_last_sync_attempt", System.currentTimeMillis() - TimeUnit.HOURS.toMillis(3)).commit();
        OdoSyncScheduler.Companion.startSyncIfDue(app);
        AppStart.runUntil(() -> String.valueOf(HostedApplication.backend.snapshot().getAsJsonArray("users").get(0)
                .getAsJsonObject().getAsJsonArray("odometerReadings")).contains("43250"));
        readings = HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("odometerReadings");
        assertTrue(readings.toString(), readings.toString().contains("43250"));
    }
}
