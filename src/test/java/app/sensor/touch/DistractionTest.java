/*
 * Checks screen-touch capture during a recorded drive: overlay drawing is allowed, a user signs in
 * and a drive starts, then the overlay is taken from the window manager's views and given
 * outside-touch events. Stored driving events are read back from the app database off the main
 * thread. One touch must give a distraction with screen_touch details, and three more must bring
 * the count to four before the drive is stopped by hand.
 */
package app.sensor.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.controller.DriveRecordingTest;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingEventEntity;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Distraction capture: during Alice's drive (the app may draw over other apps) the touch overlay is
 * on screen, and a touch elsewhere on the phone is stored with the drive as a screen-touch
 * distraction.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DistractionTest {

    @Test
    public void aTouchDuringTheDriveIsStoredAsADistraction() throws Exception {
        // Set before the drive starts, so the permission is already granted when the drive runs.
        ShadowSettings.setCanDrawOverlays(true);
        AppStart.signedInAsAlice();
        Application app = ApplicationProvider.getApplicationContext();
        DrivingSessionController drives = DriveRecordingTest.startDrive();
        AppStart.run(2000);

        // Robolectric's window manager shadow lists the views added to windows; the test fails
        // with a message if no overlay is among them.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        View overlay = windows.getViews().stream().filter(v -> v instanceof DistractionOverlayView).findFirst()
                .orElseThrow(() -> new AssertionError("no touch overlay during the drive"));
        long now = SystemClock.uptimeMillis();
        // ACTION_OUTSIDE is the event Android gives a window for a touch outside its bounds, which
        // is how a tap elsewhere on the phone reaches the overlay.
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 300, 800, 0));
        // the event is stored in the background
        AppStart.runUntil(() -> Arrays.stream(CompletableFuture.supplyAsync(() -> AppDatabase.getInstance(app).getDrivingEventDao()
                .getEvents(drives.getSessionLiveData().getValue().id, -1)).join()).anyMatch(e -> "distraction".equals(e.eventType)));

        String sessionId = drives.getSessionLiveData().getValue().id;
        // The query runs on its own thread, so the test's main thread is not the one reading the
        // database.
        DrivingEventEntity[] events = Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).getDrivingEventDao().getEvents(sessionId, -1)).get();
        assertTrue(Arrays.stream(events).anyMatch(e -> "distraction".equals(e.eventType)
                && "screen_touch".equals(e.eventTypeDetails)));

        // touches in quick succession are each stored
        for (int i = 0; i < 3; i++) {
            // All three touches reuse the first touch's timestamps and differ only in y (800, 799,
            // 798); expecting four distractions means each of them is stored and none is dropped
            // as a repeat.
            overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 300, 800 - i, 0));
        }
        AppStart.runUntil(() -> distractions(app, sessionId) == 4);
        assertEquals(4, distractions(app, sessionId));
        // Running for three seconds after the manual stop gives the session time to finish before
        // the test ends.
        drives.stopDrivingSession(DrivingTrigger.getManualStopInstance());
        AppStart.run(3000);
    }

    /**
     * Counts the session's distraction events whatever their details; supplyAsync runs the query
     * on the common pool and join waits for the result.
     */
    private static long distractions(Application app, String sessionId) {
        return Arrays.stream(CompletableFuture.supplyAsync(() -> AppDatabase.getInstance(app).getDrivingEventDao()
                .getEvents(sessionId, -1)).join()).filter(e -> "distraction".equals(e.eventType)).count();
    }
}
