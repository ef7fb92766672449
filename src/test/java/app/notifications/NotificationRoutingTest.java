package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.MainScreenTest;

import app.model.TrophiesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Ruth taps each notification of her feed on the Notifications tab: each type opens the place it routes to. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h2400dp")
public class NotificationRoutingTest {

    @Test
    public void eachTypeOfTappedNotificationOpensItsPlace() throws Exception {
        Activity screen = AppStart.signedInAs("ruth.cole@northwind-logistics.example", "Route-Taps-2025");
        // the first feed sync posts the feed as system notifications, the next one keeps it for the tab's list
        NotificationsTabTest.runScheduledJob(460);
        Application app = ApplicationProvider.getApplicationContext();
        AppStart.runUntil(() -> shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().size() >= 9);
        NotificationsTabTest.runScheduledJob(460);

        assertEquals("RewardsFragment", tap(screen, "You won this month's raffle"));
        assertEquals("AutoClassificationFragment", tap(screen, "Classify your trips automatically"));
        assertEquals("ProfileVehicleFragment", tap(screen, "Tell us about your van"));
        assertEquals("item_journeys", tap(screen, "Mileage report due"));
        assertEquals("CoachFragment", tap(screen, "New training module"));
        assertEquals("AddOdometerReadingFragment", tap(screen, "Odometer reading due"));
        assertEquals(".view.dashboard.MiscBoxActivity", tap(screen, "Vehicle check due"));
        // the fleet's store link from the server's parameters
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/details?id=com.example.app",
                tap(screen, "A new app version is out"));
        // ruth is in no league: the trophies tab instead
        assertEquals("item_trophies", tap(screen, "July league has started"));
    }

    /**
     * Ruth opens the Notifications tab and taps the item with that title; what it opened: the activity started,
     * else the screen shown over the tabs (she goes back from it), else the tab now selected.
     */
    private static String tap(Activity screen, String title) throws Exception {
        BottomNavigationView navigation = screen.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.item_notifications);
        View root = screen.getWindow().getDecorView();
        AppStart.runUntil(() -> MainScreenTest.composeTexts(root).contains(title));
        TrophiesTest.tap(root, title);
        AppStart.run(2000);
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started != null) {
            return started.getComponent() != null ? started.getComponent().getShortClassName() : started.getAction() + " " + started.getData();
        }
        FragmentManager fm = ((FragmentActivity) screen).getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            String shown = fm.findFragmentById(R.id.container).getClass().getSimpleName();
            screen.onBackPressed();
            AppStart.run(1000);
            return shown;
        }
        return screen.getResources().getResourceEntryName(navigation.getSelectedItemId());
    }
}
