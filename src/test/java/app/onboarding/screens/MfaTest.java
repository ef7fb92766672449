package app.onboarding.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Signing in as a driver with an SMS second factor: the code texted to her phone finishes the sign-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MfaTest {
    private static final String PHONE = "+44 7700 900461";
    private static final String SIGN_IN = "com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity";

    @Test
    public void theTextedCodeFinishesTheSignIn() throws Exception {
        Activity screen = codeScreen();
        EditText code = screen.findViewById(R.id.code_edit);
        assertNotNull("no code entry after the password", code);
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
        // "Resend code" texts a new one
        int texted = textedCodes(PHONE).size();
        screen.findViewById(R.id.resend_code_link).performClick();
        AppStart.run(1000);
        List<String> codes = textedCodes(PHONE);
        assertEquals(texted + 1, codes.size());
        code.setText(codes.get(codes.size() - 1));
        screen.findViewById(R.id.floating_action_button).performClick();
        screen = AppStart.settle(screen);

        assertNotEquals(SIGN_IN, screen.getClass().getName());
        assertEquals("nwMeiTanaka00005pV8cN2hR4sD", FirebaseAuth.getInstance().getCurrentUser().getUid());
    }

    /** Mei signs in with her e-mail and password from the app's start; returns the screen once it asks for the texted code. */
    public static Activity codeScreen() throws Exception {
        Activity screen = AppStart.settle(AppStart.launch());
        ((EditText) screen.findViewById(R.id.email_address_edit)).setText("mei.tanaka@northwind-logistics.example");
        screen.findViewById(R.id.floating_action_button).performClick();
        AppStart.runUntil(() -> screen.findViewById(R.id.password_group).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.password_edit)).setText("Two-Step-2025");
        screen.findViewById(R.id.floating_action_button).performClick();
        AppStart.runUntil(() -> screen.findViewById(R.id.code_edit) != null);
        return screen;
    }

    /** The codes texted to the number, oldest first (the Auth stand-in logs each text it "sends"). */
    public static List<String> textedCodes(String phone) {
        List<String> codes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            if (item.msg.startsWith("SMS verification code for " + phone + ": ")) {
                codes.add(item.msg.substring(item.msg.lastIndexOf(' ') + 1));
            }
        }
        return codes;
    }
}
