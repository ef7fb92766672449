/*
 * Drives the sign-in screen by hand: email, next, wait for the password step, password, next. The
 * screen the app settles on must be the Five Keys lock-out activity showing its message. Its
 * invite button must open the store link from the user's parameters.
 */
package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.AppSession;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A driver of the Five Keys variant who signs in here is stopped on the lock-out screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiveKeysTest {

    @Test
    public void aFiveKeysDriverIsLockedOutAndSentToTheStore() throws Exception {
        Activity screen = AppStart.settle(AppStart.launch());
        ((EditText) screen.findViewById(R.id.email_address_edit)).setText("priya.shah@northwind-logistics.example");
        screen.findViewById(R.id.floating_action_button).performClick();
        View passwordStep = screen.findViewById(R.id.password_group);
        // Waits until the email step has given way to the visible password group; the second click
        // below then submits the password.
        AppStart.runUntil(() -> passwordStep.getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.password_edit)).setText("Five-Keys-2025");
        screen.findViewById(R.id.floating_action_button).performClick();
        // The activity settle returns replaces the sign-in screen in this variable; its class is
        // checked next.
        screen = AppStart.settle(screen);

        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.FiveKeysLockedOutActivity", screen.getClass().getName());
        List<String> texts = AppStart.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("This version of the app is no longer available for your account. Please install the new app from the Play Store."));
        // the button opens the store link of her parameters
        Activity lockedOut = screen;
        // The parameters may arrive after the screen shows, so the click waits until the store
        // link is non-empty.
        AppStart.runUntil(() -> !AppSession.getInstance().getParameters().getAndroidKeysEngagePlayStoreLink().isEmpty());
        lockedOut.findViewById(R.id.fivekeys_invite_button).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.fivekeys",
                shadowOf(lockedOut).getNextStartedActivity().getDataString());
    }
}
