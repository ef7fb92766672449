package app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;

import androidx.test.core.app.ApplicationProvider;

import app.profile.ProfileTest;
import bi.WorkingHoursTest;
import com.oblazo.zenefleet.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Power-save monitoring: while Lena's working-hours mode runs, the driver turns on the phone's power
 * saving; the app shows the power saving notification and stores the low power mode in her device
 * settings in the Realtime Database.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PowerSaveModeTest {

    @Test
    public void turningPowerSavingOnIsNotifiedAndStored() throws Exception {
        WorkingHoursTest.startWorkingHoursMode();
        Application app = ApplicationProvider.getApplicationContext();
        String lowPowerMode = "users/nwLenaFord0006mT2qZ5xK8bRwd/settings/android/lowPowerMode";
        assertNotEquals(true, ProfileTest.read(lowPowerMode));

        // the system's part: power saving turns on and its broadcast goes out
        shadowOf(app.getSystemService(PowerManager.class)).setIsPowerSaveMode(true);
        app.sendBroadcast(new Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        for (int i = 0; i < 30 && !Boolean.TRUE.equals(ProfileTest.read(lowPowerMode)); i++) {
            AppStart.run(500);
        }

        assertEquals(true, ProfileTest.read(lowPowerMode));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(107);
        assertNotNull("no power saving notification", shown);
        assertEquals("Power saving mode is on", shown.extras.getString(Notification.EXTRA_TITLE));
        // tapping it opens the system's battery usage page
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(shown.contentIntent).getSavedIntent().getAction());
    }
}
