/*
 * Drives Alice's journeys screen through a series of typed odometer readings, then checks the same
 * values in three places. The backend snapshot must hold them in entry order, the local
 * odometer_readings table read through Room must hold them too, and the profile's readings list
 * must show them newest first. Two readings exist before the test starts (41230 and 42518).
 * `values` keeps the send order and `listed` keeps the display order, and both are extended after
 * each submission. Views are found through TripDetailsTest's helpers, and the main looper is
 * advanced through AppStart.
 */
package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.work.WorkManager;
import com.oblazo.zenefleet.worker.OdoSyncWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Alice enters odometer readings one after another from the journeys menu (the screen shows her last one): each
 * reaches the backend once and is stored once, and her profile's odometer readings list them above the earlier ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OdometerReadingsTest {

    @Test
    public void typedReadingsAreSentAndListedOnce() throws Exception {
        View root = TripDetailsTest.mondayTrips();
        // the odometer sync the app's start enqueued runs on WorkManager's own threads: let it finish first
        WorkManager work = WorkManager.getInstance(ApplicationProvider.getApplicationContext());
        // Polls up to 300 times at 100 ms, about 30 s, and stops once every job carrying
        // OdoSyncWorker's tag is finished. allMatch on an empty list is true, so the loop exits at
        // once when no such job exists. The sleep lets the worker threads progress, and
        // AppStart.run keeps the main thread moving meanwhile.
        for (int i = 0; i < 300 && !work.getWorkInfosByTag(OdoSyncWorker.Companion.getTAG()).get().stream()
                .allMatch(info -> info.getState().isFinished()); i++) {
            Thread.sleep(100);
            AppStart.run(100);
        }
        // Both lists start with the two existing readings. `listed` runs newest first, so its head
        // is the reading the form should show as the previous one.
        List<Integer> values = new ArrayList<>(List.of(41230, 42518));
        List<String> listed = new ArrayList<>(List.of("42518 mi", "41230 mi"));
        // Nineteen entries: 43107, 43207, and so on up to 44907. Each is larger than the last, so
        // sorting by value also gives entry order.
        for (int value = 43107; value < 45000; value += 100) {
            AppStart.runUntil(() -> TripDetailsTest.shown(root, R.id.toolbar_right_icon) != null);
            TripDetailsTest.shown(root, R.id.toolbar_right_icon).performClick();
            PopupWindow menu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
            menu.getContentView().findViewById(R.id.enter_odometer_menu).performClick();
            // The form must show the latest submission before a new value is typed. On the second
            // pass, for example, it must show "43107 mi".
            AppStart.runUntil(() -> root.findViewById(R.id.previous_reading_edit) != null
                    && ((TextView) root.findViewById(R.id.previous_reading_edit)).getText().toString().equals(listed.get(0)));
            assertEquals(listed.get(0), ((TextView) root.findViewById(R.id.previous_reading_edit)).getText().toString());

            ((TextView) root.findViewById(R.id.new_reading_edit)).setText(String.valueOf(value));
            root.findViewById(R.id.action_button).performClick();
            // the main thread comes round every 250 ms, so the server's answer and Room's refresh after the
            // local insert wait for it together
            for (int t = 0; t < 120 && root.findViewById(R.id.new_reading_edit) != null; t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                Thread.sleep(250);
            }
            values.add(value);
            // Prepending keeps the newest reading first, so after the loop the list runs from
            // "44907 mi" down to "41230 mi".
            listed.add(0, value + " mi");
        }
        AppStart.run(1000);
        JsonArray sent = HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("odometerReadings");
        List<Integer> sentValues = new ArrayList<>();
        sent.forEach(reading -> sentValues.add(reading.getAsJsonObject().get("value").getAsInt()));
        // The lists must match exactly, all 21 values with none repeated, so each reading was sent
        // once and in order.
        assertEquals(values, sentValues);
        // Index 2 is the first reading entered here, 43107.
        assertEquals("mi", sent.get(2).getAsJsonObject().get("measurementSystem").getAsString());
        List<Integer> stored = new ArrayList<>();
        // The database is read on its own thread, which is joined before the assertion. The ORDER
        // BY matches `values` only because the entries rise.
        Thread read = new Thread(() -> {
            try (Cursor rows = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).getOpenHelper()
                    .getReadableDatabase().query("SELECT value FROM odometer_readings ORDER BY value")) {
                while (rows.moveToNext()) {
                    stored.add(rows.getInt(0));
                }
            }
        });
        read.start();
        read.join();
        assertEquals(values, stored);

        root.findViewById(R.id.item_profile).performClick();
        AppStart.run(2000);
        View row = TripDetailsTest.withText(root, "Odometer readings");
        // Climbs from the label to the nearest ancestor that takes clicks.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppStart.runUntil(() -> TripDetailsTest.withText(root, listed.get(0)) != null);
        RecyclerView list = root.findViewById(R.id.container).findViewById(R.id.recycler_view);
        // the add row and the header come first
        assertEquals(listed.size() + 2, list.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        // Scrolls to each position so that every row gets bound. Each text ending in " mi" is kept
        // once, in the order first seen, which gives the list's top-down order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppStart.run(200);
            for (String text : AppStart.visibleTexts(list)) {
                if (text.endsWith(" mi") && !shown.contains(text)) {
                    shown.add(text);
                }
            }
        }
        assertEquals(listed, shown);
    }
}
