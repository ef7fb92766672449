package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Alice saves the start of Monday afternoon's trip as a favourite place: it reaches her settings and her saved places list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedLocationsTest {

    @Test
    public void aTripsStartIsSavedAsAFavouritePlace() throws Exception {
        View root = TripDetailsTest.mondayTrips();
        TripDetailsTest.row(root, "03:10 PM").findViewById(R.id.trip_meta_icon_container).performClick();
        AppStart.run(3000);
        root.findViewById(R.id.fragment_trip_details_inc7).findViewById(R.id.view_trip_summary_v18).performClick();
        AppStart.run(2000);

        ((EditText) root.findViewById(R.id.location_edit_text)).setText("Depot");
        AppStart.run(500);
        root.findViewById(R.id.end_button).performClick();
        AppStart.run(2000);

        List<?> saved = (List<?>) ProfileTest.read(ProfileTest.ALICE + "/settings/android/favouriteLocations");
        assertEquals(saved.toString(), "Depot", ((Map<?, ?>) saved.get(saved.size() - 1)).get("name"));

        ((MainActivity) root.findViewById(R.id.bottom_navigation).getContext()).showFragment(new SavedLocationsFragment());
        AppStart.run(2000);
        List<String> texts = AppStart.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("Depot"));
    }
}
