package twofactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.onboarding.screens.MfaTest;
import app.profile.AutoClassificationTest;
import app.profile.SecurityTest;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Alice adds an SMS second factor from Profile, Security: her password, her number, the texted code (a wrong code: TwoFactorWrongCodeTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoFactorEnrolmentTest {
    static final String PHONE = "+44 7700 900123";

    @Test
    public void theTextedCodeEnrolsTheNumber() throws Exception {
        View screen = codeStep();
        // the code step asks for the texted code, not for a phone number
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Enter the verification code", ((TextView) dialog.findViewById(R.id.title_label)).getText().toString());
        assertEquals("Enter the verification code", ((EditText) dialog.findViewById(R.id.edittext)).getHint().toString());
        List<String> codes = MfaTest.textedCodes(PHONE);
        enter(codes.get(codes.size() - 1));

        assertEquals("MFA Enrolled for user", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.visibleTexts(screen).toString(), AppStart.visibleTexts(screen).contains("*******0 900123"));
        List<MultiFactorInfo> factors = FirebaseAuth.getInstance().getCurrentUser().getMultiFactor().getEnrolledFactors();
        assertEquals(PHONE, ((PhoneMultiFactorInfo) factors.get(0)).getPhoneNumber());
    }

    /** Alice opens Profile, Security, Two-factor authentication, Add phone number, and gives her password and her number; returns the screen. */
    static View codeStep() throws Exception {
        View screen = SecurityTest.securityScreen();
        AutoClassificationTest.tap(screen, "Two-factor authentication");
        AppStart.run(1000);
        AutoClassificationTest.tap(screen, "Add phone number");
        AppStart.run(1000);
        enter("Drive-Safe-2025");
        enter(PHONE);
        return screen;
    }

    /** Types into the dialog's field and taps Next. */
    static void enter(String text) {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        dialog.findViewById(R.id.button).performClick();
        AppStart.run(1000);
    }
}
