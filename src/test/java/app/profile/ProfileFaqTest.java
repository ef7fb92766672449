/*
 * Takes the device offline by clearing the shadow connectivity manager's active network, opens the
 * profile's thirteenth row and expects FaqsActivity with its error view and retry text. It then
 * restores the saved network, taps the retry button and waits until the FAQ web view has loaded a
 * URL ending in /pages/faq.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

/** The profile's FAQ row opens the FAQ page, in a process of its own: the app keeps process-wide singletons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileFaqTest {

    @Test
    public void faqRowOpensTheFaqPageWithRetryWhenOffline() throws Exception {
        ProfileSummaryFragment profile = ProfileTest.profileTab();
        ConnectivityManager connectivity = ApplicationProvider.getApplicationContext().getSystemService(ConnectivityManager.class);
        // Kept so the same network can be put back before the retry.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the shadow reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        profile.binding.settingsRowThirteenth.performClick();
        // getNextStartedActivity hands back the intent the click recorded and removes it from the
        // queue, so it is read only once here.
        Intent next = shadowOf(profile.getActivity()).getNextStartedActivity();
        assertEquals("com.oblazo.zenefleet.feature.faqs.FaqsActivity", next.getComponent().getClassName());
        Activity faqs = AppStart.start(next);
        AppStart.run(1000);
        View error = faqs.findViewById(R.id.error_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        List<String> texts = AppStart.visibleTexts(error);
        assertTrue(texts.toString(), texts.contains("This page could not be loaded. Please try again."));

        // Restored before the retry tap so that the retry runs with a connection.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        faqs.findViewById(R.id.error_try_again_button).performClick();
        // String.valueOf turns a null last URL, as while nothing has loaded, into the text null,
        // so the check keeps polling instead of throwing.
        AppStart.runUntil(() -> String.valueOf(shadowOf((WebView) faqs.findViewById(R.id.faqs_webview)).getLastLoadedUrl())
                .endsWith("/pages/faq"));
        WebView page = faqs.findViewById(R.id.faqs_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/pages/faq"));
    }
}
