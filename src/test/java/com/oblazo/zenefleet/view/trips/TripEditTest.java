package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Alice gives Monday afternoon's trip a purpose with notes, then corrects its start address and mileage
 * with a reason: both reach the trip in the Realtime Database, and the details show the corrected trip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripEditTest {

    @Test
    public void purposeAndCorrectionsReachTheTrip() throws Exception {
        View root = TripDetailsTest.mondayTrips();
        TripDetailsTest.row(root, "03:10 PM").findViewById(R.id.trip_meta_icon_container).performClick();
        AppStart.run(3000);

        root.findViewById(R.id.fragment_trip_details_v6).performClick();
        AppStart.run(2000);
        ((View) TripDetailsTest.withText(root, "Meeting").getParent()).performClick();
        ((TextView) root.findViewById(R.id.purpose_notes)).setText("Quarterly review");
        root.findViewById(R.id.end_button).performClick();
        AppStart.run(2000);

        root.findViewById(R.id.end_button).performClick();
        AppStart.run(2000);
        ((TextView) root.findViewById(R.id.trip_edit_start_location_input)).setText("Thames Valley Park, Reading RG6");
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
        assertEquals(41.2 * 1609.344, ((Number) trip.child("custom_event_summary/distance").getValue()).doubleValue(), 1);
        assertEquals("Started from the client's other site", trip.child("custom_event_summary/notes").getValue());
        List<String> details = AppStart.visibleTexts(root);
        assertTrue(details.toString(), details.contains("Thames Valley Park, Reading RG6"));
        assertTrue(details.toString(), details.contains("41.2 mi"));
        assertTrue(details.toString(), details.contains("03:10 PM"));
    }
}
