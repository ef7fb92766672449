package dashboard.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.view.MainScreenTest;

import dashboard2.DashboardTest;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
