/*
 * Signs in as a second test user whose dashboard has the store card. It polls for that card, taps
 * it, then polls for a store fragment and checks the URL its web view last loaded. Both waits step
 * the looper by 500 ms up to a 15 s cap, and neither fails on timeout; only the null check and URL
 * check can fail.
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
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.MainScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Dana's fleet has the coin store: she taps its card on her dashboard and the store page opens and loads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RewardsStoreTest {

    @Test
    public void theStoreCardOpensTheStorePage() throws Exception {
        Activity screen = AppStart.signedInAs("dana.reyes@zenefleet.example", "Dev-Tools-2025");
        String card = "Spend your BrightCoins in the ZeneFleet store.";
        // Each pass checks for the card and then runs 500 ms. After 30 passes, 15000 ms in total,
        // the loop gives up and leaves the tap to find nothing.
        for (int waited = 0; !MainScreenTest.composeTexts(screen.getWindow().getDecorView()).contains(card) && waited < 15000; waited += 500) {
            AppStart.run(500);
        }
        TrophiesTest.tap(screen.getWindow().getDecorView(), card);
        RewardsStoreFragment store = null;
        // Each pass runs the looper first and then scans every fragment. The loop stops on the
        // first pass that finds a store fragment; if several are present, the last in the list is
        // kept.
        for (int waited = 0; store == null && waited < 15000; waited += 500) {
            AppStart.run(500);
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (f instanceof RewardsStoreFragment) {
                    store = (RewardsStoreFragment) f;
                }
            }
        }
        assertNotNull(store);
        // requireView throws if the fragment has no view yet, so the store must have been created
        // before this line.
        String loaded = shadowOf((WebView) store.requireView().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://rewards.fleetapp.example/store?variant=brightmile"));
    }
}
