/*
 * Walks a new driver from onboarding into the terms screen, quits it through the back-press
 * confirmation and checks that the driver ends signed out on the authentication screen.
 * Robolectric does not pass results between activities by itself, so the test keeps onboarding's
 * request intent and delivers the terms screen's result to it by hand.
 */
package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A new driver who quits the terms instead of accepting them is signed out and back at the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TermsDeclinedTest {

    @Test
    public void quittingTheTermsSignsTheDriverOut() throws Exception {
        Activity onboarding = OnboardingTest.startSignedIn("sam.patel@northwind-logistics.example", "First-Day-2025");
        Intent request = OnboardingTest.nextForResult(onboarding).intent;
        // Starts the activity onboarding asked for, which is the terms screen.
        Activity terms = AppStart.start(shadowOf(onboarding).getNextStartedActivity());
        // the page is still loading: no Retry yet
        List<String> texts = AppStart.visibleTexts(terms.getWindow().getDecorView());
        assertFalse(texts.toString(), texts.contains("Retry"));
        terms.onBackPressed();
        AppStart.run(500);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.visibleTexts(confirm.getWindow().getDecorView()).contains(
                "You need to accept the terms and conditions to use the app. Do you want to quit?"));
        // button1 is the dialog's positive button, which confirms the quit.
        confirm.findViewById(android.R.id.button1).performClick();
        AppStart.run(500);
        assertTrue(terms.isFinishing());
        // Hands the terms screen's result code and data back to onboarding against the request it
        // was started with.
        shadowOf(onboarding).receiveResult(request, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());

        // Settling onboarding after that result lands on the authentication screen.
        Activity signIn = AppStart.settle(onboarding);
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity", signIn.getClass().getName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
