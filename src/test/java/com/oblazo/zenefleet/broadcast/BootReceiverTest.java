package com.oblazo.zenefleet.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.oblazo.zenefleet.AppStart;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * Boot and app-update restart (L1) with the integrity alarm it arms (L4): after the device restarts, the
 * app arms the integrity-check alarm and queues the restart worker (it checks the session 30 s later);
 * the alarm's check passes for the genuine app and arms the next one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BootReceiverTest {

    @Test
    public void bootArmsTheIntegrityAlarmAndQueuesTheRestartWorker() throws Exception {
        AppStart.signedInAsAlice();
        Context app = ApplicationProvider.getApplicationContext();
        AlarmManager alarmManager = app.getSystemService(AlarmManager.class);
        assertNull(integrityAlarm(alarmManager));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppStart.run(500);
        ShadowAlarmManager.ScheduledAlarm alarm = integrityAlarm(alarmManager);
        assertNotNull(alarm);

        List<WorkInfo> restart = WorkManager.getInstance(app).getWorkInfosByTag("APP_RESTART").get();
        assertEquals(1, restart.size());
        assertEquals(WorkInfo.State.ENQUEUED, restart.get(0).getState());

        // the alarm goes off: the check passes and the next one is armed
        alarmManager.cancel(alarm.operation);
        alarm.operation.send();
        AppStart.run(500);
        assertNotNull(integrityAlarm(alarmManager));
    }

    /** The armed alarm that goes to AlarmReceiver, or null. */
    private static ShadowAlarmManager.ScheduledAlarm integrityAlarm(AlarmManager alarmManager) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            Intent intent = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(AlarmReceiver.class.getName())) {
                return alarm;
            }
        }
        return null;
    }
}
