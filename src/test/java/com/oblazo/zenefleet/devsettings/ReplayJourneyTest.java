package com.oblazo.zenefleet.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.driving.ReplayTripService;
import com.oblazo.zenefleet.driving.event.DrivingEvent;
import com.oblazo.zenefleet.feature.sync.DrivingSessionWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Replaying a recorded journey (developer tool): on the replay screen the developer loads a journey
 * log (a gzip JSON array of events, as the app writes them for upload); its fixes go through the
 * location pipeline one by one, the screen counts the replayed events, and the replay ends after the
 * last one. Nothing in the app opens the replay screen, so the test starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReplayJourneyTest {

    @Test
    public void aJourneyLogIsReplayedThroughThePipeline() throws Exception {
        AppStart.signedInAsAlice();
        Application app = ApplicationProvider.getApplicationContext();
        // as on a device, unbinding on purpose calls no onServiceDisconnected
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        File log = journeyLog(app, 3);

        Activity screen = AppStart.start(new Intent(app, ReplayInJourneyActivity.class));
        Button load = screen.findViewById(R.id.button_passenger);
        assertEquals("Load Journey logs", load.getText().toString());
        load.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());

        // the system binds the replay service the screen asks for
        Intent bind = new Intent(app, ReplayTripService.class).setData(Uri.fromFile(log)).putExtra("replay_risk", true);
        ReplayTripService service = Robolectric.buildService(ReplayTripService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, ReplayTripService.class), service.onBind(bind));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(log)));
        AppStart.runUntil(() -> finished(app));
        assertTrue("the replay did not finish", finished(app));
        String status = AppStart.visibleTexts(screen.getWindow().getDecorView()).stream()
                .filter(t -> t.startsWith("Replay Journey:")).findFirst().orElse("");
        assertTrue(status, status.startsWith("Replay Journey: 4 events"));
        // the finished replay no longer listens for progress
        AppStart.run(1000);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .noneMatch(r -> r.getBroadcastReceiver().getClass().getName().endsWith("$ProgressReceiver")));

        // Back while a longer log is replayed leaves the screen
        load.performClick();
        pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(journeyLog(app, 200))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_end_journey).getVisibility());
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("Back did not leave the replay", screen.isFinishing());
    }

    private static boolean finished(Application app) {
        return shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.oblazo.zenefleet.replay_trip_finish".equals(i.getAction()));
    }

    /** A recorded journey: fixes 100 m apart, written as the app writes its journey logs. */
    private static File journeyLog(Application app, int fixes) throws Exception {
        File file = new File(app.getCacheDir(), "journey.json.gz");
        try (Writer writer = new OutputStreamWriter(new GZIPOutputStream(new FileOutputStream(file)))) {
            writer.write("[");
            long time = System.currentTimeMillis();
            for (int i = 0; i < fixes; i++) {
                Location fix = new Location("fused");
                fix.setLatitude(51.45 + i * 0.0009);
                fix.setLongitude(-0.97);
                fix.setAccuracy(5);
                fix.setSpeed(20);
                fix.setTime(time + i * 5000);
                DrivingEvent event = new DrivingEvent(fix, null);
                event.setEventType(DrivingEvent.DRIVING_EVENT_TYPE_SAFETYNEX);
                if (i > 0) writer.write(",");
                writer.write(DrivingSessionWriter.getSerializer().toJson(event));
            }
            writer.write("]");
        }
        return file;
    }
}
