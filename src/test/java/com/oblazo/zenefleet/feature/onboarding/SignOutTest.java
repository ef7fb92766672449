package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobScheduler;
import android.content.Context;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Alice, signed in at the main screen, signs out from the profile tab and is back at the sign-in screen, where the next driver signs in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignOutTest {

    @Test
    public void signingOutFromTheProfileReturnsToSignIn() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        assertEquals("com.oblazo.zenefleet.view.ui.activities.MainActivity", screen.getClass().getName());
        // as a driver would, she signs out once the dashboard has its prize state from the server
        AppStart.runUntil(() -> screen.getSharedPreferences("prize.prefs", Context.MODE_PRIVATE).getAll().size() > 0);

        JobScheduler jobs = screen.getSystemService(JobScheduler.class);
        assertFalse(jobs.getAllPendingJobs().isEmpty());
        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_profile);
        AppStart.run(1000);
        screen.findViewById(R.id.signout).performClick();
        Activity signIn = AppStart.settle(screen);

        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity",
                signIn.getClass().getName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // the background work of her session stops with it
        assertTrue(jobs.getAllPendingJobs().toString(), jobs.getAllPendingJobs().isEmpty());

        // the next driver signs in on the same phone: her onboarding gets her properties and opens the main screen
        Activity next = SignInTest.signIn(signIn, "ruth.cole@northwind-logistics.example", "Route-Taps-2025");
        AppStart.runUntil(() -> !(next instanceof OnBoardingActivity) || next.isFinishing());
        Activity main = next instanceof OnBoardingActivity ? AppStart.settle(next) : next;
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(dialog == null ? "" : AppStart.visibleTexts(dialog.getWindow().getDecorView()).toString(),
                "com.oblazo.zenefleet.view.ui.activities.MainActivity", main.getClass().getName());
    }
}
