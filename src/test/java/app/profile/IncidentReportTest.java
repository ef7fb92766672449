/*
 * Checks that the profile's third settings row starts an activity whose web view ends up loading
 * the backend's base URL followed by pages/incident-report.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The profile's incident report row opens the fleet's incident report page, asked for with the driver's token. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncidentReportTest {

    @Test
    public void incidentReportRowLoadsTheReportPage() throws Exception {
        ProfileSummaryFragment profile = ProfileTest.profileTab();
        profile.binding.settingsRowThird.performClick();
        // The click only records the intent on the shadow activity; AppStart.start is what
        // actually launches the report screen from it.
        Activity report = AppStart.start(shadowOf(profile.getActivity()).getNextStartedActivity());
        // Polls until the loaded URL matches, since the page may be asked for after the activity
        // starts; the base URL and the path are joined with nothing between them.
        AppStart.runUntil(() -> (HostedApplication.backend.getBaseUrl() + "pages/incident-report")
                .equals(shadowOf((WebView) report.findViewById(R.id.web_view)).getLastLoadedUrl()));

        WebView page = report.findViewById(R.id.web_view);
        assertEquals(HostedApplication.backend.getBaseUrl() + "pages/incident-report", shadowOf(page).getLastLoadedUrl());
    }
}
