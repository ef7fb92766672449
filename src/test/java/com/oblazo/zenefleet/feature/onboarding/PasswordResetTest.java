/*
 * Exercises the password-reset form reached from the sign-in screen, running the app under
 * Robolectric. requestReset launches and settles the app, opens the form, checks its texts, fills
 * in and sends the e-mail, and returns the visible texts of the dialog that answers. The two
 * request tests therefore judge only that answer and, for a known account, the backend's stored
 * record. The remaining test inflates the form's layout by itself and reads its title through the
 * data binding.
 */
package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import app.databinding.ResendEmailBinding;
import app.signup.SignUpTest;

import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** "Forgot password" on the sign-in screen sends a reset request for the typed e-mail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordResetTest {

    /** From the start screen: Forgot password, type the e-mail, send; returns the dialog's texts. */
    private static List<String> requestReset(String email) throws Exception {
        // The form is reachable from the authentication screen, so the launch must settle there
        // before anything is clicked.
        Activity screen = AppStart.settle(AppStart.launch());
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity",
                screen.getClass().getName());
        screen.findViewById(R.id.forgot_password).performClick();
        // Gives the click half a second of scheduled work so the reset form is shown before its
        // texts are read.
        AppStart.run(500);
        List<String> form = AppStart.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(form.toString(), form.contains("Reset password")
                && form.contains("Enter your email address and we will send you a link to reset your password."));
        OnboardingTest.seenClearOfTheBanner(screen, screen.findViewById(R.id.title));
        EditText field = screen.findViewById(R.id.email_address_edit);
        assertEquals("Email address", String.valueOf(field.getHint()));
        field.setText(email);
        Button send = screen.findViewById(R.id.reset_password_button);
        assertEquals("Send email", send.getText().toString());
        // the form scrolls: swiped up to its end, Send email lies clear of the banner
        screen.findViewById(R.id.scroll_view).scrollBy(0, 10000);
        AppStart.run(500);
        OnboardingTest.seenClearOfTheBanner(screen, send);
        send.performClick();
        // The answer comes back asynchronously, so the scheduler runs until a dialog exists; the
        // latest dialog is then taken as the reply to this send.
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return AppStart.visibleTexts(dialog.getWindow().getDecorView());
    }

    @Test
    public void theResetRequestReachesTheBackendAndIsConfirmed() throws Exception {
        List<String> texts = requestReset("alice.morgan@northwind-logistics.example");

        assertTrue(texts.toString(), texts.contains("We have sent you an email with a link to reset your password."));
        JsonObject u = SignUpTest.backendUser("alice.morgan@northwind-logistics.example");
        assertNotNull("alice is not in the backend's users", u);
        // The first stored reset must carry the typed address; with no passwordResets array, or an
        // empty one, this line throws instead of failing the assertion.
        assertEquals("alice.morgan@northwind-logistics.example", u.getAsJsonArray("passwordResets")
                .get(0).getAsJsonObject().get("email").getAsString());
    }

    @Test
    public void theBindingsTitleFieldIsTheScreensTitle() throws Exception {
        Activity screen = AppStart.settle(AppStart.launch());
        // Inflated with no parent and not attached, so only the layout's own view tree is read,
        // not the activity's.
        ResendEmailBinding binding = DataBindingUtil.inflate(screen.getLayoutInflater(), R.layout.fragment_reset_password, null, false);
        assertEquals("Reset password", binding.titleView.getText().toString());
    }

    @Test
    public void anUnknownEmailGetsTheServersAnswer() throws Exception {
        List<String> texts = requestReset("nobody@northwind-logistics.example");

        // An address without an account must not get the success text; the server's refusal is
        // shown instead, with an OK button to close it.
        assertFalse(texts.toString(), texts.contains("We have sent you an email with a link to reset your password."));
        assertTrue(texts.toString(), texts.contains("No account for this e-mail"));
        assertTrue(texts.toString(), texts.contains("OK"));
    }
}
