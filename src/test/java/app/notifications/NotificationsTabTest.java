/*
 * Checks the Notifications tab end to end. The test runs the scheduled feed sync through
 * `runScheduledJob` and waits for exactly three posted notifications. It then sends the first
 * one's content intent and checks that the tab is selected and lists the three titles. Tapping the
 * trophy item must open `TrophyProgressFragment` showing "Safe 100". A further sync must leave
 * every feed entry in the backend snapshot marked read. `runScheduledJob` is public and static, so
 * other tests can start any pending job the same way.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ClipData;
import android.net.Network;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonElement;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.MainScreenTest;

import app.model.TrophiesTest;
import app.model.TrophyProgressFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Alice opens the Notifications tab: the server feed's items are listed; a tapped one opens what its type says; the
 * next sync reports them read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsTabTest {

    @Test
    public void theNotificationsTabListsTheFeedAndRoutesATap() throws Exception {
        // `screen` is reassigned after each `AppStart.settle`, because a tapped notification may
        // leave a different activity in front.
        Activity screen = AppStart.signedInAsAlice();
        // the feed sync MainActivity scheduled runs and posts the feed's notifications; alice taps one
        runScheduledJob(460);
        Application app = ApplicationProvider.getApplicationContext();
        // the job fetches the feed from the server in the background
        AppStart.runUntil(() -> shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size() >= 3);
        // The wait accepts three or more, but the next assertion needs exactly three, so an extra
        // posted notification fails the test.
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(3, posted.size());
        // Sends the first posted notification's `PendingIntent`, as a tap on it in the shade
        // would.
        posted.get(0).contentIntent.send();
        screen = AppStart.settle(screen);
        // Runs the same sync job again after the tap, before the tab is inspected.
        runScheduledJob(460);

        BottomNavigationView navigation = screen.findViewById(R.id.bottom_navigation);
        // The tapped notification must land on the notifications tab of the bottom navigation.
        assertEquals(R.id.item_notifications, navigation.getSelectedItemId());
        View root = screen.getWindow().getDecorView();
        // Polls until all three titles appear; `containsAll` ignores their order and any other
        // texts on screen.
        AppStart.runUntil(() -> MainScreenTest.composeTexts(root).containsAll(Arrays.asList("You earned a trophy!",
                "Odometer reading due", "June league has started")));
        // The texts are read again so that a failure message prints the whole list.
        List<String> texts = MainScreenTest.composeTexts(root);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("You earned a trophy!", "Odometer reading due",
                "June league has started")));

        // a trophyWon notification opens the dialog of the trophy it names
        TrophiesTest.tap(root, "You earned a trophy!");
        // Gives the tap time to commit the dialog before the fragment manager is searched.
        AppStart.run(2000);
        // `findFragmentByTag` returns null when no dialog with `TrophyProgressFragment.TAG` was
        // shown, which the next assertion catches.
        TrophyProgressFragment dialog = (TrophyProgressFragment) ((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentByTag(TrophyProgressFragment.TAG);
        assertNotNull(dialog);
        // The dialog must name the trophy that the notification refers to.
        assertTrue(AppStart.visibleTexts(dialog.getDialog().getWindow().getDecorView()).contains("Safe 100"));

        // the next feed sync reports the listed notifications read: they leave the server's feed
        runScheduledJob(460);
        // Waits on the serialized JSON text: once no `"read":false` remains in the first user's
        // notifications, the sync has reported them. An empty array also passes this wait.
        AppStart.runUntil(() -> !HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("notifications").toString().contains("\"read\":false"));
        // The loop then confirms each entry individually, printing that entry's JSON if one fails.
        for (JsonElement n : HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("notifications")) {
            assertTrue(n.toString(), n.getAsJsonObject().get("read").getAsBoolean());
        }
    }

    /** Starts the app's pending job with this id in its JobService, as the system does when it is due. */
    public static void runScheduledJob(int jobId) throws Exception {
        // Starts a pending job directly rather than waiting for the scheduler. Its `JobService` is
        // built from the class named in the `JobInfo`, and `onStartJob` is called with parameters
        // carrying the job's extras.
        Application app = ApplicationProvider.getApplicationContext();
        // `getPendingJob` returns null when nothing with this id is scheduled, so the assertion
        // fails the test rather than letting a later step throw.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(jobId);
        assertNotNull(job);
        // The service class is loaded from the job's component name and built through
        // Robolectric's service controller. It is only created, not started. The cast throws if
        // that component is not a `JobService`.
        JobService service = (JobService) Robolectric.buildService(
                Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create().get();
        // `JobParameters` has no public constructor, so a hidden one is called by reflection. The
        // parameter list must match that constructor's signature exactly, or the call fails. Only
        // the job id and its extras are real; every other argument is null, zero or false.
        JobParameters params = ReflectionHelpers.callConstructor(JobParameters.class,
                ClassParameter.from(IBinder.class, null), ClassParameter.from(String.class, null),
                ClassParameter.from(int.class, jobId), ClassParameter.from(PersistableBundle.class, job.getExtras()),
                ClassParameter.from(Bundle.class, new Bundle()), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, false),
                ClassParameter.from(boolean.class, false), ClassParameter.from(boolean.class, false),
                ClassParameter.from(Uri[].class, null), ClassParameter.from(String[].class, null),
                ClassParameter.from(Network.class, null));
        // The boolean result of `onStartJob` is ignored; the test only needs the work to begin.
        service.onStartJob(params);
        // Lets background work started by the job proceed before the caller checks its effects.
        AppStart.run(2000);
    }
}
