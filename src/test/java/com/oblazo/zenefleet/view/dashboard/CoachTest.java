/*
 * Signs in and waits for the coach widget's label to appear in the dashboard's Compose tree, then
 * taps it. It then looks through the activity's fragments for a coach fragment and checks the URL
 * its web view last loaded. The check is on the URL's prefix, so any query parameters after the
 * variant are allowed.
 */
package com.oblazo.zenefleet.view.dashboard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.TrophiesTest;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.MainScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice taps the BrightCoach widget on her dashboard: the coach opens and loads the training site's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoachTest {

    @Test
    public void theCoachWidgetLoadsTheTrainingPage() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        // the dashboard's content comes from the server
        AppStart.runUntil(() -> MainScreenTest.composeTexts(screen.getWindow().getDecorView()).contains("BrightCoach"));
        TrophiesTest.tap(screen.getWindow().getDecorView(), "BrightCoach");
        // Two seconds of looper time let the fragment transaction and the web view's load request
        // run before the fragments are inspected.
        AppStart.run(2000);

        CoachFragment coach = null;
        // If several coach fragments are present, the last one in the manager's list is kept. If
        // there are none, coach stays null and the assertion fails.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof CoachFragment) {
                coach = (CoachFragment) f;
            }
        }
        assertNotNull(coach);
        WebView web = coach.requireView().findViewById(R.id.web_view);
        // The shadow records the URL handed to the web view; no page is fetched over the network.
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://training.fleetapp.example/?variant=brightmile"));
    }
}
