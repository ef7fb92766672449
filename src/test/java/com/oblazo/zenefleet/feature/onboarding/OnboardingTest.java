package com.oblazo.zenefleet.feature.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Onboarding of a signed-in driver, from the app's start: terms, then permissions, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnboardingTest {
    private static final String SAM = "nwSamPatel000003kD4vB7nX2qW";

    @Test
    public void aNewDriverAcceptsTheTermsAndIsAskedForPermissions() throws Exception {
        Activity onboarding = startSignedIn("sam.patel@northwind-logistics.example", "First-Day-2025");
        IntentForResult termsRequest = nextForResult(onboarding);
        assertEquals(TERMS, termsRequest.intent.getComponent().getClassName());

        Activity terms = AppStart.start(termsRequest.intent);
        WebView page = terms.findViewById(R.id.terms_view);
        // The terms page finishes loading in the WebView.
        shadowOf(page).getWebViewClient().onPageStarted(page, shadowOf(page).getLastLoadedUrl(), null);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        ((CheckBox) terms.findViewById(R.id.terms_checked)).performClick();
        terms.findViewById(R.id.terms_fab).performClick();
        shadowOf(onboarding).receiveResult(termsRequest.intent, shadowOf(terms).getResultCode(),
                shadowOf(terms).getResultIntent());

        assertEquals(PERMISSIONS, nextForResult(onboarding).intent.getComponent().getClassName());
        assertEquals(3L, readDatabase("users/" + SAM + "/termsConditionsVersion"));
    }

    static final String TERMS = "com.oblazo.zenefleet.feature.onboarding.activities.TermsConditionsActivity";
    static final String PERMISSIONS = "com.oblazo.zenefleet.feature.permissions.activities.PermissionActivity";

    /** Signs in through the Auth stand-in, starts the app and returns the onboarding screen it opens. */
    static Activity startSignedIn(String email, String password) throws Exception {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
        Activity launch = AppStart.launch();
        AppStart.run(2000);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity",
                next.getComponent().getClassName());
        return AppStart.start(next);
    }

    static IntentForResult nextForResult(Activity activity) {
        AppStart.run(2000);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    static Object readDatabase(String path) {
        AtomicReference<Object> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value.set(snapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        AppStart.run(100);
        return value.get();
    }
}
