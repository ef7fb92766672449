package app.onboarding.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import app.signup.SignUpTest;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.oblazo.zenefleet.AppStart;
import com.oblazo.zenefleet.HostedApplication;
import com.oblazo.zenefleet.R;

import app.webauth.TimedWebInterface;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * A driver whose company signs in through its identity provider: the web login hands the app the
 * account, and the driver completes the fields the account lacks; onboarding then opens on its get-started page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FederatedSignInTest.LoadedWebView.class)
public class FederatedSignInTest {
    /** A web view whose page has loaded completely (Robolectric's reports no progress). */
    @Implements(WebView.class)
    public static class LoadedWebView extends ShadowWebView {
        @Implementation
        protected int getProgress() {
            return 100;
        }
    }

    private static final String EMAIL = "lena.fischer@northwind-logistics.example";

    @Test
    public void theWebLoginSignsInAndTheMissingFieldsAreCompleted() throws Exception {
        Activity screen = AppStart.settle(AppStart.launch());
        ((EditText) screen.findViewById(R.id.email_address_edit)).setText(EMAIL);
        screen.findViewById(R.id.floating_action_button).performClick();
        // the account's provider comes from the server
        Activity signIn = screen;
        AppStart.runUntil(() -> signIn.findViewById(R.id.web_view) != null
                && shadowOf((WebView) signIn.findViewById(R.id.web_view)).getLastLoadedUrl() != null);

        // The web login opens at the server's root; once loaded it is told who signs in with which provider.
        WebView web = screen.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(HostedApplication.backend.getBaseUrl() + "?"));
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("window.__API.federatedSignIn(\"" + EMAIL + "\", \"oidc.northwind\")",
                shadowOf(web).getLastEvaluatedJavascript());
        // and it is on screen for the driver to type the company password
        AppStart.run(1000);
        assertTrue(web.isShown());
        // What the page's script then does: the provider sign-in, and its answer to the app.
        String answer = post(HostedApplication.backend.getBaseUrl() + "federated/sign-in",
                "{\"email\":\"" + EMAIL + "\",\"provider\":\"oidc.northwind\",\"password\":\"Company-SSO-2025\"}");
        ((TimedWebInterface) shadowOf(web).getJavascriptInterface("app")).complete(answer);
        AppStart.run(3000);
        assertEquals("nwLenaFischer0006tB9xM3kP7wE", FirebaseAuth.getInstance().getCurrentUser().getUid());

        // The account lacks name and country: the sign-up steps ask for them.
        View step = screen.findViewById(R.id.top_view);
        ((EditText) step.findViewById(R.id.first_name_edit)).setText("Lena");
        ((EditText) step.findViewById(R.id.last_name_edit)).setText("Fischer");
        screen.findViewById(R.id.floating_action_button).performClick();
        AppStart.run(2000);
        ((EditText) step.findViewById(R.id.company_edit)).setText("Northwind Logistics");
        // the countries come from the server
        AppStart.runUntil(() -> ((Spinner) signIn.findViewById(R.id.country_spinner)).getAdapter() != null);
        screen.findViewById(R.id.floating_action_button).performClick();
        AppStart.run(1000);
        Dialog country = ShadowDialog.getLatestDialog();
        country.findViewById(android.R.id.button1).performClick();
        // the sign-up is finished on the server before the onboarding opens
        AppStart.runUntil(() -> signIn.isFinishing());
        screen = AppStart.settle(screen);

        assertEquals("com.oblazo.zenefleet.feature.onboarding.activities.OnBoardingActivity", screen.getClass().getName());
        // A new driver's onboarding opens on the get-started page; Start goes on to the e-mail confirmation.
        Activity onboarding = screen;
        AppStart.runUntil(() -> onboarding.findViewById(R.id.start_button) != null);
        onboarding.findViewById(R.id.start_button).performClick();
        AppStart.runUntil(() -> onboarding.findViewById(R.id.resend_email) != null);
        assertNull(onboarding.findViewById(R.id.start_button));
        assertNotNull(onboarding.findViewById(R.id.resend_email));
        JsonObject user = SignUpTest.backendUser(EMAIL);
        assertEquals("Fischer", user.get("lastName").getAsString());
        assertTrue(user.get("signUpFinished").getAsBoolean());
    }

    private static String post(String url, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
