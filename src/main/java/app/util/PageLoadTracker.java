/*
 * Counts page loads in a WebView so that the subclass hook onLoadComplete runs once all
 * outstanding loads have finished. A URL override adds one and loads the URL in the same view, a
 * page start raises the count to at least one, and each finish removes one. The hook fires when
 * the count reaches zero.
 */
package app.util;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PageLoadTracker extends WebViewClient {
    private static final String TAG = AppLog.tagFor(PageLoadTracker.class);
    private int pendingLoads = 0;

    protected void onLoadComplete(WebView view, String url) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        pendingLoads--;
        if(pendingLoads == 0) {
            onLoadComplete(view, url);
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        AppLog.logIfInitialized(TAG, "onPageStarted: " + url);
        pendingLoads = Math.max(pendingLoads, 1);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AppLog.logIfInitialized(TAG, "shouldOverrideUrlLoading: " + url);
        // Example: a start sets the count to 1 and one override makes it 2, so the hook fires on
        // the second finish.
        pendingLoads++;
        view.loadUrl(url);
        return true;
    }
}
