package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import app.profile.ProfileTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Alice marks Monday morning's trip private with herself as passenger going by bus, gives the afternoon trip a purpose with
 * notes, then corrects its start and end address and mileage with a reason: all reach the trips in the Realtime
 * Database, and the details show the corrected trip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripEditTest {

    @Test
    public void purposeAndCorrectionsReachTheTrip() throws Exception {
        View root = TripDetailsTest.mondayTrips();
        // on the list, she marks the morning trip private and herself its passenger
        RecyclerView list = (RecyclerView) TripDetailsTest.shown(root, R.id.recycler_view);
        list.scrollToPosition(1);
        AppStart.run(500);
        tapEndSide(TripDetailsTest.row(root, "07:45 AM").findViewById(R.id.trip_type_toggle));
        AppStart.runUntil(() -> "PERSONAL".equals(stored("-NwTrip0001AliceMon/type")));
        tapEndSide(TripDetailsTest.row(root, "07:45 AM").findViewById(R.id.trip_mode_toggle));
        AppStart.runUntil(() -> "PASSENGER".equals(stored("-NwTrip0001AliceMon/mode")));
        assertEquals("PERSONAL", stored("-NwTrip0001AliceMon/type"));
        assertEquals("PASSENGER", stored("-NwTrip0001AliceMon/mode"));
        // as a passenger she gets the row's transport picker, scrolls it to the bus and picks it
        AppStart.runUntil(() -> picker(root).isShown() && picker(root).getChildCount() > 0);
        picker(root).scrollToPosition(2);
        AppStart.runUntil(() -> TripDetailsTest.withText(picker(root), "Bus") != null);
        ((View) TripDetailsTest.withText(picker(root), "Bus").getParent()).performClick();
        AppStart.runUntil(() -> "BUS".equals(ProfileTest.read("driving_sessions/-NwTrip0001AliceMon/transportType")));
        assertEquals("BUS", ProfileTest.read("driving_sessions/-NwTrip0001AliceMon/transportType"));
        list.scrollToPosition(0);
        AppStart.run(500);

        TripDetailsTest.row(root, "03:10 PM").findViewById(R.id.trip_meta_icon_container).performClick();
        AppStart.run(3000);

        root.findViewById(R.id.fragment_trip_details_v6).performClick();
        AppStart.run(2000);
        ((View) TripDetailsTest.withText(root, "Meeting").getParent()).performClick();
        ((TextView) root.findViewById(R.id.purpose_notes)).setText("Quarterly review");
        root.findViewById(R.id.end_button).performClick();
        AppStart.run(2000);

        // back on the details, Edit lies on the screen whole and her tap on it opens the edit screen
        View edit = root.findViewById(R.id.end_button);
        TripDetailsTest.seenWhole(edit);
        TripDetailsTest.fingerTap(edit);
        AppStart.run(2000);
        ((TextView) root.findViewById(R.id.trip_edit_start_location_input)).setText("Thames Valley Park, Reading RG6");
        ((TextView) root.findViewById(R.id.trip_edit_end_location_input)).setText("Green Park, Reading RG2");
        ((TextView) root.findViewById(R.id.trip_edit_mileage_input)).setText("41.2");
        ((TextView) root.findViewById(R.id.trip_edit_reason_input)).setText("Started from the client's other site");
        root.findViewById(R.id.end_button).performClick();
        AppStart.run(3000);

        Task<DataSnapshot> stored = FirebaseDatabase.getInstance().getReference("driving_sessions/-NwTrip0002AliceMon").get();
        AppStart.run(200);
        DataSnapshot trip = stored.getResult();
        assertEquals("MEETING", trip.child("purpose/type").getValue());
        assertEquals("Quarterly review", trip.child("purpose/notes").getValue());
        assertEquals("Thames Valley Park, Reading RG6", trip.child("custom_event_summary/startAddress").getValue());
        assertEquals("Green Park, Reading RG2", trip.child("custom_event_summary/finishAddress").getValue());
        assertEquals(41.2 * 1609.344, ((Number) trip.child("custom_event_summary/distance").getValue()).doubleValue(), 1);
        assertEquals("Started from the client's other site", trip.child("custom_event_summary/notes").getValue());
        List<String> details = AppStart.visibleTexts(root);
        assertTrue(details.toString(), details.contains("Thames Valley Park, Reading RG6"));
        assertTrue(details.toString(), details.contains("41.2 mi"));
        assertTrue(details.toString(), details.contains("03:10 PM"));

        // she edits the corrected trip again: a new mileage alone, the addresses as they are, is saved
        TripDetailsTest.seenWhole(root.findViewById(R.id.end_button));
        TripDetailsTest.fingerTap(root.findViewById(R.id.end_button));
        AppStart.run(2000);
        ((TextView) root.findViewById(R.id.trip_edit_mileage_input)).setText("42.5");
        root.findViewById(R.id.end_button).performClick();
        AppStart.run(3000);
        assertEquals(42.5 * 1609.344, ((Number) ProfileTest.read(
                "driving_sessions/-NwTrip0002AliceMon/custom_event_summary/distance")).doubleValue(), 1);
    }

    /** The user taps the end side of a two-sided classification switch (private, passenger). */
    private static void tapEndSide(View toggle) {
        View side = toggle.findViewById(R.id.first_check_icon);
        float x = side.getX() + side.getWidth() / 2f;
        float y = side.getY() + side.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static RecyclerView picker(View root) {
        return TripDetailsTest.row(root, "07:45 AM").findViewById(R.id.view_trip_summary_v20);
    }

    private static Object stored(String path) {
        return FirebaseDatabase.getInstance().getReference("driving_sessions/" + path).get().getResult().getValue();
    }
}
