package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A right-to-left driver (Arabic: with an English locale Robolectric keeps the layout left-to-right) opens the Trips
 * tab: its right-to-left layout has the toolbar's menu icon the screen looks up, and the day's trips show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "ar-ldrtl")
public class JourneysRightToLeftTest {

    @Test
    public void tripsTabListsTheDaysTripsRightToLeft() throws Exception {
        View root = TripDetailsTest.mondayTrips();
        List<String> texts = AppStart.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("Reading Business Park, Reading RG2"));
        assertTrue(TripDetailsTest.shown(root, R.id.toolbar_right_icon) != null);
    }
}
