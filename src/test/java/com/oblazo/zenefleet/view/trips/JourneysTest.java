package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertTrue;

import com.oblazo.zenefleet.AppStart;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice's journeys: the Trips tab lists the trips the backend holds for the chosen day of this week. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JourneysTest {

    @Test
    public void tripsTabListsTheDaysTripsFromTheBackend() throws Exception {
        // this week's Monday (the data's Monday trips, served as of this week)
        List<String> texts = AppStart.visibleTexts(TripDetailsTest.mondayTrips());
        assertTrue(texts.toString(), texts.contains("Reading Business Park, Reading RG2"));
        assertTrue(texts.toString(), texts.contains("40.45 mi"));
    }
}
