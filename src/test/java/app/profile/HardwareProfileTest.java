package app.profile;

import static org.junit.Assert.assertFalse;

import com.oblazo.zenefleet.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Bob drives with the fleet's hardware: his profile tab hides the trip recording card, its picture and text with it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HardwareProfileTest {

    @Test
    public void aHardwareDriversProfileHasNoTripRecording() throws Exception {
        ProfileSummaryFragment profile = ProfileTest.profileTab(
                AppStart.signedInAs("bob.hughes@northwind-logistics.example", "Hardware-Bob-77"));
        assertFalse(AppStart.visibleTexts(profile.getView()).contains("Trip recording"));
    }
}
