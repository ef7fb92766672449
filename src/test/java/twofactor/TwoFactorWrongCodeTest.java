/*
 * Reaches the SMS code step, enters 000000 and checks three results: the error toast, no enrolled
 * factor on the current user, and a screen that still lists Add phone number.
 */
package twofactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A wrong SMS code enrols nothing: the user is told, and the screen still offers to add a number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TwoFactorWrongCodeTest {

    @Test
    public void aWrongCodeEnrolsNothing() throws Exception {
        View screen = TwoFactorEnrolmentTest.codeStep();
        // The test relies on 000000 not matching the code that was texted, so verification fails
        // and nothing is enrolled.
        TwoFactorEnrolmentTest.enter("000000");

        assertEquals("Error MFA", ShadowToast.getTextOfLatestToast());
        assertTrue(FirebaseAuth.getInstance().getCurrentUser().getMultiFactor().getEnrolledFactors().isEmpty());
        assertTrue(AppStart.visibleTexts(screen).toString(), AppStart.visibleTexts(screen).contains("Add phone number"));
    }
}
