/*
 * Exercises the leaderboard screens under Robolectric in two ways. The first test signs in through
 * AppStart, waits for the league card's text among the dashboard's Compose texts, taps it, and
 * reads text from every open dialog window. The other two put a dialog up in a bare
 * AppCompatActivity, recreate that activity as a rotation would, and check by fragment tag that
 * none is left. AppStart.run follows each action before its result is checked.
 */
package app.leaderboard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.TrophiesTest;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.model.server.Leaderboard;
import com.oblazo.zenefleet.view.MainScreenTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Alice taps her league on the dashboard: its leaderboard opens with the leader and her own place and coins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LeaderboardTest {

    @Test
    public void theDashboardLeagueOpensItsLeaderboard() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        // The card's title and subtitle are expected as one string joined by a newline; tap
        // compares whole texts with equals, so it is given exactly this string.
        AppStart.runUntil(() -> MainScreenTest.composeTexts(screen.getWindow().getDecorView())
                .contains("June Safe Driving League\nDriver leaderboard"));
        TrophiesTest.tap(screen.getWindow().getDecorView(), "June Safe Driving League\nDriver leaderboard");
        AppStart.run(1000);

        List<String> texts = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            // A DialogFragment whose dialog has not been created returns null from getDialog, so
            // it is skipped rather than dereferenced.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View window = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                texts.addAll(MainScreenTest.composeTexts(window));
                // Texts are gathered from both the Compose semantics and the classic view tree, so
                // the check holds whichever kind draws each line.
                texts.addAll(AppStart.visibleTexts(window));
            }
        }
        assertTrue(texts.toString(), texts.containsAll(List.of("JUNE 2025", "Priya Shah", "91.2",
                "You finished in place 2 and earned 125 BrightCoins.")));
    }

    /** The device turns while the intro is up: the recreated intro, without its leaderboards and buttons' actions, is closed. */
    @Test
    public void theIntroRecreatedByTheSystemIsClosed() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The callback is a Java lambda for a Kotlin function type, so it has to return
        // kotlin.Unit.INSTANCE.
        LeaderboardIntroPrefs.Companion.show(host.get(), host.get().getSupportFragmentManager(), "u1", new ArrayList<>(), false, team -> kotlin.Unit.INSTANCE);
        AppStart.run(500);
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag(IndividualLeaderboardFragment.Companion.getTag()));
        // recreate tears the activity down and builds a new one, and the fragment manager restores
        // its fragments into it; the test then expects the tagged fragment to be gone.
        host.recreate();
        AppStart.run(500);
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag(IndividualLeaderboardFragment.Companion.getTag()));
    }

    /** The device turns while a leaderboard is up: the recreated sheet, without its leaderboards and close action, is closed. */
    @Test
    public void theSheetRecreatedByTheSystemIsClosed() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // A single minimal leaderboard is enough for show to put the sheet up.
        ArrayList<Leaderboard> one = new ArrayList<>(List.of(new Leaderboard("l1", 0, 0, "League", 0, "driver", null, new ArrayList<>())));
        LeaderboardDialogs.Companion.show(host.get().getSupportFragmentManager(), one, false, false);
        AppStart.run(500);
        assertNotNull(host.get().getSupportFragmentManager().findFragmentByTag(LeaderboardSheetFragment.Companion.getTag()));
        host.recreate();
        AppStart.run(500);
        assertNull(host.get().getSupportFragmentManager().findFragmentByTag(LeaderboardSheetFragment.Companion.getTag()));
    }
}
