/*
 * Signs in through the authentication screen's two-step form and checks where a right and a wrong
 * password lead. The three signIn overloads chain from the password alone down to an explicit
 * screen, so other tests can reuse the last one on a screen they already hold. Each overload
 * returns the activity the app settles on.
 */
package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Signing in from the app's start screen with alice's e-mail and password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInTest {
    private static final String SIGN_IN = "com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity";

    /** Alice signs in with that password (signIn with her e-mail). */
    public static Activity signIn(String password) throws Exception {
        return signIn("alice.morgan@northwind-logistics.example", password);
    }

    /** Types the e-mail or username, presses next (the account type is looked up), types the password and presses next. */
    public static Activity signIn(String login, String password) throws Exception {
        return signIn(AppStart.settle(AppStart.launch()), login, password);
    }

    /** The same on that screen. */
    public static Activity signIn(Activity screen, String login, String password) throws Exception {
        assertEquals(SIGN_IN, screen.getClass().getName());
        ((EditText) screen.findViewById(R.id.email_address_edit)).setText(login);
        screen.findViewById(R.id.floating_action_button).performClick();
        // The first press only submits the login; the password field's group turns visible once
        // that lookup returns, and typing before then would hit a hidden field.
        AppStart.runUntil(() -> screen.findViewById(R.id.password_group).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.password_edit)).setText(password);
        // The same floating button now submits the password.
        screen.findViewById(R.id.floating_action_button).performClick();
        // Returns whatever activity the app is on after settling: the authentication screen when
        // sign-in fails, another one when it succeeds.
        return AppStart.settle(screen);
    }

    @Test
    public void theRightPasswordLeavesTheSignInScreen() throws Exception {
        Activity screen = signIn("Drive-Safe-2025");

        assertNotEquals(SIGN_IN, screen.getClass().getName());
        // A successful sign-in also leaves the auth client's current user set to that account's
        // fixed uid.
        assertEquals("nwAliceMorgan0001xQ7pL2mK9sT", FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    @Test
    public void aWrongPasswordKeepsTheSignInScreenWithTheError() throws Exception {
        Activity screen = signIn("Wrong-Password-1");

        assertEquals(SIGN_IN, screen.getClass().getName());
        List<String> texts = AppStart.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("We could not sign you in. Please check your details and try again."));
    }
}
