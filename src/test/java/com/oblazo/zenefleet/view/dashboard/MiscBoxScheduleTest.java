/*
 * Stores a user parameter that schedules the dashboard box with a shortened weekday range, then
 * signs in. It checks that the coach widget still appears and remains after more looper time, so a
 * schedule written this way must not stop the dashboard from rendering.
 */
package com.oblazo.zenefleet.view.dashboard;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.view.MainScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice's fleet schedules her dashboard's box on days written short ("mon-fri"): her dashboard still shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiscBoxScheduleTest {

    @Test
    public void aBoxScheduledOnShortDayNamesLeavesTheDashboardShowing() throws Exception {
        JsonObject schedule = new JsonObject();
        schedule.addProperty("miscBoxFrequency", "every 1 week mon-fri *");
        // The parameter is written before sign-in, so the app reads this schedule when it first
        // loads the dashboard.
        HostedApplication.backend.changeUserParameters("nwAliceMorgan0001xQ7pL2mK9sT", schedule);
        Activity screen = AppStart.signedInAsAlice();
        // the dashboard's content comes from the server
        AppStart.runUntil(() -> MainScreenTest.composeTexts(screen.getWindow().getDecorView()).contains("BrightCoach"));
        // The extra half second lets work queued after the first render run, so the check below
        // sees the dashboard after that work and not just its first frame.
        AppStart.run(500);

        assertTrue(MainScreenTest.composeTexts(screen.getWindow().getDecorView()).contains("BrightCoach"));
    }
}
