package com.oblazo.zenefleet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started from its manifest while signed out settles on the sign-in screen, its e-mail field in sight. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void signedOutTheAppShowsTheSignInScreen() throws Exception {
        Activity screen = AppStart.settle(AppStart.launch());

        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity",
                screen.getClass().getName());
        List<String> texts = AppStart.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Email address"));
        // the e-mail field is on the screen, whole: the loading banner the screen shows with the form leaves it its room
        View email = screen.findViewById(R.id.email_address_edit);
        Rect seen = new Rect();
        assertTrue(email.isShown() && email.getGlobalVisibleRect(seen));
        assertTrue(email.getHeight() + " high, seen " + seen, email.getHeight() >= email.getMinimumHeight()
                && seen.height() == email.getHeight() && seen.width() == email.getWidth());
    }
}
