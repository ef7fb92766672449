package app.webauth

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.util.AppLog
import app.webview.BaseWebViewClient
import org.json.JSONObject

/**
 * Web view client of the federated (SSO) sign-in page. The provider's own sign-in pages are on
 * other hosts, so every web page stays in the web view. Each page must finish loading within the
 * timeout of [TimedWebInterface], else the listener reloads it. When the sign-in page is ready the
 * user's email and provider are handed to it, and the page reports the result through
 * [TimedWebInterface.complete].
 */
class FederatedWebViewClient(
    private val email: String,
    private val provider: String?,
    baseUrl: String,
    private val webInterface: TimedWebInterface
) : BaseWebViewClient(baseUrl, webInterface) {

    companion object {
        private val TAG: String = AppLog.tagFor(FederatedWebViewClient::class.java)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webInterface.startReloadTimeout()
    }

    override fun onPageReady(view: WebView, url: String) {
        webInterface.cancelTimeout()
        if (errorReceived) {
            return
        }
        if (isBaseUrl(url)) {
            AppLog.logIfInitialized(TAG, "onPageReady: starting sign-in with $provider")
            view.evaluateJavascript(
                "window.__API.federatedSignIn(${JSONObject.quote(email)}, ${JSONObject.quote(provider ?: "")})",
                null
            )
        }
        // The bridge is created disabled, so the base client never shows the page itself.
        webInterface.show()
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.startsWith("https://") || url.startsWith("http://")) {
            return false
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
