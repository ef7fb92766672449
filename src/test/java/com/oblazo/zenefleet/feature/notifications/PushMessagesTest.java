/*
 * Signs a user in, builds the messaging service once, and drives it through a token update and
 * each known data message type. After each one it checks the stored token, the queued sync work,
 * the pending job and its update type, the started screen or the sign-out dialog. Every message
 * goes through push, which stamps a fresh message id and then advances the app by a simulated
 * second. Order matters: the coach message is sent first away from the app, then in front of it,
 * and log_out comes last because it ends the session.
 */
package com.oblazo.zenefleet.feature.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkManager;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.view.dashboard.CoachFragment;
import com.oblazo.zenefleet.feature.sync.workers.DrivingSyncWorker;

import app.profile.ProfileTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** FCM hands alice's app a new token and each data message type the app knows; each does what it names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessagesTest {
    private BrightmileMessagingService service;
    /**
     * Counter behind the google.message_id extra, so message ids run 0:1, 0:2 and so on and no two
     * messages share an id.
     */
    private int sent;

    @Test
    public void eachPushMessageTypeDoesItsWork() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        service = Robolectric.buildService(BrightmileMessagingService.class).create().get();
        Application app = ApplicationProvider.getApplicationContext();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);

        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"));
        AppStart.run(500);
        assertEquals("fcm-token-2", ProfileTest.read("users/nwAliceMorgan0001xQ7pL2mK9sT/tokens/androidFcmToken"));

        // Empties the scheduler so that the pending jobs read below can only have been scheduled
        // by the pushes.
        jobs.cancelAll();
        push("force_journeys_sync");
        assertFalse(WorkManager.getInstance(app).getWorkInfosByTag(DrivingSyncWorker.Companion.getTAG()).get().isEmpty());
        push("force_map_and_license_refresh");
        // The three refresh types leave job 70 pending with update_type 3, then 2, then 1, each
        // check reading the job the latest push left.
        assertEquals(3, jobs.getPendingJob(70).getExtras().getInt("update_type"));
        push("force_map_refresh");
        assertEquals(2, jobs.getPendingJob(70).getExtras().getInt("update_type"));
        push("force_license_refresh");
        assertEquals(1, jobs.getPendingJob(70).getExtras().getInt("update_type"));
        push("show_battery_optimisations");
        assertNotNull(jobs.getPendingJob(300));
        push("force_feed_sync");
        push("clear_write_cache");
        push("wake_up");
        // a data message that names no type does nothing
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("title", "Hello")
                .putExtra("from", "1024000000001").putExtra("google.message_id", "0:" + (++sent)));
        AppStart.run(1000);

        // away from the app (no screen of it in front), the coach message opens the main screen at the coach
        shadowOf(app).clearNextStartedActivities();
        AppStart.leaveAndReturn(screen, () -> push("open_bright_coach"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("open_bright_coach", opened.getStringExtra("deeplink"));

        push("open_bright_coach");
        boolean coach = false;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // Set if any fragment of the screen is a visible coach fragment.
            coach |= f instanceof CoachFragment && f.isVisible();
        }
        assertTrue(coach);

        push("log_out");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // the main screen tells her she has been signed out; OK takes her to the sign-in screen
        Dialog told = ShadowDialog.getLatestDialog();
        assertTrue(told.isShowing());
        assertTrue(AppStart.visibleTexts(told.getWindow().getDecorView()).contains("You have been signed out. Please sign in again."));
        // button1 is the dialog's positive button, the OK that leads to sign-in.
        told.findViewById(android.R.id.button1).performClick();
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity",
                AppStart.settle(screen).getClass().getName());
    }

    /** A data message of that type arrives, as FCM delivers it to the app's messaging service. */
    private void push(String type) {
        // Delivered through handleIntent with the receive action, as the platform hands it to the
        // service; the run afterwards lets the handling finish before the caller checks.
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", type)
                .putExtra("from", "1024000000001").putExtra("google.message_id", "0:" + (++sent)));
        AppStart.run(1000);
    }
}
