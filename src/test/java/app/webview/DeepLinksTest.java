package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.dashboard.CoachFragment;
import com.oblazo.zenefleet.view.dashboard.RewardsFragment;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Links into the running main screen: a dynamic link's dayLink opens that day's journeys, its appLink
 * open-rewards the rewards over the dashboard (the other appLinks their tabs), the deeplink extra
 * open_bright_coach the coach, a switch_to_section intent the section it names; signing out to reset the
 * password lands on the sign-in screen in reset-password mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeepLinksTest {

    @Test
    public void linksOpenTheDayTheDashboardTheSectionAndPasswordReset() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        BottomNavigationView navigation = screen.findViewById(R.id.bottom_navigation);

        String monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
                .format(DateTimeFormatter.BASIC_ISO_DATE);
        deliver(screen, dynamicLink("https://app.northwind-logistics.example/?dayLink=" + monday));
        // the day's trips come from the server
        AppStart.runUntil(() -> AppStart.visibleTexts(screen.getWindow().getDecorView()).contains("Reading Business Park, Reading RG2"));
        assertEquals(R.id.item_journeys, navigation.getSelectedItemId());
        List<String> texts = AppStart.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Reading Business Park, Reading RG2"));

        // from the journeys tab: the dashboard, and rewards over it once installation reports complete
        deliver(screen, dynamicLink("https://app.northwind-logistics.example/?appLink=open-rewards"));
        AppStart.runUntil(() -> shownOver(screen) instanceof RewardsFragment);
        assertEquals(R.id.item_dashboard, navigation.getSelectedItemId());
        assertTrue(String.valueOf(shownOver(screen)), shownOver(screen) instanceof RewardsFragment);

        // the bright coach push's intent, when the main screen was not in front
        deliver(screen, new Intent(screen, MainActivity.class).putExtra("deeplink", "open_bright_coach"));
        assertTrue(shownOver(screen) instanceof CoachFragment);

        deliver(screen, new Intent(screen, MainActivity.class).setAction("com.oblazo.zenefleet.activity.main.switch_to_section")
                .putExtra("SECTION", R.id.item_profile));
        assertEquals(R.id.item_profile, navigation.getSelectedItemId());

        // the other appLinks: post-verify (like open-app-from-portal) the dashboard, open-day-view the journeys,
        // open-overview the dashboard without rewards
        deliver(screen, dynamicLink("https://app.northwind-logistics.example/?appLink=post-verify"));
        assertEquals(R.id.item_dashboard, navigation.getSelectedItemId());
        deliver(screen, dynamicLink("https://app.northwind-logistics.example/?appLink=open-day-view"));
        assertEquals(R.id.item_journeys, navigation.getSelectedItemId());
        deliver(screen, dynamicLink("https://app.northwind-logistics.example/?appLink=open-overview"));
        assertEquals(R.id.item_dashboard, navigation.getSelectedItemId());
        assertNull(shownOver(screen));

        // the change-password screen signs alice out to reset her password
        ((MainActivity) screen).signOutToResetPassword();
        Activity next = AppStart.settle(screen);
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity", next.getClass().getName());
        assertEquals("com.oblazo.zenefleet.reset_password", next.getIntent().getAction());
    }

    /** A long-form Firebase Dynamic Link carrying that deep link, as the link-opening intent brings it. */
    private static Intent dynamicLink(String deepLink) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://northwind.page.link/?link=" + Uri.encode(deepLink)));
    }

    /** The screen shown over the tabs, if any. */
    private static Fragment shownOver(Activity screen) {
        FragmentManager fm = ((FragmentActivity) screen).getSupportFragmentManager();
        return fm.getBackStackEntryCount() > 0 ? fm.findFragmentById(R.id.container) : null;
    }

    /** The system hands the intent to the running main screen (single top). */
    private static void deliver(Activity screen, Intent intent) {
        ReflectionHelpers.callInstanceMethod(screen, "onNewIntent", ClassParameter.from(Intent.class, intent));
        AppStart.run(3000);
    }
}
