/*
 * Signs up with an e-mail that already has an account and waits for the refusal message. It then
 * checks that no user is signed in and that the backend still holds exactly one account with that
 * address.
 */
package app.onboarding.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;

import app.signup.SignUpTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Signing up again with alice's e-mail: the backend refuses the second account and the app says she is signed up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlreadySignedUpTest {
    /**
     * The same address drives the sign-up, the expected message and the account count.
     */
    private static final String ALICE = "alice.morgan@northwind-logistics.example";

    @Test
    public void anExistingEmailIsToldToSignIn() throws Exception {
        Activity screen = SignUpTest.signUp(ALICE);
        // The expected message embeds the e-mail, so it must match character for character.
        String told = "An account already exists for " + ALICE + ". Please sign in.";
        AppStart.runUntil(() -> AppStart.visibleTexts(screen.getWindow().getDecorView()).contains(told));

        assertTrue(AppStart.visibleTexts(screen.getWindow().getDecorView()).contains(told));
        // A refused sign-up must leave nobody signed in.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // Counts the backend users whose `email` equals the address. Exactly one means the refusal
        // created no duplicate.
        int accounts = 0;
        for (JsonElement user : HostedApplication.backend.snapshot().getAsJsonArray("users")) {
            accounts += ALICE.equals(user.getAsJsonObject().get("email").getAsString()) ? 1 : 0;
        }
        assertEquals(1, accounts);
    }
}
