package bi;

import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.controller.WorkingHoursTracker;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.AppSession;

/**
 * Lena works a night shift of her own, 22:00 to 06:00 every day (her fleet's hours run round the
 * clock). At 02:00 she is still at work, in the shift that began the evening before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NightShiftTest {
    private static final String LENA = "nwLenaFord0006mT2qZ5xK8bRwd";

    @Test
    public void herNightShiftRunsPastMidnight() throws Exception {
        FirebaseDatabase.getInstance().getReference("users/" + LENA + "/workingStartTime").setValue(time(22));
        FirebaseDatabase.getInstance().getReference("users/" + LENA + "/workingEndTime").setValue(time(6));
        AppStart.signedInAs("lena.ford@northwind-logistics.example", "Shift-Hours-2025");
        WorkingHoursTracker hours = AppSession.getInstance().getWorkingHoursTracker();
        // her hours are in once midday no longer counts as working
        AppStart.runUntil(() -> !hours.isWorkingAtTimeMillis(todayAt(12)));

        assertTrue("02:00 is in the shift that began at 22:00", hours.isWorkingAtTimeMillis(todayAt(2)));
    }

    private static Map<String, Object> time(int hour) {
        Map<String, Object> time = new LinkedHashMap<>();
        time.put("hour", hour);
        time.put("minute", 0);
        return time;
    }

    private static long todayAt(int hour) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
