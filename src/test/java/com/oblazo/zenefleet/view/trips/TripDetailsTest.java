package com.oblazo.zenefleet.view.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.shadows.ShadowGoogleMap;
import com.google.android.gms.maps.shadows.ShadowMapView;
import com.google.android.gms.maps.shadows.ShadowMarker;
import com.google.android.gms.maps.shadows.ShadowPolyline;
import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.MainScreenTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Alice opens Monday afternoon's trip from her journeys by a finger on its card (a finger on the purpose it shows opens
 * the trip's purpose screen): its details show the trip's events and mark its start and end
 * on the maps, each in sight, and its map screen lists the events and draws the route with the points of interest that
 * the backend (v1/journey/{id}/poi) gives once the map is ready, on a map with room for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TripDetailsTest {

    @Test
    public void tripFromTheListShowsItsEventsAndMapScreen() throws Exception {
        View root = mondayTrips();
        // a finger on the purpose that the trip's card shows opens the trip's purpose screen; its back arrow returns
        fingerTap(withText(row(root, "03:10 PM"), "Select trip purpose"));
        AppStart.run(3000);
        assertTrue(AppStart.visibleTexts(root).toString(), shown(root, R.id.purpose_notes) != null);
        fingerTap(shown(root, R.id.back_button));
        AppStart.runUntil(() -> shown(root, R.id.purpose_notes) == null && withText(root, "03:10 PM") != null);
        // a finger on the trip's card (on its distance) opens the trip's details
        fingerTap(withText(row(root, "03:10 PM"), "40.45 mi"));
        AppStart.run(3000);
        List<String> details = MainScreenTest.composeTexts(root);
        assertTrue(details.toString(), details.contains("2 Risk events"));
        assertTrue(details.toString(), details.contains("2.5% Time over the speed limit"));
        List<LatLng> ends = new ArrayList<>();
        for (ShadowGoogleMap map : maps(root, MapView.class)) {
            ends.addAll(positions(map));
        }
        assertTrue(ends.toString(), ends.containsAll(Arrays.asList(START, FINISH)));
        // the summary spans the screen; scrolled to, its start and end maps and the events panel lie on the screen whole,
        // each at a height of its own
        View summary = root.findViewById(R.id.fragment_trip_details_inc7);
        assertEquals(((View) summary.getParent()).getWidth(), summary.getWidth());
        seenWhole(summary.findViewById(R.id.map_start));
        seenWhole(summary.findViewById(R.id.map_end));
        seenWhole(root.findViewById(R.id.driving_performance));
        wordsOnTheirFill(summary.findViewById(R.id.view_trip_summary_v18));
        wordsOnTheirFill(summary.findViewById(R.id.view_trip_summary_v19));
        // read down the summary, each end has its own time, address and save button: the start's, then the end's
        int below = Integer.MIN_VALUE;
        for (String text : Arrays.asList("03:10 PM", "Reading Business Park, Reading RG2", "Save start location",
                "04:18 PM", "Canary Wharf Depot, London E14", "Save end location")) {
            View seen = withText(summary, text);
            int[] at = new int[2];
            seen.getLocationOnScreen(at);
            assertTrue(text + " at " + at[1] + ", above " + below, at[1] >= below);
            below = at[1] + seen.getHeight();
        }
        // the driver/passenger toggle's two labels each in a place of its own (they ran together as "CarNot driving")
        View toggle = summary.findViewById(R.id.trip_mode_toggle);
        View driverLabel = toggle.findViewById(R.id.second_label), passengerLabel = toggle.findViewById(R.id.first_label);
        seenWhole(driverLabel);
        seenWhole(passengerLabel);
        Rect driving = new Rect(), passenger = new Rect();
        driverLabel.getGlobalVisibleRect(driving);
        passengerLabel.getGlobalVisibleRect(passenger);
        assertFalse(driving + " " + passenger, Rect.intersects(driving, passenger));

        Fragment detailsScreen = FragmentManager.findFragment(summary);
        LiveData<?> tripData = ((TripViewModel) ReflectionHelpers.getField(detailsScreen, "tripViewModel"))
                .getTripEntity(ReflectionHelpers.getField(detailsScreen, "tripId"));
        int observers = observerCount(tripData);

        root.findViewById(R.id.fragment_trip_details_inc7).findViewById(R.id.view_trip_summary_v9).performClick();
        AppStart.run(3000);
        List<String> map = AppStart.visibleTexts(root);
        assertTrue(map.toString(), map.contains("2 risk alerts"));
        assertTrue(map.toString(), map.contains("Harsh braking"));
        // the map screen's card shows the trip's duration (03:10 PM to 04:18 PM), and its fatigue line the fatigue
        assertEquals(map.toString(), "1h 08m",
                ((TextView) root.findViewById(R.id.fragment_trip_map_view_v4)).getText().toString());
        String fatigue = ((TextView) root.findViewById(R.id.fatigue_label)).getText().toString();
        assertTrue(fatigue, fatigue.endsWith("driving without a break"));
        ShadowGoogleMap route = maps(root, AppMapView.class).get(0);
        seenWhole(root.findViewById(R.id.map));
        LatLng speeding = new LatLng(51.4702, -0.6131);
        LatLng braking = new LatLng(51.4921, -0.2250);
        assertEquals(Arrays.asList(START, FINISH, speeding, braking), positions(route));
        assertEquals(1, route.polylines.size());
        assertEquals(Arrays.asList(new LatLng(51.4688, -0.6402), speeding, new LatLng(51.4731, -0.5867)),
                ((ShadowPolyline) Shadow.extract(route.polylines.get(0))).options.getPoints());
        for (LatLng point : positions(route)) {
            assertTrue(route.fittedBounds + " " + point, route.fittedBounds.contains(point));
        }
        // the map has room for the route inside fitCameraToRoute's padding: the camera zooms in on it
        assertTrue("zoom " + route.camera.zoom, route.camera.zoom > 5);

        // back on the trip's details (the screen starts again), they show the trip again, observed as often as before
        detailsScreen.requireActivity().onBackPressed();
        AppStart.runUntil(() -> shown(root, R.id.fragment_trip_details_inc7) != null);
        AppStart.run(1000);
        details = MainScreenTest.composeTexts(root);
        assertTrue(details.toString(), details.contains("2 Risk events"));
        assertEquals(observers, observerCount(tripData));
        // an account with no country and no settings (as Lena Fischer's): the details still show the trip, and its start
        // can be saved as a place
        FirebaseDatabase.getInstance().getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/country").removeValue();
        FirebaseDatabase.getInstance().getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/settings").removeValue();
        AppStart.run(2000);
        details = MainScreenTest.composeTexts(root);
        assertTrue(details.toString(), details.contains("2 Risk events"));
        withText(root.findViewById(R.id.fragment_trip_details_inc7), "Save start location").performClick();
        AppStart.run(2000);
        assertTrue(AppStart.visibleTexts(root).toString(), shown(root, R.id.location_edit_text) != null);
        // back on her journeys, the trip's purpose screen opens, and its start is saved as a place from the list too
        detailsScreen.requireActivity().onBackPressed();
        AppStart.run(2000);
        detailsScreen.requireActivity().onBackPressed();
        AppStart.runUntil(() -> shown(root, R.id.recycler_view) != null && withText(root, "03:10 PM") != null);
        AppStart.run(1000);
        fingerTap(withText(row(root, "03:10 PM"), "Select trip purpose"));
        AppStart.run(3000);
        assertTrue(AppStart.visibleTexts(root).toString(), shown(root, R.id.purpose_notes) != null);
        fingerTap(shown(root, R.id.back_button));
        AppStart.runUntil(() -> shown(root, R.id.purpose_notes) == null && withText(root, "03:10 PM") != null);
        withText(row(root, "03:10 PM"), "Save start location").performClick();
        AppStart.run(2000);
        assertTrue(AppStart.visibleTexts(root).toString(), shown(root, R.id.location_edit_text) != null);
    }

    private static int observerCount(LiveData<?> data) {
        return ((SafeIterableMap<?, ?>) ReflectionHelpers.getField(data, "mObservers")).size();
    }

    /** Scrolled to, the view lies on the screen whole, at a height of its own (as AppStartTest sees the e-mail field). */
    public static void seenWhole(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppStart.run(500);
        Rect seen = new Rect();
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " " + view.getHeight() + " high, seen " + seen, view.isShown() && view.getGlobalVisibleRect(seen)
                && view.getHeight() > 0 && seen.height() == view.getHeight() && seen.width() == view.getWidth());
    }

    /** A finger taps the view's centre through its window, so a view off the screen or under another is not hit. */
    public static void fingerTap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Seen whole, the button draws its fill behind its words from the first letter to the last (its white words had
     * run off the trip's pin, stretched into the button's background, onto the white page).
     */
    private static void wordsOnTheirFill(TextView button) {
        seenWhole(button);
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        Layout words = button.getLayout();
        int left = button.getCompoundPaddingLeft() + (int) words.getLineLeft(0);
        int right = button.getCompoundPaddingLeft() + (int) Math.ceil(words.getLineRight(0));
        for (int x = left; x < right; x++) {
            assertEquals("'" + button.getText() + "' at x " + x + " of " + left + ".." + right, 255,
                    Color.alpha(drawn.getPixel(x, button.getHeight() / 2)));
        }
    }

    private static final LatLng START = new LatLng(51.4545, -0.9781);
    private static final LatLng FINISH = new LatLng(51.5033, -0.0196);

    /** The maps of the shown map views of that class. */
    public static List<ShadowGoogleMap> maps(View view, Class<? extends View> type) {
        List<ShadowGoogleMap> maps = new ArrayList<>();
        if (type.isInstance(view) && view.isShown() && ((ShadowMapView) Shadow.extract(view)).map() != null) {
            maps.add(Shadow.extract(((ShadowMapView) Shadow.extract(view)).map()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                maps.addAll(maps(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return maps;
    }

    static List<LatLng> positions(ShadowGoogleMap map) {
        List<LatLng> positions = new ArrayList<>();
        for (Marker marker : map.markers) {
            positions.add(((ShadowMarker) Shadow.extract(marker)).options.getPosition());
        }
        return positions;
    }

    /** Alice's Trips tab on this week's Monday (JourneysTest's path). */
    public static View mondayTrips() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        View root = screen.getWindow().getDecorView();
        root.findViewById(R.id.item_journeys).performClick();
        // the week strip and the day's trips come from the server: under load they take a while
        AppStart.runUntil(() -> shown(root, R.id.first_week_day_number_button) != null);
        shown(root, R.id.first_week_day_number_button).performClick();
        AppStart.runUntil(() -> withText(root, "03:10 PM") != null);
        AppStart.run(1000);
        return root;
    }

    /** The journeys list's row that shows that text. */
    public static View row(View root, String text) {
        View row = withText(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with that id that is on screen (the week strip keeps its neighbouring weeks off screen). */
    public static View shown(View view, int id) {
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
