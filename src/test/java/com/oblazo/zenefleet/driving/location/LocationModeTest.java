package com.oblazo.zenefleet.driving.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.location.LocationManager;

import androidx.test.core.app.ApplicationProvider;

import app.profile.ProfileTest;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.driving.detection.DriveDetectionTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Location mode monitoring: while Alice's app runs with location on, the device's fix reaches the main
 * screen, whose location settings check finds nothing to resolve. The driver turns location off in the
 * phone's settings; the app notices the change, stores the device's location state in her settings in the
 * Realtime Database and shows the location-missing notification, and back on the main screen it offers the
 * resolution (turning location back on).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationModeTest {

    @Test
    public void turningLocationOffIsStoredAndAskedToBeResolved() throws Exception {
        Activity main = AppStart.signedInAsAlice();
        Application app = ApplicationProvider.getApplicationContext();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        String android = "users/nwAliceMorgan0001xQ7pL2mK9sT/settings/android/";
        assertNotEquals(false, ProfileTest.read(android + "locationOn"));
        DriveDetectionTest.deliverFix(0);
        AppStart.run(2000);
        assertNull("location on, yet the main screen offered a resolution", shadowOf(main).getLastIntentSenderRequest());
        assertNull("location on, yet the location-missing notification shows", shadowOf(notifications).getNotification(106));

        // the driver turns the device's location off: the system tells the setting's observers
        shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(false);
        AppStart.run(2000);

        assertEquals(false, ProfileTest.read(android + "locationOn"));
        assertEquals("OFF", ProfileTest.read(android + "locationMode"));
        assertNotNull("no location-missing notification", shadowOf(notifications).getNotification(106));
        // the driver comes back to the main screen: it offers the resolution (its result comes back as 9801)
        AppStart.leaveAndReturn(main, () -> { });
        AppStart.run(1000);
        assertNotNull("the main screen offered no resolution", shadowOf(main).getLastIntentSenderRequest());
        assertEquals(9801, shadowOf(main).getLastIntentSenderRequest().requestCode);
    }
}
