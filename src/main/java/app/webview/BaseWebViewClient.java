/*
 * Decides, for each navigation, whether the WebView loads it or another app opens it, and reports
 * page failures to the JsBridge. http and https URLs under the base URL, on the form sites or on
 * the two allowed external hosts stay in the WebView, and any other URL goes out through an
 * ACTION_VIEW intent. The errorReceived flag is cleared in onPageStarted, set by main-frame load
 * errors and read by subclasses such as AuthWebViewClient when the page finishes.
 */
package app.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oblazo.zenefleet.ZeneFleetApplication;

import app.util.AppLog;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

/**
 * Base client routing navigation and reporting load errors to the bridge.
 */
public class BaseWebViewClient extends WebViewClient {
    private static final String TAG = AppLog.tagFor(BaseWebViewClient.class);
    protected final String baseUrl;
    protected final JsBridge bridge;
    /**
     * True once a load error has been seen for the current page, so subclasses can skip work on a
     * failed page.
     */
    protected boolean errorReceived;
    public BaseWebViewClient(String baseUrl, JsBridge bridge) {
        this.baseUrl = baseUrl;
        this.bridge = bridge;
    }

    /**
     * Runs only after a load reaches 100% progress. JsBridge.show clears the pending timeout and
     * notifies the listener, and a disabled bridge does nothing here.
     */
    protected void onPageReady(WebView view, String url) {
        // cancel timeout
        if (bridge.isEnabled()) {
            // show web view
            bridge.show();
        }
    }

    protected boolean isFormUrl(String url) {
        return url.startsWith("https://forms.fleetapp.example/") || isHostOrSubdomain(hostOf(url), "paperform.co");
    }

    protected boolean isExternalHost(String url) {
        String host = hostOf(url);
        return isHostOrSubdomain(host, "5keysengage.com") || isHostOrSubdomain(host, "pinionlms.com");
    }

    protected boolean isBaseUrl(String url) {
        if (!url.startsWith(baseUrl)) {
            return false;
        }
        String baseHost = hostOf(baseUrl);
        return baseHost == null || baseHost.equals(hostOf(url));
    }

    /**
     * Returns null when the URL cannot be parsed or has no host, as with mailto:x. Lowercasing
     * with Locale.ROOT makes the host comparison case-insensitive without locale-specific letter
     * mapping.
     */
    private static String hostOf(String url) {
        try {
            String host = new URI(url).getHost();
            return host == null ? null : host.toLowerCase(Locale.ROOT);
        } catch (URISyntaxException e) {
            return null;
        }
    }

    private static boolean isHostOrSubdomain(String host, String domain) {
        return host != null && (host.equals(domain) || host.endsWith("." + domain));
    }

    protected void openExternally(String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        ZeneFleetApplication.getInstance().startActivity(intent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppLog.logIfInitialized(TAG, String.format(Locale.ENGLISH, "onPageFinished: %s progress %d", url, view.getProgress()));
        // onPageFinished can fire before the load completes, so onPageReady and the superclass
        // callback run only for a fully loaded page.
        if (view.getProgress() < 100) {
            return;
        }
        onPageReady(view, url);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppLog.logIfInitialized(TAG, "onPageStarted: " + url);
        super.onPageStarted(view, url, favicon);
        // Cleared after the superclass call so each new page starts without the previous page's
        // error.
        errorReceived = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This overload gets no frame information, so any error it reports marks the page failed
        // and goes to the bridge.
        super.onReceivedError(view, errorCode, description, failingUrl);
        AppLog.logIfInitialized(TAG, "onReceivedError " + description + " code " + errorCode);
        errorReceived = true;
        bridge.error("error received");
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only main-frame responses are reported, and a 401 returns before bridge.error. Failed
        // subresources such as images are only logged.
        if (request.isForMainFrame()) {
            AppLog.logIfInitialized(TAG, "onReceivedHttpError " + errorResponse.getReasonPhrase() + " status " + errorResponse.getStatusCode());
            // ignore error 401
            if (401 == errorResponse.getStatusCode()) {
                AppLog.logIfInitialized(TAG, "onReceivedHttpError ignore 401 error has the token on the page might have not been refreshed yet");
                return;
            }
            bridge.error(errorResponse.getReasonPhrase());
        } else {
            AppLog.logIfInitialized(TAG, "onReceivedError for " + request.getUrl() + " " + errorResponse.getReasonPhrase() + " status " + errorResponse.getStatusCode());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The default superclass handling cancels the load, and the error text goes to the bridge.
        super.onReceivedSslError(view, handler, error);
        AppLog.logIfInitialized(TAG, "onReceivedSslError " + error);
        bridge.error(error.toString());
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
        AppLog.logIfInitialized(TAG, "onScaleChanged old " + oldScale + " new " + newScale);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final String url = request.getUrl().toString();
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            // non-http schemes are handed to the system and never loaded in the WebView
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                // If the start fails, for example when no installed app handles the scheme, the
                // error is only logged.
                AppLog.logDebug(TAG, "shouldOverrideUrlLoading Exception:" + e);
            }
            return true;
        }

        AppLog.logIfInitialized(TAG, "shouldOverrideUrlLoading " + url);

        // Returning false lets the WebView load the URL itself. A URL that matches none of the
        // form, base or external checks falls through to openExternally.
        if (isFormUrl(url)) {
            // Going to a form page, load it in the WebView
            return false;
        }

        if (isBaseUrl(url)) {
            // Going to a base url page, load it in the WebView
            return false;
        } else if (isExternalHost(url)) {
            // keep these external hosts in the WebView
            return false;
        } else {
            // Otherwise, open in a browser
            openExternally(url);
            return true;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Subframe and resource errors leave errorReceived unchanged, so a failing embedded
        // resource does not stop AuthWebViewClient from injecting its token.
        if (request.isForMainFrame()) {
            AppLog.logIfInitialized(TAG, "onReceivedError " + error.getDescription() + " code " + error.getErrorCode());
            errorReceived = true;
            bridge.error("error received");
        } else {
            AppLog.logIfInitialized(TAG, "onReceivedError for " + request.getUrl() + " " + error.getDescription() + " code " + error.getErrorCode());
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppLog.logIfInitialized(TAG, "shouldOverrideUrlLoading " + url);
        // This overload has no scheme check, so a non-http URL fails all three checks and is sent
        // to openExternally.
        if (isFormUrl(url) || isBaseUrl(url) || isExternalHost(url)) {
            // Going to a form, base url or allowed external page, load it in the WebView
            return false;
        } else {
            // Otherwise, open in a browser
            openExternally(url);
            return true;
        }
    }
}
