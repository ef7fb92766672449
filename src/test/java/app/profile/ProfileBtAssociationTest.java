/*
 * Gives the shadow Bluetooth adapter two bonded devices, a car audio kit and headphones, then
 * drives the profile's second settings row: every switch on that screen is clicked, the dialog
 * that follows is accepted, the car kit is picked and the end button pressed. The test passes when
 * the database holds exactly one paired device, written as name, CAR and address joined by triple
 * underscores.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Alice's phone is paired with her van's car kit and headphones; she picks the car kit for trip detection. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileBtAssociationTest {

    @Test
    public void theAssistantSavesTheChosenBondedDevice() throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // Only these two devices are reported as bonded; Set.of fixes no order, so the screen may
        // list them either way.
        shadowOf(adapter).setBondedDevices(Set.of(
                bonded("00:11:22:33:44:55", "Van SYNC", BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO),
                bonded("66:77:88:99:AA:BB", "Headphones", BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES)));
        ProfileSummaryFragment profile = ProfileTest.profileTab();
        profile.binding.settingsRowSecond.performClick();
        AppStart.run(1000);
        View screen = profile.getActivity().getWindow().getDecorView();
        // Every SwitchCompat among the touchable views is clicked, so a switch added to this
        // screen later would be flipped as well.
        for (View view : screen.getTouchables()) {
            if (view instanceof SwitchCompat) {
                view.performClick();
            }
        }
        AppStart.run(500);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.run(1500);
        List<String> texts = AppStart.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("Van SYNC", "Car")));

        AutoClassificationTest.tap(screen, "Van SYNC");
        AppStart.run(500);
        screen.findViewById(R.id.end_button).performClick();
        AppStart.run(1000);

        assertEquals(List.of("Van SYNC___CAR___00:11:22:33:44:55"),
                ProfileTest.read(ProfileTest.ALICE + "/settings/android/pairedBluetoothDevices"));
    }

    /**
     * The BluetoothClass constructor is hidden, so its int constructor is called by reflection;
     * with AUDIO_VIDEO_CAR_AUDIO the screen is expected to label the device Car.
     */
    private static BluetoothDevice bonded(String address, String name, int deviceClass) {
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, deviceClass)));
        return device;
    }
}
