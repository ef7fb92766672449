package com.oblazo.zenefleet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Bob, a GeoTab hardware driver, comes back to the app after longer than his fleet's drive session timeout (8 h). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeoTabIdleSignOutTest {

    @Test
    public void anIdleGeoTabSessionIsSignedOut() throws Exception {
        Activity screen = AppStart.signedInAs("bob.hughes@northwind-logistics.example", "Hardware-Bob-77");
        assertEquals("com.oblazo.zenefleet.view.ui.activities.MainActivity", screen.getClass().getName());

        // he leaves the app (it notes the time) and 9 hours pass before he is back: the noted time moves back by 9 h
        AppStart.leaveAndReturn(screen, () -> {
            SharedPreferences session = screen.getSharedPreferences("geoTabDriveSession.prefs", Context.MODE_PRIVATE);
            long left = session.getLong("hardware_geotab_last_interaction", 0);
            session.edit().putLong("hardware_geotab_last_interaction", left - 9 * 3600_000L).commit();
        });
        Activity back = AppStart.settle(screen);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity", back.getClass().getName());
    }
}
