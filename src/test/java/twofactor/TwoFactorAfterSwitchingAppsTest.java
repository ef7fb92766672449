/*
 * Reaches the code step of SMS enrolment, then sends the activity behind the open dialog to the
 * background and back. It then enters the last code texted to PHONE and checks both the success
 * toast and the masked number on the screen.
 */
package twofactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.onboarding.screens.MfaTest;

import com.oblazo.zenefleet.AppStart;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Alice reads the texted code in her messages app and comes back: the dialog still asks for the code, which enrols her number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoFactorAfterSwitchingAppsTest {

    @Test
    public void theCodeStepStaysWhileSheReadsTheTextElsewhere() throws Exception {
        View screen = TwoFactorEnrolmentTest.codeStep();
        // The dialog's context can be a wrapper around the Activity, so the loop below unwraps
        // base contexts until it reaches the Activity that switchAwayAndBack needs.
        Context context = ShadowDialog.getLatestDialog().getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        AppStart.switchAwayAndBack((Activity) context);
        List<String> codes = MfaTest.textedCodes(TwoFactorEnrolmentTest.PHONE);
        TwoFactorEnrolmentTest.enter(codes.get(codes.size() - 1));

        assertEquals("MFA Enrolled for user", ShadowToast.getTextOfLatestToast());
        assertTrue(AppStart.visibleTexts(screen).toString(), AppStart.visibleTexts(screen).contains("*******0 900123"));
    }
}
