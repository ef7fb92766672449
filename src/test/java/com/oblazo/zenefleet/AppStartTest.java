package com.oblazo.zenefleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started from its manifest while signed out settles on the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void signedOutTheAppShowsTheSignInScreen() throws Exception {
        Activity screen = AppStart.settle(AppStart.launch());

        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity",
                screen.getClass().getName());
        List<String> texts = AppStart.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Email address"));
    }
}
