/*
 * Takes a driver with an unconfirmed e-mail through the onboarding confirmation step against the
 * hosted backend. Opening the step requests a confirmation mail, and resend adds one more request
 * and shows a notice. Next is refused with a dialog until the account is replaced with a confirmed
 * one; after that, the permission screen is started for a result. The backend user's
 * verifyEmailRequests array counts the requests, and the latest dialog's visible texts carry the
 * messages. A second test checks that AuthResultListener posts a successful task's result into its
 * LiveData.
 */
package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.auth2.AuthResultListener;
import app.signup.SignUpTest;
import app.util.Resource;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A driver who has not confirmed the e-mail yet: onboarding waits for it, with resend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EmailConfirmationTest {
    /**
     * The same address signs in and looks up the user in the backend, so both refer to one
     * account.
     */
    private static final String EMAIL = "noah.price@northwind-logistics.example";

    @Test
    public void onboardingWaitsForTheConfirmedEmail() throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(EMAIL, "Confirm-Me-2025");
        Activity launch = AppStart.launch();
        AppStart.run(2000);
        Activity onboarding = AppStart.start(shadowOf(launch).getNextStartedActivity());
        // the confirmation e-mail is asked for as the step opens
        AppStart.runUntil(() -> verifyRequests() != null);

        // Resend: the backend is asked to send the e-mail again, and the driver is told.
        int sent = verifyRequests().size();
        onboarding.findViewById(R.id.resend_email).performClick();
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && dialogTexts().contains("We have sent you a new confirmation email."));
        assertTrue(dialogTexts().contains("We have sent you a new confirmation email."));
        // The count taken before the click must grow by exactly one, so one tap sends exactly one
        // request.
        assertEquals(sent + 1, verifyRequests().size());

        // Not confirmed yet: next says so.
        onboarding.findViewById(R.id.floating_action_button).performClick();
        AppStart.run(2000);
        assertTrue(dialogTexts().contains("Your email address has not been confirmed yet. Open the link in the email we sent you, then try again."));

        // The driver follows the e-mail's link, then presses next: onboarding goes on to the permissions.
        FirebaseAuth.putAccount("nwNoahPrice000007gH2sK8vQ3tZ", EMAIL, "Confirm-Me-2025", "Noah Price", true);
        onboarding.findViewById(R.id.floating_action_button).performClick();
        AppStart.run(2000);
        // The permission screen is started for a result, so it is read from the for-result queue
        // rather than with getNextStartedActivity.
        Intent next = shadowOf(onboarding).getNextStartedActivityForResult().intent;
        assertEquals("com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity",
                next.getComponent().getClassName());
    }

    @Test
    public void aSuccessfulAuthTaskPostsItsResult() {
        MutableLiveData<Resource<String>> posted = new MutableLiveData<>();
        new AuthResultListener<String>(posted).onComplete(Tasks.forResult("reloaded"));
        // Idling the main looper runs anything the listener posted to the main thread before the
        // value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("reloaded", posted.getValue().getData());
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return AppStart.visibleTexts(dialog.getWindow().getDecorView());
    }

    /**
     * Returns null until the backend user has a verifyEmailRequests array, which the opening poll
     * waits for; a user missing from the backend fails the test at once.
     */
    private static com.google.gson.JsonArray verifyRequests() {
        JsonObject user = SignUpTest.backendUser(EMAIL);
        assertNotNull(EMAIL + " is not in the backend's users", user);
        return user.getAsJsonArray("verifyEmailRequests");
    }
}
