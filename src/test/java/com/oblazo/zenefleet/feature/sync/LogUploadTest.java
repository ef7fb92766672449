package com.oblazo.zenefleet.feature.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Diagnostic upload (E10): the fleet turns on debug logging for alice; the app schedules the daily
 * detection-log upload (job 103), and when the system runs it the log file reaches Storage under
 * logs/androidLogs/{her id}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogUploadTest {

    private static final String ALICE = "nwAliceMorgan0001xQ7pL2mK9sT";

    @Test
    public void debugLogsReachStorage() throws Exception {
        AppStart.signedInAsAlice();
        Context app = ApplicationProvider.getApplicationContext();
        FirebaseDatabase.getInstance().getReference("users/" + ALICE + "/debug").setValue(true);
        AppStart.run(3000);
        JobInfo upload = app.getSystemService(JobScheduler.class).getPendingJob(103);
        assertNotNull(upload);

        // a stored log row holds the session status of its time, here an idle session with an error
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO driving_detection_logs (timestamp, driving_session, saved_to_file) VALUES (?, ?, 0)",
                new Object[]{System.currentTimeMillis(), "{\"Status\":\"IDLE\",\"error\":\"no map\",\"trigger\":null}"})).get();

        // the system runs the job as the app scheduled it (the daily upload at noon)
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        assertTrue(service.onStartJob(SyncServiceTest.params(103, upload.getExtras())));
        AppStart.runUntil(() -> !FirebaseStorage.getInstance().getReference("logs/androidLogs/" + ALICE).listAll().getResult()
                .getItems().isEmpty());

        List<String> names = new ArrayList<>();
        for (StorageReference item : FirebaseStorage.getInstance().getReference("logs/androidLogs/" + ALICE)
                .listAll().getResult().getItems()) {
            names.add(item.getName());
        }
        assertFalse(names.isEmpty());
        assertTrue(names.toString(), names.get(0).startsWith("driving_detection_log_") && names.get(0).endsWith(".csv"));

        // loading that row for the upload leaves the driver's own idle status without its error
        DrivingSession.Status status = AppSession.getInstance().getDrivingController().getStatusLiveData().getValue();
        assertEquals(DrivingSession.Status.IDLE, status);
        assertNull(status.getError());
    }
}
