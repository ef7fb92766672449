package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.feature.onboarding.OnboardingTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

/**
 * On a Samsung phone the server lists manual battery steps for the onboarding: the driver is shown
 * them, reads the page, and onboarding then completes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceOptimisationManualTest {

    @Test
    public void theServersManualStepsAreShownBeforeTheMainScreen() throws Exception {
        ShadowBuild.setManufacturer("samsung");
        AppStart.allowEverything();
        FirebaseAuth.getInstance().signInWithEmailAndPassword("alice.morgan@northwind-logistics.example", "Drive-Safe-2025");
        Activity launch = AppStart.launch();
        AppStart.run(2000);
        Activity onboarding = AppStart.start(shadowOf(launch).getNextStartedActivity());
        // the manual steps come from the server
        AppStart.runUntil(() -> onboarding.findViewById(R.id.battery_optimisation_button) != null);
        // the card scrolls: swiped up to its end, Show me how lies on the screen whole, clear of the banner
        View show = onboarding.findViewById(R.id.battery_optimisation_button);
        ((View) show.getParent().getParent()).scrollBy(0, 10000);
        AppStart.run(500);
        OnboardingTest.seenClearOfTheBanner(onboarding, show);

        onboarding.findViewById(R.id.battery_optimisation_button).performClick();
        Intent steps = shadowOf(onboarding).getNextStartedActivity();
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.TermsConditionsActivity",
                steps.getComponent().getClassName());
        assertEquals(HostedApplication.backend.getBaseUrl() + "pages/battery-samsung", steps.getStringExtra("LINK"));
        // The driver reads the steps and comes back.
        AppStart.leaveAndReturn(onboarding, () -> { });
        // the main screen opens once the server's parameters are in
        AppStart.runUntil(() -> onboarding.isFinishing());

        Intent main = shadowOf(onboarding).getNextStartedActivity();
        assertEquals("com.oblazo.zenefleet.view.ui.activities.MainActivity", main.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }
}
