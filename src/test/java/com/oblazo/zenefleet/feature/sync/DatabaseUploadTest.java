package com.oblazo.zenefleet.feature.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.AppSession;
import app.offline.OfflineLicenseManager;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.oblazo.zenefleet.AppStart;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Diagnostic upload (E10, job 105): when the engine reports map errors past its threshold, the app copies
 * the installed map database and schedules its upload; when the system runs the job the copy reaches
 * Storage under syterixDB/android/{her id} and leaves the upload folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DatabaseUploadTest {

    private static final String ALICE = "nwAliceMorgan0001xQ7pL2mK9sT";

    @Test
    public void mapErrorSendsTheMapDatabaseToStorage() throws Exception {
        AppStart.signedInAsAlice();
        Context app = ApplicationProvider.getApplicationContext();
        // the map an earlier installation left
        File db = new File(OfflineLicenseManager.getHybridDataPath(), "SyterixRef.db");
        db.getParentFile().mkdirs();
        Files.write(db.toPath(), "SQLite format 3".getBytes());

        // the engine's report: error 7 seen 5 times, threshold 5 (what the session hands on when it stops)
        AppSession.getInstance().getLicensingController().trackDownload(7, 5, 5);
        // the map is copied in the background before the upload is scheduled
        AppStart.runUntil(() -> app.getSystemService(JobScheduler.class).getPendingJob(105) != null);
        JobInfo upload = null;
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            upload = job.getId() == 105 ? job : upload;
        }
        assertNotNull(upload);

        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        assertTrue(service.onStartJob(SyncServiceTest.params(105, upload.getExtras())));
        AppStart.runUntil(() -> !FirebaseStorage.getInstance().getReference("syterixDB/android/" + ALICE).listAll().getResult()
                .getItems().isEmpty() && new File(OfflineLicenseManager.getSyterixUploadPath()).list().length == 0);

        List<String> names = new ArrayList<>();
        for (StorageReference item : FirebaseStorage.getInstance().getReference("syterixDB/android/" + ALICE)
                .listAll().getResult().getItems()) {
            names.add(item.getName());
        }
        assertEquals(names.toString(), 1, names.size());
        assertTrue(names.get(0), names.get(0).startsWith("syterix_") && names.get(0).endsWith(".db"));
        assertEquals(0, new File(OfflineLicenseManager.getSyterixUploadPath()).list().length);
    }
}
