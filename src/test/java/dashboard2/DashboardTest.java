package dashboard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.test.core.app.ApplicationProvider;

import app.auth.Authentication;
import app.util.Resource;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.controller.ScoresFeedManager;
import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.PillarScoreGraphItem;
import com.oblazo.zenefleet.model.Scores;
import com.oblazo.zenefleet.view.MainScreenTest;
import com.oblazo.zenefleet.view.dashboard.DashboardScreenView;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.PillarChartView;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SingleScoreChartView;

import java.lang.reflect.Field;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Alice's dashboard shows her driving scores from the scores feed: the past weeks' bars of "Score over time".
 * The feed fills a cached feed's missing weeks up to this week, and posts its error when a fetch fails with nothing cached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest {

    @Test
    public void theDashboardShowsAlicesWeeklyScores() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        View root = screen.getWindow().getDecorView();
        AppStart.runUntil(() -> MainScreenTest.composeTexts(root).contains("Score over time") && find(root, SingleScoreChartView.class) != null);
        assertTrue(MainScreenTest.composeTexts(root).contains("Score over time"));

        // the bars drawn with their labels: the finished weeks of the feed (the current week is not charted)
        SingleScoreChartView chart = find(root, SingleScoreChartView.class);
        assertNotNull(chart);
        IBarDataSet bars = chart.getData().getDataSetByIndex(0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bars.getEntryCount(); i++) {
            labels.add(bars.getValueFormatter().getBarLabel(bars.getEntryForIndex(i)));
        }
        assertEquals(Arrays.asList("82", "85"), labels);

        // the feed's other cases run here, as the app signs in once a JVM: a cached feed that holds no week yet
        // loads with this week's empty entry
        LocalDate today = LocalDate.now();
        assertEquals(Arrays.asList(week(today)), cachedWeeks(new DashboardData()));
        // one that ends two weeks ago gets last week's and this week's empty entries
        Scores old = new Scores();
        old.setWeekNum(week(today.minusWeeks(2)));
        old.setTimestamp(today.minusWeeks(2).with(DayOfWeek.MONDAY).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        DashboardData twoWeeksOld = new DashboardData();
        twoWeeksOld.getScores().add(old);
        assertEquals(Arrays.asList(old.getWeekNum(), week(today.minusWeeks(1)), week(today)), cachedWeeks(twoWeeksOld));
        // with nothing cached and the server down, a fetch posts its error rather than nothing
        ScoresFeedManager feed = new ScoresFeedManager(ApplicationProvider.getApplicationContext());
        feed.clearScoresFeed(true);
        HostedApplication.backend.stop();
        LiveData<Resource<DashboardData>> failed = feed.getScoresFeed();
        AppStart.runUntil(() -> failed.getValue() != null);
        assertNotNull(failed.getValue());
        assertEquals(-20000, failed.getValue().getErrorCode());
        // she signs out with nothing cached and in again: a feed cached by the time the feed is asked for again
        // (before the next parameters) is read without a crash, and loads for her once they arrive
        ScoresFeedManager again = new ScoresFeedManager(ApplicationProvider.getApplicationContext());
        LiveData<Resource<DashboardData>> before = again.getScoresFeed();
        AppStart.runUntil(() -> before.getValue() != null);
        again.onUserChanged(new Authentication());
        again.getPreferences().edit().putString("scores_feed_data", new DashboardData().toJson())
                .putLong("scores_feed_data_last_sync", System.currentTimeMillis()).commit();
        LiveData<Resource<DashboardData>> after = again.getScoresFeed();
        AppStart.runUntil(() -> after.getValue() != null);
        assertNotNull(after.getValue());
        assertEquals(week(today), (int) after.getValue().getData().getScores().get(0).getWeekNum());
    }

    /** A pillar's graph given no weeks shows its no-data text. */
    @Test
    public void aPillarGraphWithNoWeeksShowsNoData() {
        PillarChartView chart = new PillarChartView(ApplicationProvider.getApplicationContext());
        chart.setPillarData("sw_acceleration", new ArrayList<>());
        assertNull(chart.getData());
    }

    /** A pillar's graph given ten weeks shows six weeks of them at a time. */
    @Test
    public void aPillarGraphWithTenWeeksShowsSixOfThem() {
        PillarChartView chart = new PillarChartView(ApplicationProvider.getApplicationContext());
        List<PillarScoreGraphItem> weeks = new ArrayList<>();
        long monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(10).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (int i = 0; i < 10; i++) {
            weeks.add(new PillarScoreGraphItem(80.0, monday + TimeUnit.DAYS.toMillis(7 * i), 20000.0, 10000, null, false));
        }
        chart.setPillarData("sw_acceleration", weeks);
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 400);
        assertEquals(TimeUnit.DAYS.toHours(7 * 6), chart.getHighestVisibleX() - chart.getLowestVisibleX(), 1f);
    }

    /** The ISO weeks of the scores that a new scores feed loads from that feed, cached and synced just now. */
    private static List<Integer> cachedWeeks(DashboardData cached) throws InterruptedException {
        ScoresFeedManager feed = new ScoresFeedManager(ApplicationProvider.getApplicationContext());
        feed.getPreferences().edit().clear().putString("scores_feed_data", cached.toJson())
                .putLong("scores_feed_data_last_sync", System.currentTimeMillis()).commit();
        LiveData<Resource<DashboardData>> scores = feed.getScoresFeed();
        AppStart.runUntil(() -> scores.getValue() != null);
        List<Integer> weeks = new ArrayList<>();
        for (Scores score : scores.getValue().getData().getScores()) {
            weeks.add(score.getWeekNum());
        }
        return weeks;
    }

    private static int week(LocalDate day) {
        return day.get(WeekFields.ISO.weekOfWeekBasedYear());
    }

    /** The host refreshes the dashboard (as when its tab is tapped again): no copy of it is put under it. */
    @Test
    public void aRefreshedDashboardIsNotCopied() throws Exception {
        // frames only as the clock moves, as AppStart has them (the loader's animation never ends)
        ShadowChoreographer.setPaused(true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DashboardScreenView dashboard = new DashboardScreenView(host);
        host.setContentView(dashboard);
        AppStart.run(500);
        dashboard.refresh();
        AppStart.run(500);
        Field navController = DashboardScreenView.class.getDeclaredField("navController");
        navController.setAccessible(true);
        assertNull(((NavController) navController.get(dashboard)).getPreviousBackStackEntry());
    }

    /** The first view of that class under view. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
