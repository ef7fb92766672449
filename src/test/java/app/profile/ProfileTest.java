/*
 * Holds the helpers the profile tests share, plus one test of the profile tab. profileTab selects
 * the profile item in the bottom navigation of a signed-in activity, waits, and returns the
 * fragment found by its tag; read fetches one database value through a single-value listener;
 * field finds a shown text field by its content. The test checks the tab's texts, flips the fourth
 * switch and reads METRIC back from the measurement setting, then opens the terms row and checks
 * the page shows with no acceptance box.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice's profile tab: its rows and switches, the terms (view only), and the FAQ page (personal details: ProfileDetailsTest; FAQ: ProfileFaqTest). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * Database path of the signed-in test user's record; callers append a sub-path such as
     * /firstName or /settings/measurementSystem.
     */
    static final String ALICE = "users/nwAliceMorgan0001xQ7pL2mK9sT";

    @Test
    public void profileTabShowsAliceSavesTheMeasurementUnitsAndShowsTheTerms() throws Exception {
        ProfileSummaryFragment profile = profileTab();
        List<String> texts = AppStart.visibleTexts(profile.getView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Alice Morgan",
                "alice.morgan@northwind-logistics.example", "Profile details", "FAQs", "Sign out")));
        // The fourth switch starts checked; a click unchecks it, and the stored measurement system
        // must then read METRIC.
        assertTrue(profile.binding.switchFourth.isChecked());
        // the tab scrolls: its last rows come up on the screen whole
        TripDetailsTest.seenWhole(profile.getView().findViewById(R.id.signout));

        profile.binding.switchFourth.performClick();
        AppStart.run(1000);

        assertEquals("METRIC", read(ALICE + "/settings/measurementSystem"));

        // The terms row shows the fleet's terms to read only: no box to accept them again.
        profile.binding.settingsRowSeventh.performClick();
        Activity terms = AppStart.start(shadowOf(profile.getActivity()).getNextStartedActivity());
        WebView page = terms.findViewById(R.id.terms_view);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("/pages/terms"));
        // The shadow WebView records the URL without running the client's callbacks, so the test
        // calls page started and page finished itself to let the screen react to a finished load.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, terms.findViewById(R.id.terms_checked).getVisibility());
        assertTrue(AppStart.visibleTexts(terms.getWindow().getDecorView()).contains("Terms and conditions"));
    }

    /**
     * Depth-first search in child order; returns the first shown EditText whose whole text equals
     * the given one, or null if none does.
     */
    static EditText field(View view, String text) {
        if (view instanceof EditText && view.isShown() && text.equals(((EditText) view).getText().toString())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The value at that path in the Realtime Database stand-in. */
    public static Object read(String path) {
        // A one-element array lets the anonymous listener write its result back into this method.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // If the callback has not come in during this wait, or the read is cancelled, null is
        // returned.
        AppStart.run(200);
        return value[0];
    }

    /** Alice, signed in with onboarding done, opens the Profile tab: its trip recording switch. */
    public static CompoundButton recordingSwitch() throws Exception {
        return profileTab().binding.switchThird;
    }

    /** Alice, signed in with onboarding done, opens the Profile tab. */
    static ProfileSummaryFragment profileTab() throws Exception {
        return profileTab(AppStart.signedInAsAlice());
    }

    static ProfileSummaryFragment profileTab(Activity signedIn) {
        AppCompatActivity main = (AppCompatActivity) signedIn;
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.item_profile);
        AppStart.run(2000);
        // Null if no fragment was added under this tag, so callers then fail on first use.
        return (ProfileSummaryFragment) main.getSupportFragmentManager().findFragmentByTag("PROFILE_TAG");
    }
}
