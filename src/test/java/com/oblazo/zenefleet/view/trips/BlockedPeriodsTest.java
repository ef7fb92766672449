package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.BlockedDisabledTimelineEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Alice's Monday lists, among its trips, the early-morning period the server says she had privacy mode on; the
 * server's periods are cached in the app's Room database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlockedPeriodsTest {

    @Test
    public void daysListShowsTheServersDetectionAvoidancePeriod() throws Exception {
        View root = TripDetailsTest.mondayTrips();
        // the period comes from the server apart from the trips
        AppStart.runUntil(() -> listed(root).contains("02:00 AM - 05:30 AM"));
        List<String> texts = listed(root);
        int period = texts.indexOf("02:00 AM - 05:30 AM");
        assertTrue(texts.toString(), period >= 0);
        assertTrue(texts.toString(), texts.subList(period, texts.size()).contains("Privacy mode"));
        assertTrue(texts.toString(), texts.subList(period, texts.size()).contains("Privacy mode was on, so trips were not recorded."));

        // the server's periods are kept in the app's database for the next start
        List<List<BlockedDisabledTimelineEntity>> cached = new ArrayList<>();
        AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).getBlockedDisabledTimelineDao()
                .loadBetween(0, Long.MAX_VALUE).observeForever(cached::add);
        AppStart.runUntil(() -> !cached.isEmpty() && cached.get(cached.size() - 1).size() == 2);
        List<String> types = new ArrayList<>();
        cached.get(cached.size() - 1).forEach(row -> types.add(row.type));
        assertTrue(types.toString(), types.contains("private_mode") && types.contains("location_blocked"));
    }

    /** The texts of the day's list, row by row. */
    public static List<String> listed(View root) {
        RecyclerView list = (RecyclerView) TripDetailsTest.shown(root, R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppStart.run(200);
            texts.addAll(AppStart.visibleTexts(list));
        }
        return texts;
    }
}
