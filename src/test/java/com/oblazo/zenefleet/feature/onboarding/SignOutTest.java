package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.PowerManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/** Alice, signed in at the main screen, signs out from the profile tab and is back at the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignOutTest {

    @Test
    public void signingOutFromTheProfileReturnsToSignIn() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.SCHEDULE_EXACT_ALARM);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        FirebaseAuth.getInstance().signInWithEmailAndPassword("alice.morgan@northwind-logistics.example",
                "Drive-Safe-2025");
        AppStart.run(200);
        Activity screen = AppStart.settle(AppStart.launch());
        assertEquals("com.oblazo.zenefleet.view.ui.activities.MainActivity", screen.getClass().getName());

        ((BottomNavigationView) screen.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.item_profile);
        AppStart.run(1000);
        screen.findViewById(R.id.signout).performClick();
        screen = AppStart.settle(screen);

        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.AuthenticationActivity",
                screen.getClass().getName());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
