/*
 * Two Robolectric tests exercise the floating bubble service and the in-journey screen, and both
 * locate the bubble through bubble(), which searches the views held by Robolectric's window
 * manager. The first test starts a drive before building the bubble service, because the End
 * journey check reads the drive controller's status, which must return to IDLE. The second test
 * starts the service with a null intent, the restart case its name describes, and checks only that
 * the bubble becomes visible.
 */
package com.oblazo.zenefleet.driving.analysis.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.controller.DriveRecordingTest;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.driving.analysis.DrivingSession;
import com.oblazo.zenefleet.services.FloatingViewService;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The in-journey display during Alice's drive: the floating alert bubble opens the full-screen
 * in-journey view (the bubble hides while it is in front); its End journey button ends the drive and
 * the view leaves for the main screen. Nothing in the app sends the bubble's start action, so the
 * test sends it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InJourneyTest {

    @Test
    public void theBubbleOpensTheInJourneyViewWhichEndsTheDrive() throws Exception {
        AppStart.signedInAsAlice();
        Application app = ApplicationProvider.getApplicationContext();
        DrivingSessionController drives = DriveRecordingTest.startDrive();
        AppStart.run(2000);

        // Builds the service with the start action and runs onStartCommand with flags 0 and start
        // id 1.
        Robolectric.buildService(FloatingViewService.class,
                new Intent(app, FloatingViewService.class).setAction("com.oblazo.zenefleet.service.floating_alert.action.start"))
                .create().startCommand(0, 1);
        AppStart.run(500);
        View bubble = bubble(app);
        assertEquals("no count before an alert sends one", View.INVISIBLE, bubble.findViewById(R.id.view_floating_alert_icon_text).getVisibility());
        // Robolectric records the activity the click starts instead of launching it, so
        // getNextStartedActivity reads the intent and AppStart.start launches the screen.
        bubble.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(InJourneyActivity.class.getName(), opened.getComponent().getClassName());
        Activity screen = AppStart.start(opened);
        assertTrue(screen instanceof InJourneyActivity);
        AppStart.run(500);
        assertEquals("the bubble hides while the in-journey view is in front", View.GONE, bubble.getVisibility());

        assertEquals("the end-of-journey loader waits for End journey", View.GONE, screen.findViewById(R.id.in_journey_progress_end).getVisibility());
        screen.findViewById(R.id.button_end_journey).performClick();
        // Five seconds of app time let the drive stop and the screen finish before the
        // controller's status and the screen's state are read.
        AppStart.run(5000);
        assertEquals(DrivingSession.Status.IDLE, drives.getStatusLiveData().getValue());
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBubbleComesBackWhenTheSystemRestartsItsServiceWithoutAnIntent() {
        Application app = ApplicationProvider.getApplicationContext();
        // Calls onStartCommand directly on the built service so that the intent can be null;
        // startCommand would pass the builder's own intent instead.
        Robolectric.buildService(FloatingViewService.class).create().get().onStartCommand(null, 0, 1);
        AppStart.run(500);
        assertEquals(View.VISIBLE, bubble(app).getVisibility());
    }

    /** The view FloatingViewService added to the window manager. */
    private static View bubble(Application app) {
        // Shadow.extract reaches the window manager's Robolectric shadow, whose getViews lists
        // every view added to it. The bubble is the first one containing the floating alert icon
        // id. If none matches, an AssertionError makes the test fail with a readable message
        // instead of a NullPointerException.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(
                app.getSystemService(WindowManager.class));
        for (View view : windows.getViews()) {
            if (view.findViewById(R.id.view_floating_alert_icon) != null) return view;
        }
        throw new AssertionError("no floating bubble on screen");
    }
}
