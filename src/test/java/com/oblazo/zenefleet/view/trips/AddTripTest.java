/*
 * Opens the day's trips, reaches the add-trip form through the toolbar's popup menu, fills it with
 * two picked times, text fields and two spinner choices, then saves. It reads the stored sessions
 * from the Realtime Database, finds the one with origin MANUAL, and checks its address, distance
 * in metres, duration and type, plus its row in the list. It then opens the same trip, edits the
 * mileage with a decimal comma, saves, and rereads the distance. pickTime drives the time picker
 * dialog each time field opens.
 */
package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import app.profile.ProfileTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Alice adds a trip her phone missed on Monday: it reaches the Realtime Database as a manual session and joins the day's journeys. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddTripTest {

    @Test
    public void manualTripIsStoredAndListed() throws Exception {
        View root = TripDetailsTest.mondayTrips();
        // The icon opens a PopupWindow, and Robolectric's latest-popup record is the only handle
        // on its menu items.
        TripDetailsTest.shown(root, R.id.toolbar_right_icon).performClick();
        PopupWindow menu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.add_trip_menu).performClick();
        AppStart.run(2000);
        // shown must return null for the delete control on a freshly opened add form.
        assertNull("a new trip has nothing to delete", TripDetailsTest.shown(root, R.id.trip_add_delete));

        // Start 09:05 and end 09:50 give a 45-minute trip, which is checked below as 2,700,000 ms
        // between the stored timestamps.
        pickTime(root, R.id.trip_add_start_time_input, 9, 5);
        pickTime(root, R.id.trip_add_end_time_input, 9, 50);
        ((TextView) root.findViewById(R.id.trip_add_start_location_input)).setText("Canary Wharf Depot, London E14");
        ((TextView) root.findViewById(R.id.trip_add_end_location_input)).setText("Greenwich Yard, London SE10");
        ((TextView) root.findViewById(R.id.trip_add_total_mileage_input)).setText("6.5");
        ((TextView) root.findViewById(R.id.trip_add_reason_input)).setText("Phone was off");
        ((Spinner) root.findViewById(R.id.trip_type_input)).setSelection(1);
        ((Spinner) root.findViewById(R.id.trip_add_classify_trip_input)).setSelection(1);
        root.findViewById(R.id.save_button).performClick();
        AppStart.run(3000);

        // get() returns a Task that completes only once the looper runs, hence the short run
        // before getResult.
        Task<DataSnapshot> stored = FirebaseDatabase.getInstance().getReference("driving_sessions").get();
        AppStart.run(200);
        // If several manual sessions exist, the last one met in the map is kept. If there are
        // none, manual stays null and the next line throws.
        Map<?, ?> manual = null;
        for (Object session : ((Map<?, ?>) stored.getResult().getValue()).values()) {
            if ("MANUAL".equals(((Map<?, ?>) session).get("origin"))) {
                manual = (Map<?, ?>) session;
            }
        }
        Map<?, ?> summary = (Map<?, ?>) manual.get("custom_event_summary");
        assertEquals("Greenwich Yard, London SE10", summary.get("finishAddress"));
        // Mileage is stored in metres: 6.5 × 1609.344 = 10460.736, with a tolerance of 1 m.
        assertEquals(6.5 * 1609.344, ((Number) summary.get("distance")).doubleValue(), 1);
        assertEquals(45 * 60_000L, ((Number) manual.get("stop_timestamp")).longValue() - ((Number) manual.get("start_timestamp")).longValue());
        // Spinner index 1 on the trip type is expected to store BUSINESS.
        assertEquals("BUSINESS", manual.get("type"));

        RecyclerView list = (RecyclerView) TripDetailsTest.shown(root, R.id.recycler_view);
        // Position 1 is scrolled into view so that the new trip's row is laid out before its texts
        // are read.
        list.scrollToPosition(1);
        AppStart.run(500);
        List<String> row = AppStart.visibleTexts(list);
        assertTrue(row.toString(), row.contains("Greenwich Yard, London SE10"));
        assertTrue(row.toString(), row.contains("6.5 mi"));

        // she opens the trip, edits it and types its mileage with a decimal comma
        TripDetailsTest.row(root, "09:05 AM").findViewById(R.id.trip_meta_icon_container).performClick();
        AppStart.run(3000);
        // The end button must be fully on screen before a finger-style tap can land on it.
        TripDetailsTest.seenWhole(root.findViewById(R.id.end_button));
        TripDetailsTest.fingerTap(root.findViewById(R.id.end_button));
        AppStart.run(2000);
        ((TextView) root.findViewById(R.id.trip_add_total_mileage_input)).setText("7,25");
        root.findViewById(R.id.save_button).performClick();
        AppStart.run(3000);
        String id = null;
        // The earlier snapshot is reused only to find the manual session's key, which the edit
        // does not change; the edited distance is read fresh below.
        for (Map.Entry<?, ?> session : ((Map<?, ?>) stored.getResult().getValue()).entrySet()) {
            if ("MANUAL".equals(((Map<?, ?>) session.getValue()).get("origin"))) {
                id = (String) session.getKey();
            }
        }
        // "7,25" must be read as 7.25 miles: 7.25 × 1609.344 = 11667.744 m, within 1 m.
        assertEquals(7.25 * 1609.344, ((Number) ProfileTest.read(
                "driving_sessions/" + id + "/custom_event_summary/distance")).doubleValue(), 1);
    }

    /** The user taps the time field and sets that time in the picker. */
    private static void pickTime(View root, int field, int hour, int minute) {
        root.findViewById(field).performClick();
        // The field's click must open a TimePickerDialog, or this cast fails. updateTime followed
        // by the positive button stands in for choosing a time and confirming it.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
