package app.api2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Remote configuration (L5): while alice is on the main screen, a newer app version comes out, which she puts off
 * ("later": it stays away when she returns to the app); then her fleet stops supporting this app
 * version; the change in the Realtime Database makes the app reload its parameters from the server,
 * and it asks her to update (no "later", and back leaves the prompt up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteParametersTest {

    private static final String UPDATE_REQUIRED = "A new version of the app is required. Please update to keep using the app.";

    @Test
    public void raisedSupportedVersionAsksForAnUpdate() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        assertFalse(dialogTexts(screen).contains(UPDATE_REQUIRED));

        // a newer version first comes out: she puts it off, and it stays away when she returns to the app
        JsonObject changes = new JsonObject();
        changes.addProperty("androidLatestVersion", "3.1.0");
        HostedApplication.backend.changeUserParameters("nwAliceMorgan0001xQ7pL2mK9sT", changes);
        AppStart.runUntil(() -> dialogTexts(screen).contains("Later"));
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View later = TripDetailsTest.withText(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), "Later");
                if (later != null) {
                    later.performClick();
                }
            }
        }
        AppStart.run(1000);
        AppStart.leaveAndReturn(screen, () -> { });
        AppStart.run(2000);
        assertFalse(dialogTexts(screen).toString(), dialogTexts(screen).contains("Later"));

        changes = new JsonObject();
        changes.addProperty("androidSupportedVersion", "3.1.0");
        HostedApplication.backend.changeUserParameters("nwAliceMorgan0001xQ7pL2mK9sT", changes);
        AppStart.runUntil(() -> dialogTexts(screen).contains(UPDATE_REQUIRED));

        List<String> texts = dialogTexts(screen);
        assertTrue(texts.toString(), texts.contains(UPDATE_REQUIRED));
        assertFalse(texts.toString(), texts.contains("Later"));

        // no way round it: back leaves the prompt up
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                ((DialogFragment) fragment).getDialog().onBackPressed();
            }
        }
        AppStart.run(1000);
        assertTrue(dialogTexts(screen).contains(UPDATE_REQUIRED));
    }

    /** The texts of the dialogs the activity shows. */
    private static List<String> dialogTexts(Activity screen) {
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View decor = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                texts.addAll(AppStart.visibleTexts(decor));
            }
        }
        return texts;
    }
}
