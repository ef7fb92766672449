package com.oblazo.zenefleet.feature.missingtrips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Alice pages her journeys back a week to last Monday, where she has no trips: the Trips tab offers the
 * missing-trips page, which loads the page whose URL the API's v1/misc/missing-trips gives.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MissingTripsTest {

    @Test
    public void emptyPastDayOpensTheMissingTripsPageFromTheApi() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        View root = screen.getWindow().getDecorView();
        root.findViewById(R.id.item_journeys).performClick();
        AppStart.runUntil(() -> TripDetailsTest.shown(root, R.id.first_week_day_number_button) != null);
        // the user swipes the week strip back a week
        ViewPager weeks = (ViewPager) TripDetailsTest.shown(root, R.id.week_day_values_pager);
        weeks.setCurrentItem(weeks.getCurrentItem() - 1);
        AppStart.run(1000);
        Calendar lastWeek = Calendar.getInstance();
        lastWeek.setFirstDayOfWeek(Calendar.MONDAY);
        lastWeek.setMinimalDaysInFirstWeek(4);
        lastWeek.add(Calendar.DATE, -7);
        assertEquals("Week " + lastWeek.get(Calendar.WEEK_OF_YEAR),
                ((TextView) root.findViewById(R.id.month_of_week_view)).getText().toString());

        TripDetailsTest.shown(root, R.id.first_week_day_number_button).performClick();
        AppStart.runUntil(() -> TripDetailsTest.shown(root, R.id.did_drive_today_button) != null);
        TripDetailsTest.shown(root, R.id.did_drive_today_button).performClick();
        Activity page = AppStart.start(shadowOf(screen).getNextStartedActivity());
        WebView web = page.findViewById(R.id.faqs_webview);
        AppStart.runUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/pages/missing-trips"));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(String.valueOf(url), url != null && url.endsWith("/pages/missing-trips"));
    }
}
