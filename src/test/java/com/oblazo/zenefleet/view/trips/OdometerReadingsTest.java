package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.R;

import java.util.ArrayList;
import java.util.List;

import androidx.work.WorkManager;
import com.oblazo.zenefleet.worker.OdoSyncWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Alice enters her odometer reading from the journeys menu (the screen shows her last one): it reaches
 * the backend once, and her profile's odometer readings list it above the earlier ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OdometerReadingsTest {

    @Test
    public void typedReadingIsSentAndListed() throws Exception {
        View root = TripDetailsTest.mondayTrips();
        // the odometer sync the app's start enqueued runs on WorkManager's own threads: let it finish first
        WorkManager work = WorkManager.getInstance(ApplicationProvider.getApplicationContext());
        for (int i = 0; i < 300 && !work.getWorkInfosByTag(OdoSyncWorker.Companion.getTAG()).get().stream()
                .allMatch(info -> info.getState().isFinished()); i++) {
            Thread.sleep(100);
            AppStart.run(100);
        }
        TripDetailsTest.shown(root, R.id.toolbar_right_icon).performClick();
        PopupWindow menu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.enter_odometer_menu).performClick();
        AppStart.runUntil(() -> root.findViewById(R.id.previous_reading_edit) != null
                && ((TextView) root.findViewById(R.id.previous_reading_edit)).getText().length() > 0);
        assertEquals("42518 mi", ((TextView) root.findViewById(R.id.previous_reading_edit)).getText().toString());

        ((TextView) root.findViewById(R.id.new_reading_edit)).setText("43107");
        root.findViewById(R.id.action_button).performClick();
        AppStart.runUntil(() -> HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("odometerReadings").size() > 2);
        AppStart.run(1000);
        JsonArray sent = HostedApplication.backend.snapshot().getAsJsonArray("users").get(0).getAsJsonObject()
                .getAsJsonArray("odometerReadings");
        assertEquals(3, sent.size());
        JsonObject reading = sent.get(2).getAsJsonObject();
        assertEquals(43107, reading.get("value").getAsInt());
        assertEquals("mi", reading.get("measurementSystem").getAsString());

        root.findViewById(R.id.item_profile).performClick();
        AppStart.run(2000);
        View row = TripDetailsTest.withText(root, "Odometer readings");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppStart.runUntil(() -> TripDetailsTest.withText(root, "43107 mi") != null);
        RecyclerView list = root.findViewById(R.id.container).findViewById(R.id.recycler_view);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppStart.run(200);
            for (String text : AppStart.visibleTexts(list)) {
                if (text.endsWith(" mi") && !listed.contains(text)) {
                    listed.add(text);
                }
            }
        }
        assertEquals(List.of("43107 mi", "42518 mi", "41230 mi"), listed);
    }
}
