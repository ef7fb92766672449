package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;


import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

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
        Activity screen = AppStart.signedInAsAlice();
        View root = screen.getWindow().getDecorView();
        root.findViewById(R.id.item_journeys).performClick();
        AppStart.run(3000);
        // this week's Monday (the data's Monday trips, served as of this week), on the week strip's page in view
        shown(root, R.id.first_week_day_number_button).performClick();
        AppStart.run(3000);
        List<String> texts = AppStart.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("Reading Business Park, Reading RG2"));
        assertTrue(texts.toString(), texts.contains("40.45 mi"));
    }

    /** The view with that id that is on screen (the week strip keeps its neighbouring weeks off screen). */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
