package com.oblazo.zenefleet.feature.missingtrips;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The missing-trips page (a manifest activity that nothing in the app starts, so the test starts it as the system
 * would): signed in, it loads the page whose URL the API's v1/misc/missing-trips gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MissingTripsTest {

    @Test
    public void theMissingTripsPageLoadsTheUrlFromTheApi() throws Exception {
        AppStart.signedInAsAlice();
        Activity page = AppStart.start(new Intent(ApplicationProvider.getApplicationContext(), MissingTripsActivity.class));
        AppStart.runUntil(() -> String.valueOf(shadowOf((WebView) page.findViewById(R.id.faqs_webview)).getLastLoadedUrl())
                .endsWith("/pages/missing-trips"));
        WebView web = page.findViewById(R.id.faqs_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(String.valueOf(url), url != null && url.endsWith("/pages/missing-trips"));
    }
}
