package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;

import app.onboarding.screens.ChangePasswordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * An account the fleet set up with a one-time password (its "otp" flag in the Realtime Database, which the app
 * reads over the database's REST API after sign-in): signing in asks for a new password instead of going on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OneTimePasswordTest {

    @Test
    public void aOneTimePasswordMustBeChanged() throws Exception {
        FirebaseDatabase.getInstance().getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/otp").setValue(true);
        Activity screen = SignInTest.signIn("Drive-Safe-2025");
        AppStart.runUntil(() -> changePassword(screen) != null);

        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity", screen.getClass().getName());
        assertEquals(true, changePassword(screen).isVisible());
    }

    private static Fragment changePassword(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangePasswordFragment) {
                return f;
            }
        }
        return null;
    }
}
