/*
 * Runs the app under Robolectric through one recorded drive with Bluetooth off and a paired car
 * device on file. It then moves the main looper's clock to just before and just after each
 * expected check. Between these windows the session's stored Bluetooth journey status is set back
 * to null in Room, so any non-null value read later can only come from a new check. idleUntil,
 * session and clearStatus all work on the one session row that startDrive creates.
 */
package analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.os.SystemClock;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.controller.DriveRecordingTest;
import com.oblazo.zenefleet.controller.DrivingSessionController;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSessionEntity;
import com.oblazo.zenefleet.driving.detection.DrivingTrigger;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** During a drive with Bluetooth off, the car Bluetooth check comes back after 5, 10 and 30 minutes, and no more once the drive stops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BluetoothJourneyCheckTest {

    @Test
    public void checksBackOffDuringADriveAndStopWithIt() throws Exception {
        FirebaseDatabase.getInstance().getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/settings/android/pairedBluetoothDevices")
                .setValue(List.of("Car Audio___CLASSIC___00:11:22:33:44:55"));
        AppStart.signedInAsAlice();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Application app = ApplicationProvider.getApplicationContext();
        DrivingSessionController drives = DriveRecordingTest.startDrive();
        long started = SystemClock.uptimeMillis();
        AppStart.run(5000);
        assertEquals(Boolean.FALSE, session(app).bluetoothJourneyStatus.getDetected());

        // the first check comes as the drive starts, then after 5, 10 and 30 minutes more
        for (long minutes : new long[] {5, 15, 45}) {
            clearStatus(app);
            // Check times count from started. For 15, the looper is idled to minute 14, where no
            // check may have happened, and then to minute 16, where one must have.
            idleUntil(started + Duration.ofMinutes(minutes).minusMinutes(1).toMillis());
            assertNull("no check before minute " + minutes, session(app).bluetoothJourneyStatus);
            idleUntil(started + Duration.ofMinutes(minutes).plusMinutes(1).toMillis());
            assertNotNull("a check at minute " + minutes, session(app).bluetoothJourneyStatus);
        }

        drives.stopDrivingSession(DrivingTrigger.getManualStopInstance());
        AppStart.run(5000);
        clearStatus(app);
        // An hour past the stop is longer than any gap the loop waited through, so a check still
        // scheduled would write a status before this point.
        idleUntil(SystemClock.uptimeMillis() + Duration.ofMinutes(60).toMillis());
        assertNull("no check after the drive", session(app).bluetoothJourneyStatus);
    }

    private static void idleUntil(long uptime) {
        // Idles to one second short of the target and leaves the last second to
        // AppStart.run(1000).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - 1000 - SystemClock.uptimeMillis()));
        AppStart.run(1000);
    }

    private static DrivingSessionEntity session(Application app) throws Exception {
        // The query runs on another thread and the caller waits for it, since Room by default
        // rejects database access on the main thread. get(0) takes the session of the only drive.
        return Executors.newSingleThreadExecutor()
                .submit(() -> AppDatabase.getInstance(app).getDrivingSessionDao().getAllSessions().get(0)).get();
    }

    private static void clearStatus(Application app) throws Exception {
        DrivingSessionEntity entity = session(app);
        entity.bluetoothJourneyStatus = null;
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).getDrivingSessionDao().update(entity)).get();
        AppStart.run(1000);
    }
}
