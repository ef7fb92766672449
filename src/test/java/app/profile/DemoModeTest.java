package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import app.AppSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Alice's fleet offers the hardware demo: she switches it on in her profile. (The app then restarts its
 * main screen with Activity.recreate(), which Robolectric's ActivityController cannot follow here.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DemoModeTest {

    @Test
    public void theHardwareDemoSwitchPutsTheAppInHardwareDemoMode() throws Exception {
        ProfileSummaryFragment profile = ProfileTest.profileTab();
        // her fleet offers no software demo: its switch is hidden with its card
        assertFalse(profile.binding.switchSecond.isShown());
        profile.binding.switchFirst.performClick();

        Context app = ApplicationProvider.getApplicationContext();
        assertEquals("hardware", app.getSharedPreferences("FILE_SETTINGS_", Context.MODE_PRIVATE)
                .getString("demo_mode_type", null));
        assertEquals(AppSession.AppType.HARDWARE, AppSession.getAppType());
    }
}
