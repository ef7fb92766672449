/*
 * Reaches the SMS code screen through `MfaTest.codeScreen`, submits a fixed code and checks the
 * result. No user may be signed in, the invalid-code error must be visible, and the resend link
 * must still be on screen.
 */
package app.onboarding.screens;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A wrong SMS code keeps the driver signed out on the code screen, with the error. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MfaWrongCodeTest {

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        Activity screen = MfaTest.codeScreen();
        EditText code = screen.findViewById(R.id.code_edit);
        // A fixed code, not one read from the texted codes, so the backend is expected to refuse
        // it.
        code.setText("000000");
        screen.findViewById(R.id.floating_action_button).performClick();
        screen = AppStart.settle(screen);

        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        List<String> texts = AppStart.visibleTexts(screen.getWindow().getDecorView());
        // The error text shown must equal the exact invalid-code message.
        assertTrue(texts.toString(), texts.contains(
                "The sms verification code used to create the phone auth credential is invalid."));
        // The resend prompt still showing means the driver stays on the code screen.
        assertTrue(texts.toString(), texts.contains("Did not get a code? Resend code"));
    }
}
