package app.webview;

import android.webkit.WebView;

import app.util.AppLog;

import java.util.Locale;

/**
 * A client that injects the auth token into the loaded page.
 */
public class AuthWebViewClient extends BaseWebViewClient {
    private static final String TAG = AppLog.tagFor(AuthWebViewClient.class);
    public boolean authenticated;
    private String authToken;

    public AuthWebViewClient(String baseUrl, JsBridge bridge) {
        super(baseUrl, bridge);
    }

    private void onAuthResult(String result) {
        AppLog.logIfInitialized(TAG, "Authentication result: " + result);
        onAuthSuccess();
    }

    private void onAuthSuccess() {
        AppLog.logIfInitialized(TAG, "Processing successful authentication");
        this.authenticated = true;
        if (bridge.isEnabled()) {
            bridge.show();
        }
    }

    protected void injectAuthScript(WebView view) {
        // Build and evaluate the auth script
        view.evaluateJavascript(String.format(Locale.ENGLISH, "window.__API.auth('%s')", authToken), this::onAuthResult);
        AppLog.logIfInitialized(TAG, "Attempting authentication...");
    }

    public void setAuthToken(String token) {
        authToken = token;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppLog.logIfInitialized(TAG, String.format(Locale.ENGLISH, "onPageFinished: %s progress %d", url, view.getProgress()));

        // Inject session only when progress is 100%
        if (view.getProgress() < 100) {
            return;
        }

        // inject the auth token unless already authenticated or an error was received for this page
        if (!authenticated && !errorReceived) {
            injectAuthScript(view);
        } else if (authenticated && bridge.isEnabled()) {
            bridge.show();
        }

        super.onPageFinished(view, url);
    }
}
