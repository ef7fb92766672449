package dashboard2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.view.MainScreenTest;
import com.oblazo.zenefleet.view.dashboard.DashboardScreenView;
import com.oblazo.zenefleet.view.legacy.ui.views.dashboard.chart.SingleScoreChartView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/** Alice's dashboard shows her driving scores from the scores feed: the past weeks' bars of "Score over time". */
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
