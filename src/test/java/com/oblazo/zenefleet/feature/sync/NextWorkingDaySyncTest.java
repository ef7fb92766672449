package com.oblazo.zenefleet.feature.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;

import androidx.test.core.app.ApplicationProvider;

import app.signup.SignUpTest;

import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;

import app.notifications.NotificationsTabTest;
import bi.WorkingHoursMonitor;
import bi.WorkingHoursTest;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Lena is in working-hours mode when her hours change to 00:00-00:01, which today has already passed: the mode stops
 * and schedules the feed sync (job 462) for the next working day's start, tomorrow 00:00; run, it fetches her feed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NextWorkingDaySyncTest {

    @Test
    public void workingHoursEndingTodaySyncTheFeedAtTomorrowsStart() throws Exception {
        WorkingHoursTest.startWorkingHoursMode();
        while (LocalTime.now().isBefore(LocalTime.of(0, 2))) {
            Thread.sleep(1000); // in the day's first minutes, today's new hours have not ended yet
        }
        // her days now end at 00:01; the fleet's stay round the clock
        long before = System.currentTimeMillis();
        Map<String, Object> end = new HashMap<>();
        end.put("hour", 0);
        end.put("minute", 1);
        FirebaseDatabase.getInstance().getReference("users/nwLenaFord0006mT2qZ5xK8bRwd/workingEndTime").setValue(end);
        JobScheduler jobs = ApplicationProvider.getApplicationContext().getSystemService(JobScheduler.class);
        AppStart.runUntil(() -> jobs.getPendingJob(462) != null);
        long after = System.currentTimeMillis();
        assertFalse("working-hours mode stopped", WorkingHoursMonitor.isRunning());
        assertNotNull("job 462 scheduled", jobs.getPendingJob(462));
        long latency = jobs.getPendingJob(462).getMinLatencyMillis();
        long tomorrow = Instant.ofEpochMilli(before).atZone(ZoneId.systemDefault()).toLocalDate().plusDays(1)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        assertTrue("latency " + latency, before + latency <= tomorrow && tomorrow <= after + latency);

        // due, the job syncs her feed: its item is fetched, shown and reported sent
        NotificationsTabTest.runScheduledJob(462);
        AppStart.runUntil(NextWorkingDaySyncTest::lenasFeedItemSent);
        assertTrue("the sync fetched her feed and reported its item sent", lenasFeedItemSent());
    }

    private static boolean lenasFeedItemSent() {
        return SignUpTest.backendUser("lena.ford@northwind-logistics.example").getAsJsonArray("notifications").get(0)
                .getAsJsonObject().getAsJsonObject("data").get("sent").getAsBoolean();
    }
}
