/*
 * Signs in, waits until the dashboard has rendered any Compose text, and taps the header's coin
 * count. It then waits for a rewards fragment and checks the prefix of the URL its web view last
 * loaded. The fragment search appears twice: once as the wait condition and once to fetch the
 * instance.
 */
package com.oblazo.zenefleet.view.dashboard;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.model.TrophiesTest;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.view.MainScreenTest;
import com.oblazo.zenefleet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice taps her BrightCoins in the dashboard's header: the rewards page opens and loads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardsTest {

    @Test
    public void theHeadersCoinsOpenTheRewardsPage() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        // The wait only needs some dashboard content to exist, because the coin text's exact
        // position in the tree is not known in advance.
        AppStart.runUntil(() -> !MainScreenTest.composeTexts(screen.getWindow().getDecorView()).isEmpty());
        // This user's coin balance shows as "0" in the header, so the tap targets that text.
        TrophiesTest.tap(screen.getWindow().getDecorView(), "0");
        AppStart.runUntil(() -> ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RewardsFragment));

        // If several rewards fragments are present, the last in the manager's list is kept, as in
        // the coach test.
        RewardsFragment rewards = null;
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof RewardsFragment) {
                rewards = (RewardsFragment) f;
            }
        }
        assertNotNull(rewards);
        String loaded = shadowOf((WebView) rewards.requireView().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://rewards.fleetapp.example/?variant=brightmile"));
    }
}
