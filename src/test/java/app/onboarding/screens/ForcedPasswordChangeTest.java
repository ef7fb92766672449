package app.onboarding.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.signup.SignUpTest;

import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.OnboardingTest;
import com.oblazo.zenefleet.feature.onboarding.SignInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Kim, who has no e-mail, signs in with her username and the one-time password the fleet gave her: the app
 * asks for a new password, sends it to the backend and, once she confirms, signs her in with it and moves on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForcedPasswordChangeTest {
    private static final String SIGN_IN = "com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity";

    @Test
    public void aOneTimePasswordMustBeChangedBeforeTheAppMovesOn() throws Exception {
        Activity screen = SignInTest.signIn("kim.osei", "Temp-Pass-4821");
        AppStart.runUntil(() -> screen.findViewById(R.id.new_password_edit) != null);
        assertEquals(SIGN_IN, screen.getClass().getName());

        ((EditText) screen.findViewById(R.id.new_password_edit)).setText("Own-Choice-2026");
        EditText confirm = screen.findViewById(R.id.confirm_new_password_edit);
        confirm.setText("Own-Choice-2026");
        AppStart.run(300);
        // the form scrolls: swiped up to its end, the confirm field lies on the screen whole, clear of the banner
        ((View) confirm.getParent().getParent()).scrollBy(0, 10000);
        AppStart.run(500);
        OnboardingTest.seenClearOfTheBanner(screen, confirm);
        screen.findViewById(R.id.floating_action_button).performClick();
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.visibleTexts(done.getWindow().getDecorView()).contains("Your password has been changed."));
        assertEquals("Own-Choice-2026", kim().get("password").getAsString());

        done.findViewById(android.R.id.button1).performClick();
        AppStart.runUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertNotEquals(SIGN_IN, AppStart.settle(screen).getClass().getName());
    }

    private static JsonObject kim() {
        JsonObject kim = SignUpTest.backendUser("kim.osei@noemail.example");
        assertNotNull("kim is not in the backend's users", kim);
        return kim;
    }
}
