package com.oblazo.zenefleet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The GeoTab Drive app opens zenefleet://geotablogin#<base64 JSON session> to sign its driver in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GeoTabLinkTest {
    private static final String GEOTAB = "com.oblazo.zenefleet.view.ui.activities.GeoTabActivity";

    private static Activity openLink(String database, String username) throws Exception {
        String session = "{\"database\":\"" + database + "\",\"username\":\"" + username
                + "\",\"sessionId\":\"s-8841\",\"server\":\"my.geotab.com\",\"uid\":\"b42\"}";
        String payload = Base64.getEncoder().encodeToString(session.getBytes(StandardCharsets.UTF_8));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("zenefleet://geotablogin#" + payload))
                .setComponent(new ComponentName(ApplicationProvider.getApplicationContext(), GEOTAB));
        Activity geoTab = AppStart.start(link);
        // the session is checked with the server before the app moves on
        AppStart.runUntil(() -> shadowOf(geoTab).peekNextStartedActivity() != null);
        return AppStart.settle(geoTab);
    }

    @Test
    public void theLinkSignsBobInAndMovesOn() throws Exception {
        Activity screen = openLink("northwind", "bob.hw");

        assertEquals("nwBobHughes00002hR5tY8wC3nJ6", FirebaseAuth.getInstance().getCurrentUser().getUid());
        // signed in, the onboarding goes on to the hardware login's permission screen
        assertEquals("com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity", screen.getClass().getName());
        // whose button hands the driver over to the GeoTab Drive app
        screen.findViewById(R.id.action_button).performClick();
        assertEquals("geotabdrive://", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUnknownGeoTabUserIsRefused() throws Exception {
        Activity screen = openLink("northwind", "mallory");

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity", screen.getClass().getName());
    }
}
