package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.JsonElement;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.feature.sync.NotificationSyncJob;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The feed sync that follows a drive (job 461) posts the due server notifications and reports them sent. Alice
 * works round the clock here, so the sync is allowed whenever the test runs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationFeedSyncTest {

    @Test
    public void syncAfterADrivePostsDueNotificationsAndReportsThemSent() throws Exception {
        worksRoundTheClock();
        AppStart.signedInAsAlice();

        // a drive ends (the detection schedules the sync five minutes later) and the sync comes due
        NotificationSyncJob.schedulePostDrivingStopped();
        NotificationsTabTest.runScheduledJob(461);
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // the job fetches the feed from the server in the background, then reports what it posted
        AppStart.runUntil(() -> shadowOf(manager).getAllNotifications().size() >= 3 && !HostedApplication.backend.snapshot()
                .getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("notifications").toString().contains("\"sent\":false"));
        assertEquals(3, shadowOf(manager).getAllNotifications().size());
        for (JsonElement n : HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("notifications")) {
            assertTrue(n.toString(), n.getAsJsonObject().getAsJsonObject("data").get("sent").getAsBoolean());
        }
    }

    /** Alice's working hours: every day, a 24-hour shift from midnight (so the time the test runs at never matters). */
    public static void worksRoundTheClock() {
        Map<String, Object> days = new HashMap<>();
        for (String day : new String[]{"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"}) {
            days.put(day, true);
        }
        Map<String, Object> midnight = new HashMap<>();
        midnight.put("hour", 0);
        midnight.put("minute", 0);
        String alice = "users/nwAliceMorgan0001xQ7pL2mK9sT/";
        FirebaseDatabase.getInstance().getReference(alice + "workingDays").setValue(days);
        FirebaseDatabase.getInstance().getReference(alice + "workingStartTime").setValue(midnight);
        FirebaseDatabase.getInstance().getReference(alice + "workingEndTime").setValue(midnight);
    }
}
