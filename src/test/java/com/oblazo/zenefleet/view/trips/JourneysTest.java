package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.odometer.WeeklyScoresProvider;
import app.util.DateTimeUtils;

import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.view.MainScreenTest;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Alice's journeys: the Trips tab lists the trips the backend holds for the chosen day of this week, with a trip the
 * server flagged as missed, in rows as high as their content in the space under the week strip, shows the day's total
 * on its day button, and its menu opens the trip help. Last week's day totals hold its seven days.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JourneysTest {

    @Test
    public void tripsTabListsTheDaysTripsFromTheBackend() throws Exception {
        // a trip the server flagged as missed early this Monday, not yet accepted or rejected
        Calendar monday = Calendar.getInstance();
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        monday.set(Calendar.HOUR_OF_DAY, 1);
        monday.set(Calendar.MINUTE, 0);
        long start = monday.getTimeInMillis();
        FirebaseDatabase.getInstance().getReference("driving_sessions/-NwTrip0009AliceMissed").setValue(Map.of(
                "user_id", "nwAliceMorgan0001xQ7pL2mK9sT", "start_timestamp", start, "stop_timestamp", start + 1_800_000,
                "type", "BUSINESS", "mode", "DRIVER", "missedTrip", Map.of("created", start, "accepted", 0, "rejected", 0),
                "event_summary", Map.of("startAddress", "Heathrow Cargo Centre, Hounslow TW6", "endAddress", "Slough Trading Estate, Slough SL1")));
        // a trip whose summary the server has not worked out yet, this Monday at 05:00
        long noSummary = start + 4 * 3_600_000;
        FirebaseDatabase.getInstance().getReference("driving_sessions/-NwTrip0010AliceNoSummary").setValue(Map.of(
                "user_id", "nwAliceMorgan0001xQ7pL2mK9sT", "start_timestamp", noSummary, "stop_timestamp", noSummary + 1_200_000,
                "type", "BUSINESS", "mode", "DRIVER"));
        // a trip this Monday at 06:00 that her car's device scored 80 as a percentage
        long scored = start + 5 * 3_600_000;
        FirebaseDatabase.getInstance().getReference("driving_sessions/-NwTrip0011AliceScored").setValue(Map.of(
                "user_id", "nwAliceMorgan0001xQ7pL2mK9sT", "start_timestamp", scored, "stop_timestamp", scored + 1_200_000,
                "type", "BUSINESS", "mode", "DRIVER", "scores", Map.of("hardwareSingleScore", Map.of("eventType", "percentage", "value", 80))));

        View root = TripDetailsTest.mondayTrips();
        List<String> texts = AppStart.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("Reading Business Park, Reading RG2"));
        assertTrue(texts.toString(), texts.contains("40.45 mi"));
        // the list fills the screen under the week strip, down to the tabs; scrolled to, the trip's row shows its start,
        // its end and its business/private choice whole, each at its own height (rows are as high as their content)
        Rect list = new Rect();
        Rect week = new Rect();
        Rect tabs = new Rect();
        TripDetailsTest.shown(root, R.id.recycler_view).getGlobalVisibleRect(list);
        TripDetailsTest.shown(root, R.id.journey_dates).getGlobalVisibleRect(week);
        root.findViewById(R.id.bottom_navigation).getGlobalVisibleRect(tabs);
        assertEquals(new Rect(0, week.bottom, tabs.right, tabs.top), list);
        View row = TripDetailsTest.row(root, "03:10 PM");
        TripDetailsTest.seenWhole(TripDetailsTest.withText(row, "03:10 PM"));
        TripDetailsTest.seenWhole(TripDetailsTest.withText(row, "Reading Business Park, Reading RG2"));
        TripDetailsTest.seenWhole(row.findViewById(R.id.trip_type_toggle));
        List<String> listed = BlockedPeriodsTest.listed(root);
        int missed = listed.indexOf("Were you driving?");
        assertTrue(listed.toString(), missed >= 0 && listed.get(missed + 1).equals("01:00 AM"));
        assertTrue(listed.toString(), listed.contains("05:00 AM"));
        // the device's percentage score reads as a percentage on its row
        RecyclerView trips = (RecyclerView) TripDetailsTest.shown(root, R.id.recycler_view);
        for (int i = 0; TripDetailsTest.withText(trips, "06:00 AM") == null && i < trips.getAdapter().getItemCount(); i++) {
            trips.scrollToPosition(i);
            AppStart.run(200);
        }
        List<String> scoredRow = AppStart.visibleTexts(TripDetailsTest.row(root, "06:00 AM"));
        assertTrue(scoredRow.toString(), scoredRow.stream().anyMatch(text -> text.endsWith("%")));
        // the day's total: its business trips' safe kilometres (61.1 + 58.6), drawn on Monday's button
        View mondayScore = TripDetailsTest.shown(root, R.id.first_week_day_number_button).findViewById(R.id.driving_day_score);
        assertEquals("120", ReflectionHelpers.getField(mondayScore, "scoreText"));
        // while her user properties are not loaded (none yet), the day's trips, the missed one too, still list
        ReflectionHelpers.setField(trips.getAdapter(), "userProperties", null);
        trips.getAdapter().notifyDataSetChanged();
        listed = BlockedPeriodsTest.listed(root);
        assertTrue(listed.toString(), listed.contains("Were you driving?") && listed.contains("05:00 AM"));

        TripDetailsTest.shown(root, R.id.toolbar_right_icon).performClick();
        PopupWindow menu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.help_menu).performClick();
        AppStart.run(2000);
        List<String> help = MainScreenTest.composeTexts(root);
        assertTrue(help.toString(), help.contains("Trip details") && help.contains("Driving score"));

        // last week's day totals: this Monday's trips are no eighth day of it
        Calendar lastWeek = (Calendar) monday.clone();
        DateTimeUtils.setStartOfDay(lastWeek);
        lastWeek.add(Calendar.DATE, -7);
        LiveData<Map<Long, TripSummary>> days = new WeeklyScoresProvider(AppDatabase.getInstance(ApplicationProvider.getApplicationContext()))
                .getWeeklyScores(lastWeek.getTimeInMillis());
        days.observeForever(d -> { });
        AppStart.runUntil(() -> days.getValue() != null);
        for (long day : days.getValue().keySet()) {
            assertTrue("day " + day, day < lastWeek.getTimeInMillis() + TimeUnit.DAYS.toMillis(7));
        }
    }
}
