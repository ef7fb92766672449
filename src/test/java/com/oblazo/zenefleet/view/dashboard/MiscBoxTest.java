/*
 * Taps the box's button on the dashboard and takes the activity-start intent that Robolectric
 * recorded. It starts that activity itself and waits until its web view has loaded the
 * vehicle-check page on the test backend. The expected URL is built from the backend's base URL
 * both in the wait and in the assertion.
 */
package com.oblazo.zenefleet.view.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.model.TrophiesTest;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.MainScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice taps "Book now" on her dashboard's box: the box's link resolves through its redirect and the page loads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiscBoxTest {

    @Test
    public void bookNowLoadsTheBoxPage() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        // the dashboard's content comes from the server
        AppStart.runUntil(() -> MainScreenTest.composeTexts(screen.getWindow().getDecorView()).contains("Book now"));
        TrophiesTest.tap(screen.getWindow().getDecorView(), "Book now");
        AppStart.run(500);
        // Robolectric does not launch activities on its own; the intent is only recorded. A null
        // here means the tap started nothing.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        Activity box = AppStart.start(next);
        // The wait succeeds only on the final URL. Any earlier URL loaded into the web view, such
        // as the box's original link, does not satisfy it.
        AppStart.runUntil(() -> (HostedApplication.backend.getBaseUrl() + "pages/vehicle-check")
                .equals(shadowOf((WebView) box.findViewById(R.id.web_view)).getLastLoadedUrl()));

        WebView web = box.findViewById(R.id.web_view);
        // The equality is asserted again so that a timed-out wait reports the URL that was
        // actually loaded.
        assertEquals(HostedApplication.backend.getBaseUrl() + "pages/vehicle-check", shadowOf(web).getLastLoadedUrl());
    }
}
