package dashboard.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;

import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.model.DashboardData;
import com.oblazo.zenefleet.model.MeasurementSystem;
import com.oblazo.zenefleet.model.Pillar;
import com.oblazo.zenefleet.model.Scores;
import com.oblazo.zenefleet.view.MainScreenTest;

import dashboard2.DashboardTest;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Bob drives with the fleet's hardware, whose fleet has its own help pages: the dashboard's help opens the page the server names. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HardwareHelpTest {

    @Test
    public void theHelpOpensTheFleetsHardwareHelpPage() throws Exception {
        JsonObject webHelp = new JsonObject();
        webHelp.addProperty("hwHelpTripWeb", true);
        HostedApplication.backend.changeUserParameters("nwBobHughes00002hR5tY8wC3nJ6", webHelp);
        Activity screen = AppStart.signedInAs("bob.hughes@northwind-logistics.example", "Hardware-Bob-77");
        View root = screen.getWindow().getDecorView();
        // the dashboard (its header with the help icon) shows once its data has come from the server
        AppStart.runUntil(() -> !MainScreenTest.composeTexts(root).isEmpty());
        assertTrue(ScoreHelpTest.tapHelpIcon(root));
        // the page's address comes from the server
        AppStart.runUntil(() -> DashboardTest.find(root, WebView.class) != null
                && shadowOf(DashboardTest.find(root, WebView.class)).getLastLoadedUrl() != null);

        String page = shadowOf(DashboardTest.find(root, WebView.class)).getLastLoadedUrl();
        assertEquals(HostedApplication.backend.getBaseUrl() + "pages/hw-help?page=hw_home&type=page", page);
    }

    /** The hardware overview help, shown with the driver's own scores, leaves the score of the driver's first hardware pillar as it is. */
    @Test
    public void theOverviewHelpLeavesTheDriversPillarScore() {
        Pillar speed = new Pillar("hw_speed", 70.0, "score", null, true);
        Scores week = new Scores();
        week.getPillars().setHardwarePillars(new ArrayList<>(List.of(speed)));
        DashboardData data = new DashboardData();
        data.getScores().add(week);
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ComponentActivityKt.setContent(screen, null, (composer, changed) -> {
            OverviewHelpScreenKt.OverviewHelpScreen(MeasurementSystem.KM, () -> Unit.INSTANCE, false, true, data, composer, 0, 0);
            return Unit.INSTANCE;
        });
        AppStart.run(1000);

        assertTrue(MainScreenTest.composeTexts(screen.getWindow().getDecorView()).contains("Help"));
        assertEquals(70.0, speed.getScore(), 0.0);
    }
}
