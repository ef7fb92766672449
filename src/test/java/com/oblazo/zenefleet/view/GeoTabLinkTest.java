package com.oblazo.zenefleet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
        return openLink(payload(database, username));
    }

    private static String payload(String database, String username) {
        String session = "{\"database\":\"" + database + "\",\"username\":\"" + username
                + "\",\"sessionId\":\"s-8841\",\"server\":\"my.geotab.com\",\"uid\":\"b42\"}";
        return Base64.getEncoder().encodeToString(session.getBytes(StandardCharsets.UTF_8));
    }

    private static Activity openLink(String payload) throws Exception {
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
        // signed in, the onboarding goes on to its permission screen, which asks for the phone's permissions (its
        // GeoTab Drive button shows only where the app checks all permissions: the next test)
        assertEquals("com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity", screen.getClass().getName());
        assertTrue(screen.findViewById(R.id.permission_fab).isShown());
        assertFalse(screen.findViewById(R.id.action_button).isShown());
    }

    /**
     * Bob signed in on the main screen, notifications taken away (the one permission a hardware driver needs): the main screen's permission warning opens the check
     * of all permissions, whose GeoTab Drive button hands him over to the GeoTab Drive app.
     */
    @Test
    public void thePermissionCheckHandsBobOverToGeoTabDrive() throws Exception {
        Activity main = AppStart.signedInAs("bob.hughes@northwind-logistics.example", "Hardware-Bob-77");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AppStart.leaveAndReturn(main, () -> { });
        ArrayList<View> warning = new ArrayList<>();
        AppStart.runUntil(() -> {
            main.getWindow().getDecorView().findViewsWithText(warning, main.getString(R.string.missing_permissions_action), View.FIND_VIEWS_WITH_TEXT);
            return warning.stream().anyMatch(View::isShown);
        });
        warning.stream().filter(View::isShown).findFirst().get().performClick();
        Activity check = AppStart.settle(main);
        assertEquals("com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity", check.getClass().getName());

        View drive = check.findViewById(R.id.action_button);
        assertTrue(drive.isShown());
        drive.performClick();
        assertEquals("geotabdrive://", shadowOf(check).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUnknownGeoTabUserIsRefused() throws Exception {
        Activity screen = openLink("northwind", "mallory");

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity", screen.getClass().getName());
    }

    /** A link cut short, its session no longer whole Base64, signs nobody in (and the app stays up). */
    @Test
    public void aLinkCutShortSignsNobodyIn() throws Exception {
        String payload = payload("northwind", "bob.hw");
        openLink(payload.substring(0, payload.length() / 4 * 4 - 3));

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
