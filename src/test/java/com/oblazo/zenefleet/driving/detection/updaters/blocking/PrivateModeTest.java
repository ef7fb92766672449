/*
 * A single Robolectric test clicks the recording switch that ProfileTest provides, then checks
 * three things: the stored privateMode setting, the detection state and the main screen's text. It
 * then finds the "Turn off" action by its visible text and checks that all three revert. Each
 * click is followed by AppStart.run(3000), so the settings write and the state change happen
 * before the checks.
 */
package com.oblazo.zenefleet.driving.detection.updaters.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.profile.ProfileTest;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.driving.detection.DriveDetectionTest;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.detection.DrivingState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Private mode: when Alice turns trip recording off in her profile, private mode is switched on,
 * detection stops looking for drives (fixes at driving speed start none) and the main screen says
 * so; its "Turn off" action switches it off again and detection resumes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateModeTest {
    /**
     * Read through ProfileTest.read and compared with Boolean.TRUE and Boolean.FALSE, so a missing
     * value (null) fails both checks.
     */
    private static final String PRIVATE_MODE = "users/nwAliceMorgan0001xQ7pL2mK9sT/settings/privateMode";

    @Test
    public void recordingOffInTheProfileBlocksDetectionUntilTurnedOff() throws Exception {
        CompoundButton recording = ProfileTest.recordingSwitch();
        DrivingDetectionManager detection = AppSession.getInstance().getDrivingDetectionManager();
        View root = recording.getRootView();
        assertTrue(recording.isChecked());

        recording.performClick();
        AppStart.run(3000);
        assertEquals(Boolean.TRUE, ProfileTest.read(PRIVATE_MODE));
        assertEquals(DrivingState.PRIVATE, detection.getDrivingState());
        List<String> texts = AppStart.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("Privacy mode is on. Your trips are not being recorded."));
        // This is the same pair of fixes, 100 m apart over 5 s, that moves detection into
        // DRIVING_VALIDATION in DriveDetectionTest. Here the state must stay PRIVATE.
        DriveDetectionTest.deliverFix(0);
        AppStart.run(5000);
        DriveDetectionTest.deliverFix(20); // 72 km/h
        AppStart.run(1000);
        assertEquals(DrivingState.PRIVATE, detection.getDrivingState());

        TextView turnOff = find(root, "Turn off");
        turnOff.performClick();
        AppStart.run(3000);
        assertEquals(Boolean.FALSE, ProfileTest.read(PRIVATE_MODE));
        assertEquals(DrivingState.STOPPED, detection.getDrivingState());
        assertFalse(AppStart.visibleTexts(root).contains("Privacy mode is on. Your trips are not being recorded."));
    }

    /**
     * Searches depth-first from view and returns the first shown TextView whose text equals the
     * given string exactly; views that are not shown are skipped. It returns null when nothing
     * matches, so a missing action ends the test at performClick with a NullPointerException.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
