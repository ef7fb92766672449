package app.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Erin's fleet gives her e-learning only, with driver documents: the app opens on the training page,
 * and her compliance tab loads the compliance page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrainingTest {

    @Test
    public void eLearningDriversSeeTheTrainingAndCompliancePages() throws Exception {
        Activity screen = AppStart.signedInAs("erin.walsh@northwind-logistics.example", "Learn-Only-2025");
        AppStart.run(2000);
        String training = loaded(screen, TrainingFragment.class);
        assertTrue(training, training.startsWith("https://training.fleet.example/?variant=5keysengage&appDisplayMode=eLearningOnly"));

        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_driver_compliance);
        AppStart.run(2000);
        String compliance = loaded(screen, DriverDocumentsFragment.class);
        assertTrue(compliance, compliance.startsWith("https://compliance.fleet.example/?appDisplayMode=eLearningOnly"));
    }

    /** The page last loaded in the web view of the shown fragment of that type. */
    private static String loaded(Activity screen, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return shadowOf((WebView) f.requireView().findViewById(R.id.web_view)).getLastLoadedUrl();
            }
        }
        return null;
    }
}
