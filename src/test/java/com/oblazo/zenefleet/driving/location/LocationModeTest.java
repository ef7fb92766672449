package com.oblazo.zenefleet.driving.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import app.profile.ProfileTest;
import com.oblazo.zenefleet.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Location mode monitoring: while Alice's app runs, the driver turns location off in the phone's
 * settings; the app notices the change and stores the device's location state in her settings in
 * the Realtime Database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationModeTest {

    @Test
    public void turningLocationOffIsStoredInTheDriversSettings() throws Exception {
        AppStart.signedInAsAlice();
        Application app = ApplicationProvider.getApplicationContext();

        String android = "users/nwAliceMorgan0001xQ7pL2mK9sT/settings/android/";
        assertNotEquals(false, ProfileTest.read(android + "locationOn"));

        // the system's part: the setting changes and its observers are told
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        app.getContentResolver().notifyChange(Settings.Secure.getUriFor(Settings.Secure.LOCATION_MODE), null);
        AppStart.run(2000);

        assertEquals(false, ProfileTest.read(android + "locationOn"));
        assertEquals("OFF", ProfileTest.read(android + "locationMode"));
    }
}
