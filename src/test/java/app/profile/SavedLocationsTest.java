/*
 * Covers saved places in two steps. First the trip at 03:10 PM in the Monday list saves its start
 * under the name Depot, which must come last in the user's favouriteLocations and appear in the
 * saved places list. Then a simulated GPS fix and a patched geocoder let the place editor open its
 * map at that point, show the typed address as a circle at the found coordinates, and save a new
 * place whose name, latitude and longitude are read back.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.ILocationManager;
import android.location.Location;
import android.location.LocationManager;
import android.location.provider.IGeocodeCallback;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.util.GeocodingHelper;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.shadows.ShadowCircle;
import com.google.android.gms.maps.shadows.ShadowGoogleMap;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;
import com.oblazo.zenefleet.view.trips.TripDetailsTest;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Alice saves the start of Monday afternoon's trip as a favourite place: it reaches her settings and her saved places
 * list. There she adds a place: the map opens at the device's location (the fused client's last location), the
 * address she types is found there and circled, and the place is saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SavedLocationsTest {

    @Test
    public void aTripsStartIsSavedAsAFavouritePlace() throws Exception {
        View root = TripDetailsTest.mondayTrips();
        TripDetailsTest.row(root, "03:10 PM").findViewById(R.id.trip_meta_icon_container).performClick();
        AppStart.run(3000);
        TripDetailsTest.withText(root.findViewById(R.id.fragment_trip_details_inc7), "Save start location").performClick();
        AppStart.run(2000);

        ((EditText) root.findViewById(R.id.location_edit_text)).setText("Depot");
        AppStart.run(500);
        root.findViewById(R.id.end_button).performClick();
        AppStart.run(2000);

        List<?> saved = (List<?>) ProfileTest.read(ProfileTest.ALICE + "/settings/android/favouriteLocations");
        // Only the last entry is checked because the list may already hold other places.
        assertEquals(saved.toString(), "Depot", ((Map<?, ?>) saved.get(saved.size() - 1)).get("name"));

        ((MainActivity) root.findViewById(R.id.bottom_navigation).getContext()).showFragment(new SavedLocationsFragment());
        AppStart.run(2000);
        List<String> texts = AppStart.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("Depot"));

        Context app = ApplicationProvider.getApplicationContext();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.5055);
        here.setLongitude(-0.0754);
        here.setAccuracy(8);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "Tower Bridge Road, London SE1");
        address.setLatitude(51.5055);
        address.setLongitude(-0.0754);
        // From here on, every forward lookup returns this one address, whatever text is looked up.
        geocoderFinds(List.of(address));

        ((RecyclerView) root.findViewById(R.id.saved_locations_recycler)).findViewHolderForAdapterPosition(0).itemView.performClick();
        AppStart.run(2000);
        // the map to pick the place on fills the room the fields leave (a third of the screen at least); it and the
        // address field lie on the screen, whole
        for (int id : new int[] {R.id.mapview, R.id.address_edit_text}) {
            View view = root.findViewById(id);
            Rect seen = new Rect();
            String name = app.getResources().getResourceEntryName(id);
            // getGlobalVisibleRect is false when no part of the view is on screen, and otherwise
            // fills seen with the visible part.
            assertTrue(name, view.isShown() && view.getGlobalVisibleRect(seen));
            // Matching sizes mean nothing is clipped: a map 900 pixels high but seen only 600 high
            // fails, and so does a view squeezed below its minimum height.
            assertTrue(name + " " + view.getHeight() + " high, seen " + seen, seen.height() == view.getHeight()
                    && seen.width() == view.getWidth() && view.getHeight() >= view.getMinimumHeight());
        }
        // Integer division: a root view 1920 pixels high needs a map at least 640 high.
        assertTrue(root.findViewById(R.id.mapview).getHeight() >= root.getRootView().getHeight() / 3);
        ShadowGoogleMap map = TripDetailsTest.maps(root, MapView.class).get(0);
        LatLng device = new LatLng(51.5055, -0.0754);
        // The camera must start at the simulated fix, at zoom 13.
        assertEquals(device, map.camera.target);
        assertEquals(13f, map.camera.zoom, 0f);

        ((EditText) root.findViewById(R.id.location_edit_text)).setText("Tower Bridge office");
        EditText addressEdit = root.findViewById(R.id.address_edit_text);
        addressEdit.setText("Tower Bridge Road, London SE1");
        // Waits for the end button to become enabled, a state the form reaches on its own once the
        // two fields are filled.
        AppStart.runUntil(() -> root.findViewById(R.id.end_button).isEnabled());
        addressEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // No wait comes first: the proxy answers the lookup during the Enter key dispatch, and the
        // map is expected to zoom to 16 on the found address.
        assertEquals(16f, map.camera.zoom, 0f);
        CircleOptions circle = ((ShadowCircle) Shadow.extract(map.circles.get(0))).options;
        // The circle centre equals the device point only because the geocoded address uses the
        // same coordinates.
        assertEquals(device, circle.getCenter());
        root.findViewById(R.id.end_button).performClick();
        AppStart.run(2000);

        saved = (List<?>) ProfileTest.read(ProfileTest.ALICE + "/settings/android/favouriteLocations");
        Map<?, ?> place = (Map<?, ?>) saved.get(saved.size() - 1);
        assertEquals(place.toString(), "Tower Bridge office", place.get("name"));
        // The database may hand back any Number, so the value is compared as a double within 1e-9.
        assertEquals(place.toString(), 51.5055, ((Number) place.get("lat")).doubleValue(), 1e-9);
        assertEquals(place.toString(), -0.0754, ((Number) place.get("lng")).doubleValue(), 1e-9);
    }

    /**
     * The device's geocoder (as the app's geocoding helper holds it) finds these addresses by name: Robolectric's
     * location service answers no forward lookup, so the app's lookup would time out.
     */
    static void geocoderFinds(List<Address> addresses) {
        // Reads the private geocoder field of the GeocodingHelper singleton, then its mService
        // field, so the patch reaches the instance the app itself uses.
        Geocoder geocoder = ReflectionHelpers.getField(GeocodingHelper.getInstance(ApplicationProvider.getApplicationContext()), "geocoder");
        ILocationManager service = ReflectionHelpers.getField(geocoder, "mService");
        // A dynamic proxy takes the service's place: forwardGeocode calls argument 1, the
        // callback, with the given addresses at once and returns null, and every other call goes
        // through to the saved service.
        ReflectionHelpers.setField(geocoder, "mService", Proxy.newProxyInstance(ILocationManager.class.getClassLoader(),
                new Class<?>[] {ILocationManager.class}, (proxy, method, args) -> {
                    if (method.getName().equals("forwardGeocode")) {
                        ((IGeocodeCallback) args[1]).onResults(addresses);
                        return null;
                    }
                    return method.invoke(service, args);
                }));
    }
}
