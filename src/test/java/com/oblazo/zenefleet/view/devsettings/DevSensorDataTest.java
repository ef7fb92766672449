package com.oblazo.zenefleet.view.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.db.AppDatabase;
import com.oblazo.zenefleet.db.entity.DrivingSensorDataEntity;
import com.oblazo.zenefleet.db.entity.DrivingSensorSessionEntity;
import com.oblazo.zenefleet.feature.scheduler.sensor.SensorDataUploadTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Developer sensor-data upload (K3): the sensor sessions screen (a manifest activity that nothing in the app
 * starts, so the test starts it as the system would) lists the sensor sessions on the phone; tapping one that
 * was already uploaded marks its rows unsent again and runs the sensor chain at once: the rows are written to
 * a gzip file and uploaded to the sensor-logs endpoint again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DevSensorDataTest {

    @Test
    public void tappedSessionIsUploadedAgain() throws Exception {
        AppStart.signedInAs("dana.reyes@zenefleet.example", "Dev-Tools-2025");
        // a drive's sensor rows, written and uploaded already (status 3)
        String id = "-NwDevSensorSession01";
        long start = System.currentTimeMillis() - 600_000;
        List<DrivingSensorDataEntity> rows = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            long t = start + i * 100L;
            rows.add(new DrivingSensorDataEntity(0, id, t, 51.5 + i * 1e-5, -0.12, 0.1, 9.8, -0.2, t, 0.01, 0.02, 0.03, t, 3));
        }
        AppDatabase db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext());
        Thread writer = new Thread(() -> {
            db.getMetadataDao().insert(new DrivingSensorSessionEntity(id, 3));
            db.getSessionDao().insertAll(rows);
        });
        writer.start();
        writer.join();

        Activity sessions = AppStart.start(new Intent(ApplicationProvider.getApplicationContext(), DevSensorDataActivity.class));
        View list = sessions.findViewById(R.id.recycler_view);
        AppStart.runUntil(() -> AppStart.visibleTexts(list).contains("Session ID: " + id));
        assertTrue(AppStart.visibleTexts(list).toString(), AppStart.visibleTexts(list).contains("Session ID: " + id));
        ((RecyclerView) list).getChildAt(0).performClick();
        AppStart.runUntil(() -> !SensorDataUploadTest.uploads().isEmpty());

        assertEquals(List.of("sensor-logs " + id), SensorDataUploadTest.uploads());
    }
}
