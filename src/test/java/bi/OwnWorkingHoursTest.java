package bi;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.oblazo.zenefleet.driving.detection.updaters.stopping.WorkingHoursStopTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A driver's own hours decide over her fleet's: Lena works every day round the clock and her
 * fleet only on the day after tomorrow. Signed in, the app runs working-hours mode on her hours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OwnWorkingHoursTest {

    @Test
    public void herOwnHoursStartWorkingHoursMode() throws Exception {
        WorkingHoursStopTest.workingOnlyTheDayAfterTomorrow("nwLenaFord0006mT2qZ5xK8bRwd", new JsonObject());
        WorkingHoursTest.startWorkingHoursMode();
        assertTrue(WorkingHoursMonitor.isRunning());
    }
}
