package app.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.database.FirebaseDatabase;
import com.oblazo.zenefleet.AppStart;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Time-zone change (L3): while the driving modules run, the device's new zone is published to alice's user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimeZoneReceiverTest {

    @Test
    public void newZoneReachesTheUsersProperties() throws Exception {
        AppStart.signedInAsAlice();
        Context app = ApplicationProvider.getApplicationContext();
        // the user travels: the system changes the zone and tells the apps
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        AppStart.run(1000);
        assertEquals("Asia/Tokyo", FirebaseDatabase.getInstance()
                .getReference("users/nwAliceMorgan0001xQ7pL2mK9sT/timezone").get().getResult().getValue());
    }
}
