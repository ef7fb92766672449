/*
 * Opens the profile's tenth settings row, gathers its EditText and Spinner views in layout order
 * and fills them by index: three texts, the third entry of both spinners and an engine size. A
 * non-numeric engine size must show the number error, a valid one lets the end button save, and
 * the vehicle is then read back under the fleet's vehicles path, keyed by registration number,
 * with the same number linked to the user.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Vehicle details from Alice's profile tab (she has no vehicle yet). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileVehicleTest {

    @Test
    public void newVehicleIsSavedToTheFleetAndLinkedToAlice() throws Exception {
        ProfileSummaryFragment profile = ProfileTest.profileTab();
        profile.binding.settingsRowTenth.performClick();
        AppStart.run(1000);
        View screen = profile.getActivity().getWindow().getDecorView();
        List<View> inputs = new ArrayList<>();
        // Indices 0 to 5 below follow this tree order, so moving a field in the layout changes
        // which input gets which value.
        collect(screen, inputs);
        // each field's label sits above it
        assertTrue(screen.findViewById(R.id.registration_number_label).getBottom() <= inputs.get(0).getTop());
        // registration number, make, model, vehicle type, fuel type, engine size
        ((EditText) inputs.get(0)).setText("NW25ABC");
        ((EditText) inputs.get(1)).setText("Ford");
        ((EditText) inputs.get(2)).setText("Transit");
        AppStart.run(200);
        ((Spinner) inputs.get(3)).setSelection(2);
        AppStart.run(200);
        ((Spinner) inputs.get(4)).setSelection(2);
        // Index 2 in both spinners is expected to map to VAN and DIESEL, as the database checks
        // below show.
        AppStart.run(500);
        ((EditText) inputs.get(5)).setText("two");
        AppStart.run(500);
        TextView error = screen.findViewById(R.id.engine_size_error);
        assertTrue(error.isShown() && error.getText().toString().equals("Enter the engine size as a number."));
        ((EditText) inputs.get(5)).setText("2.0");
        AppStart.run(500);
        screen.findViewById(R.id.end_button).performClick();
        AppStart.run(1000);

        Map<?, ?> vehicle = (Map<?, ?>) ProfileTest.read("fleets/northwind-logistics/vehicles/NW25ABC");
        assertEquals("Ford", vehicle.get("make"));
        assertEquals("VAN", vehicle.get("type"));
        assertEquals("DIESEL", vehicle.get("fuelType"));
        assertEquals("NW25ABC", ProfileTest.read(ProfileTest.ALICE + "/vehicleId"));
    }

    private static void collect(View view, List<View> inputs) {
        // Spinner is itself a ViewGroup, so testing it first counts it once and keeps its item
        // views from being walked.
        if (view instanceof EditText || view instanceof Spinner) {
            inputs.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), inputs);
            }
        }
    }
}
