package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import app.signup.SignUpTest;

import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Alice changes her password from Profile, Security (a wrong current password: SecurityWrongPasswordTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecurityTest {

    @Test
    public void theNewPasswordReachesTheBackend() throws Exception {
        List<String> texts = changePassword("Drive-Safe-2025", "Drive-Safer-2026");

        assertTrue(texts.toString(), texts.contains("Your password has been changed."));
        // the lock-out notice shows only once too many wrong passwords lock the form
        assertFalse(texts.toString(), texts.contains(ApplicationProvider.getApplicationContext().getString(R.string.profile_change_password_locked)));
        assertEquals("Drive-Safer-2026", alice().get("password").getAsString());
    }

    /** Profile, Security, Change password: the three fields, Save, and OK on the confirmation; returns the texts shown. */
    static List<String> changePassword(String current, String next) throws Exception {
        View screen = securityScreen();
        AutoClassificationTest.tap(screen, "Change password");
        AppStart.run(1000);
        ((EditText) screen.findViewById(R.id.current_password_edit)).setText(current);
        ((EditText) screen.findViewById(R.id.new_password_edit)).setText(next);
        ((EditText) screen.findViewById(R.id.confirm_new_password_edit)).setText(next);
        AppStart.run(300);
        // Save lies on the screen whole, and her tap on it sends the change
        View save = screen.findViewById(R.id.end_button);
        TripDetailsTest.seenWhole(save);
        TripDetailsTest.fingerTap(save);
        AppStart.run(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the server's answer comes as a snackbar
        AppStart.runUntil(() -> screen.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        return AppStart.visibleTexts(screen);
    }

    /** Alice, signed in, opens Profile, Security; returns the screen. */
    public static View securityScreen() throws Exception {
        ProfileSummaryFragment profile = ProfileTest.profileTab();
        profile.binding.settingsRowEleventh.performClick();
        AppStart.run(1000);
        return profile.getActivity().getWindow().getDecorView();
    }

    static JsonObject alice() {
        return SignUpTest.backendUser("alice.morgan@northwind-logistics.example");
    }
}
