package app.odometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import app.util.GeocodingHelper;

import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Trip data sync down (D7): among the journeys the app loads at alice's start is one the backend holds
 * without addresses; the app looks its start and end up with the device's geocoder and writes them back
 * to the trip in the Realtime Database. A trip the server changes comes down again when she pulls her journeys
 * list to refresh it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripAddressTest {

    @Test
    public void addressLessTripGetsItsAddressesWrittenBack() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "Westferry Road, London E14");
        // the device's geocoder, as the app's geocoding helper holds it
        Geocoder geocoder = ReflectionHelpers.getField(GeocodingHelper.getInstance(app), "geocoder");
        shadowOf(geocoder).setFromLocation(List.of(address));

        View root = TripDetailsTest.mondayTrips();
        // start and end addresses are written back together
        AppStart.runUntil(() -> FirebaseDatabase.getInstance()
                .getReference("driving_sessions/-NwTrip0005AliceWedNoAddress/event_summary/endAddress").get().getResult().getValue() != null);

        Object summary = FirebaseDatabase.getInstance()
                .getReference("driving_sessions/-NwTrip0005AliceWedNoAddress/event_summary").get().getResult().getValue();
        assertEquals("Westferry Road, London E14", ((Map<?, ?>) summary).get("startAddress"));
        assertEquals("Westferry Road, London E14", ((Map<?, ?>) summary).get("endAddress"));

        // the server changes Monday afternoon's trip; Alice pulls her list down, and the day's journeys come down again
        FirebaseDatabase.getInstance().getReference("driving_sessions/-NwTrip0002AliceMon/event_summary/endAddress")
                .setValue("Reading Station, Reading RG1");
        SwipeRefreshLayout pull = root.findViewById(R.id.trips_swipe_to_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        AppStart.runUntil(() -> TripDetailsTest.withText(root, "Reading Station, Reading RG1") != null);
        assertNotNull(TripDetailsTest.withText(TripDetailsTest.row(root, "03:10 PM"), "Reading Station, Reading RG1"));
    }
}
