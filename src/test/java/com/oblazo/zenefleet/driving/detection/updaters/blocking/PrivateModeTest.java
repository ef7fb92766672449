package com.oblazo.zenefleet.driving.detection.updaters.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import app.profile.ProfileTest;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.driving.detection.DrivingDetectionManager;
import com.oblazo.zenefleet.driving.detection.DrivingState;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Private mode: when Alice's private mode is switched on, detection stops looking for drives and the
 * main screen says so; its "Turn off" action switches it off again and detection resumes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivateModeTest {
    private static final String PRIVATE_MODE = "users/nwAliceMorgan0001xQ7pL2mK9sT/settings/privateMode";

    @Test
    public void privateModeBlocksDetectionUntilTurnedOff() throws Exception {
        Activity screen = AppStart.signedInAsAlice();
        DrivingDetectionManager detection = AppSession.getInstance().getDrivingDetectionManager();
        View root = screen.getWindow().getDecorView();

        FirebaseDatabase.getInstance().getReference(PRIVATE_MODE).setValue(true);
        AppStart.run(3000);
        assertEquals(DrivingState.PRIVATE, detection.getDrivingState());
        List<String> texts = AppStart.visibleTexts(root);
        assertTrue(texts.toString(), texts.contains("Privacy mode is on. Your trips are not being recorded."));

        TextView turnOff = find(root, "Turn off");
        turnOff.performClick();
        AppStart.run(3000);
        assertEquals(Boolean.FALSE, ProfileTest.read(PRIVATE_MODE));
        assertEquals(DrivingState.STOPPED, detection.getDrivingState());
        assertFalse(AppStart.visibleTexts(root).contains("Privacy mode is on. Your trips are not being recorded."));
    }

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
