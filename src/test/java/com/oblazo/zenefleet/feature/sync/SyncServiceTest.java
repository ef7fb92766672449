package com.oblazo.zenefleet.feature.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.ClipData;
import android.content.Context;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The job dispatcher (L2): once dana (whose fleet allows the software demo mode) is signed in, the app has
 * scheduled its jobs with SyncService; the system runs the heartbeat job (150), which stamps her lastAlive
 * in the Realtime Database; in demo mode the dispatcher refuses every job.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncServiceTest {

    @Test
    public void heartbeatJobStampsLastAliveAndDemoModeRefusesJobs() throws Exception {
        AppStart.signedInAs("dana.reyes@zenefleet.example", "Dev-Tools-2025");
        Context app = ApplicationProvider.getApplicationContext();
        List<Integer> pending = new ArrayList<>();
        for (JobInfo job : app.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            pending.add(job.getId());
        }
        assertTrue(pending.toString(), pending.contains(50) && pending.contains(150) && pending.contains(460));

        DatabaseReference lastAlive = FirebaseDatabase.getInstance().getReference("users/zfDanaReyes000005pV8cJ3wN6tR/lastAlive");
        lastAlive.removeValue();
        AppStart.run(200);
        SyncService service = Robolectric.buildService(SyncService.class).create().get();
        assertTrue(service.onStartJob(params(150)));
        AppStart.runUntil(() -> lastAlive.get().getResult().getValue() != null);
        assertNotNull(lastAlive.get().getResult().getValue());

        // demo mode, as the profile's demo switch sets it
        app.getSharedPreferences("FILE_SETTINGS_", Context.MODE_PRIVATE).edit().putString("demo_mode_type", "software").apply();
        AppStart.run(500);
        for (int id : new int[] {42, 50, 60, 70, 103, 104, 105, 150, 300, 400, 460}) {
            assertFalse("job " + id, service.onStartJob(params(id)));
        }
    }

    /** The parameters the system hands a started job. */
    static JobParameters params(int id) throws Exception {
        return params(id, new PersistableBundle());
    }

    /** The parameters the system hands a started job, with the extras the app scheduled it with. */
    static JobParameters params(int id, PersistableBundle extras) throws Exception {
        return JobParameters.class.getConstructor(IBinder.class, String.class, int.class, PersistableBundle.class,
                Bundle.class, ClipData.class, int.class, boolean.class, boolean.class, boolean.class, Uri[].class,
                String[].class, Network.class)
                .newInstance(null, null, id, extras, new Bundle(), null, 0, false, false, false,
                        null, null, null);
    }
}
