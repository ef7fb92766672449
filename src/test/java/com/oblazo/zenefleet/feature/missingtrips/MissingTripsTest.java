package com.oblazo.zenefleet.feature.missingtrips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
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
        // the user's finger swipes the week strip back a week; the strip slides to rest as the screen draws its
        // frames (Robolectric draws none, and the slide moves only as they are drawn)
        ViewPager weeks = (ViewPager) TripDetailsTest.shown(root, R.id.week_day_values_pager);
        int[] scrollState = {-1};
        weeks.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState[0] = state;
            }
        });
        fingerSwipeRight(weeks);
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        AppStart.runUntil(() -> {
            root.draw(new Canvas(frame));
            return scrollState[0] == ViewPager.SCROLL_STATE_IDLE;
        });
        Calendar lastWeek = Calendar.getInstance();
        lastWeek.setFirstDayOfWeek(Calendar.MONDAY);
        lastWeek.setMinimalDaysInFirstWeek(4);
        lastWeek.add(Calendar.DATE, -7);
        assertEquals("Week " + lastWeek.get(Calendar.WEEK_OF_YEAR),
                ((TextView) root.findViewById(R.id.month_of_week_view)).getText().toString());

        // a finger on last week's Monday selects that day (the day-name row marks Monday) and loads it, empty
        View monday = TripDetailsTest.shown(root, R.id.first_week_day_number_button);
        lastWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        assertEquals(String.valueOf(lastWeek.get(Calendar.DAY_OF_MONTH)),
                ((TextView) monday.findViewById(R.id.driving_day_button)).getText().toString());
        TripDetailsTest.fingerTap(monday);
        // the tap's click is posted to the main thread; today's list may already show the button, so wait for both
        RadioButton mondayName = root.findViewById(R.id.first_weekday_button);
        AppStart.runUntil(() -> mondayName.isChecked() && TripDetailsTest.shown(root, R.id.did_drive_today_button) != null);
        assertTrue(mondayName.isChecked());
        TripDetailsTest.shown(root, R.id.did_drive_today_button).performClick();
        Activity page = AppStart.start(shadowOf(screen).getNextStartedActivity());
        WebView web = page.findViewById(R.id.faqs_webview);
        AppStart.runUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/pages/missing-trips"));
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(String.valueOf(url), url != null && url.endsWith("/pages/missing-trips"));
    }

    /** A quick finger stroke from a quarter to three quarters of the view's width, as a user flicks a pager back. */
    private static void fingerSwipeRight(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float x = at[0] + view.getWidth() / 4f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10 * i, MotionEvent.ACTION_MOVE, x + i * view.getWidth() / 10f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x + view.getWidth() / 2f, y, 0));
    }
}
