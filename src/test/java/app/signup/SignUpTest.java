package app.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Sign-up from the start screen's "Sign up" tab with an activation code (a wrong code is refused first). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest {
    private static final String EMAIL = "jordan.lee@northwind-logistics.example";

    @Test
    public void aNewDriverSignsUpWithAnActivationCode() throws Exception {
        Activity screen = signUp(EMAIL);
        // the new account is signed in and its onboarding opens
        AppStart.runUntil(() -> screen.isFinishing());
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity",
                AppStart.settle(screen).getClass().getName());

        JsonObject user = backendUser(EMAIL);
        assertNotNull("no account was created", user);
        assertEquals("Jordan", user.get("firstName").getAsString());
        assertEquals("JL26", user.get("activationCode").getAsString());
        assertEquals(EMAIL, FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    /**
     * From the start screen's "Sign up" tab: the e-mail, a wrong activation code (refused), JL26, Jordan Lee,
     * Northwind Logistics, the password; returns the screen once the request is sent.
     */
    public static Activity signUp(String email) throws Exception {
        Activity screen = AppStart.settle(AppStart.launch());
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AppStart.run(1000);
        View step = screen.findViewById(R.id.top_view);
        type(step, R.id.email_address_edit, email);
        next(screen);
        // each step's answer comes from the server
        AppStart.runUntil(() -> screen.findViewById(R.id.activation_code_edit).getVisibility() == View.VISIBLE);
        type(step, R.id.activation_code_edit, "ZZ99");
        next(screen);
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(AppStart.visibleTexts(refused.getWindow().getDecorView())
                .contains("The activation code is not valid. Please check it and try again."));
        answer(true);
        type(step, R.id.activation_code_edit, "JL26");
        next(screen);
        AppStart.runUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        answer(true); // yes, the e-mail is right

        step = screen.findViewById(R.id.top_view);
        type(step, R.id.first_name_edit, "Jordan");
        type(step, R.id.last_name_edit, "Lee");
        next(screen);
        step = screen.findViewById(R.id.top_view);
        type(step, R.id.company_edit, "Northwind Logistics");
        AppStart.runUntil(() -> ((Spinner) screen.findViewById(R.id.country_spinner)).getAdapter() != null);
        next(screen);
        answer(true); // yes, the work country is right
        type(step, R.id.password_edit, "Road-Ready-2026");
        type(step, R.id.confirm_password_edit, "Road-Ready-2026");
        next(screen);
        return AppStart.settle(screen);
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static void next(Activity screen) {
        screen.findViewById(R.id.floating_action_button).performClick();
        AppStart.run(2000);
    }

    private static void answer(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(yes ? android.R.id.button1 : android.R.id.button2).performClick();
        AppStart.run(1000);
    }

    /** The backend stand-in's record of the user with that e-mail, or null. */
    public static JsonObject backendUser(String email) {
        for (JsonElement e : HostedApplication.backend.snapshot().getAsJsonArray("users")) {
            if (email.equals(e.getAsJsonObject().get("email").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
