/*
 * Signs a user in, starts onboarding and waits for its resend view, then delivers a log_out data
 * message straight to the messaging service. After the sign-out, the next click on the onboarding
 * screen must bring up the signed-out dialog. That dialog's positive button leads to the
 * authentication activity.
 */
package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.notifications.BrightmileMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A driver signed out (by the server's log_out push) while onboarding waits is told so and sent to sign in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingSignedOutTest {

    @Test
    public void signedOutDuringOnboardingReturnsToSignIn() throws Exception {
        Activity onboarding = OnboardingTest.startSignedIn("noah.price@northwind-logistics.example", "Confirm-Me-2025");
        // The push is sent only once the onboarding screen has its resend view, so the sign-out
        // happens while that screen waits.
        AppStart.runUntil(() -> onboarding.findViewById(R.id.resend_email) != null);

        // A message id of 0:1 is enough, as only one message is sent here.
        Robolectric.buildService(BrightmileMessagingService.class).create().get().handleIntent(
                new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("type", "log_out")
                        .putExtra("from", "1024000000001").putExtra("google.message_id", "0:1"));
        AppStart.run(1000);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // The dialog is looked for only after this click and one more simulated second.
        onboarding.findViewById(R.id.floating_action_button).performClick();
        AppStart.run(1000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.visibleTexts(dialog.getWindow().getDecorView())
                .contains("You have been signed out. Please sign in again."));
        dialog.findViewById(android.R.id.button1).performClick();
        Activity signIn = AppStart.settle(onboarding);
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity", signIn.getClass().getName());
    }
}
