/*
 * Generates a drive and opens developer settings through the journey-upload test's helper. It taps
 * the journey-events entry, starts the recorded intent, and waits for the list to bind rows. It
 * then taps the first row and waits until the shared upload record is non-empty. The record must
 * then hold exactly one journey-logs upload for the generated session.
 */
package com.oblazo.zenefleet.view.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.devsettings.DrivingSessionGenerator;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataUploadTest;
import com.oblazo.zenefleet.feature.sync.JourneyUploadTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Developer journey-events upload (K2): from the developer settings dana opens "Sync journey events",
 * which lists the drives on the phone; tapping one writes its events to a gzip file in Documents and
 * uploads it to the journey-logs endpoint.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JourneyEventsSyncTest {

    @Test
    public void tappedSessionIsUploaded() throws Exception {
        // The int array shapes the generated drive; this test relies only on the session id it
        // produces.
        Pair<DrivingSessionEntity, List<DrivingEventEntity>> drive =
                DrivingSessionGenerator.generateSession(new int[] {40, 20, 10, 8, 20, 16});
        // The second argument is a callback given the database; this empty one adds nothing beyond
        // what the helper sets up.
        Activity screen = JourneyUploadTest.openDevSettings(drive, db -> { });
        View root = screen.getWindow().getDecorView();
        root.findViewById(R.id.sync_journey_events).performClick();
        // The click only records an intent, so the events activity has to be started by hand.
        Intent next = shadowOf(screen).getNextStartedActivity();
        Activity events = AppStart.start(next);
        View list = events.findViewById(R.id.recycler_view);
        // Waiting on the child count rather than on text ensures the adapter has laid out at least
        // one row before any texts are read.
        AppStart.runUntil(() -> ((RecyclerView) list).getChildCount() > 0);
        assertTrue(AppStart.visibleTexts(list).toString(),
                AppStart.visibleTexts(list).contains("Session ID: " + drive.first.id));
        ((RecyclerView) list).getChildAt(0).performClick();
        AppStart.runUntil(() -> !SensorDataUploadTest.uploads().isEmpty());

        // Because the whole list is compared, a second upload of any kind, including a sensor-logs
        // one, fails the test.
        assertEquals(List.of("logs " + drive.first.id), SensorDataUploadTest.uploads());
    }
}
