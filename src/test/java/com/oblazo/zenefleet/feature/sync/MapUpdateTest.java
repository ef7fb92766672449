package com.oblazo.zenefleet.feature.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.feature.notifications.BrightmileMessagingService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowJobService;

/**
 * Map update (E12, job 70): after liam's first map installation failed on the refused licences, the
 * fleet's map-refresh push schedules the map update; when the system runs it (driving idle) the app
 * fetches the licences again for the map it holds, and once the licence server refuses again the screen
 * reports the failure and the job asks to be rescheduled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapUpdateTest {

    @Test
    public void mapRefreshPushRetriesTheRefusedInstallation() throws Exception {
        Activity screen = AppStart.signedInAs("liam.ward@northwind-logistics.example", "Safety-Nex-2025");
        View root = screen.getWindow().getDecorView();
        Context app = ApplicationProvider.getApplicationContext();
        ShadowDownloadManager downloads = shadowOf(app.getSystemService(DownloadManager.class));
        // the map's address comes from the server
        AppStart.runUntil(() -> downloads.getRequestCount() > 0);
        finishDownload(downloads);
        AppStart.runUntil(() -> AppStart.visibleTexts(root).contains("The map installation failed."));
        assertTrue(AppStart.visibleTexts(root).contains("The map installation failed."));

        BrightmileMessagingService push = Robolectric.buildService(BrightmileMessagingService.class).create().get();
        push.onMessageReceived(new RemoteMessage.Builder("fleet@fcm.googleapis.com").addData("type", "force_map_refresh").build());
        AppStart.run(1000);
        JobInfo update = null;
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            update = job.getId() == 70 ? job : update;
        }
        assertNotNull(update);
        assertEquals(2, update.getExtras().getInt("update_type"));

        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        service.onStartJob(SyncServiceTest.params(70, update.getExtras()));
        AppStart.runUntil(() -> AppStart.visibleTexts(root).contains("Fetching the licences…"));
        // the downloaded map is still there, so the update goes on to the licences
        assertTrue(AppStart.visibleTexts(root).contains("Fetching the licences…"));
        AppStart.runUntil(() -> AppStart.visibleTexts(root).contains("The map installation failed."));
        assertTrue(AppStart.visibleTexts(root).contains("The map installation failed."));
        ShadowJobService job = shadowOf(service);
        assertTrue(job.getIsJobFinished());
        assertTrue(job.getIsRescheduleNeeded());
    }

    /** The platform's download service fetches the latest map the app asked for. */
    public static void finishDownload(ShadowDownloadManager downloads) throws Exception {
        DownloadManager.Request request = null;
        for (long id = 0; id <= downloads.getRequestCount(); id++) {
            request = downloads.getRequest(id) != null ? downloads.getRequest(id) : request;
        }
        ShadowDownloadManager.ShadowRequest download = shadowOf(request);
        try (InputStream in = new URL(download.getUri().toString()).openStream();
             OutputStream out = new FileOutputStream(new File(download.getDestination().getPath()))) {
            in.transferTo(out);
        }
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
    }
}
