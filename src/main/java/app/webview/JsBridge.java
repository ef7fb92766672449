package app.webview;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import app.AppSession;

import app.util.AppLog;

import java.util.concurrent.TimeUnit;

/**
 * Bridge as JavaScript methods called from JavaScript triggering Android methods.
 */
public class JsBridge {
    private static final String TAG = AppLog.tagFor(JsBridge.class);
    protected final BridgeListener listener;
    /**
     * the Handler posting the timeout task.
     */
    protected Handler handler;
    private boolean enabled;
    private Runnable timeoutTask;
    /**
     * Creates a new instance of the class JsBridge.
     *
     * @param listener to be notified of bridge call.
     * @param enabled  <code>true</code> - if the bridge must be enables, <code>false</code> otherwise.
     */
    public JsBridge(BridgeListener listener, boolean enabled) {
        this.listener = listener;
        this.enabled = enabled;
        handler = new Handler();
        timeoutTask = listener::onTimeout;
    }

    private void dispatchError(String message) {
        listener.onError(message);
    }

    /**
     * Gets if the bridge feature is enabled or not.
     *
     * @return <code>true</code> if enabled / <code>false</code> otherwise.
     */
    public boolean isEnabled() {
        return enabled;
    }

    @JavascriptInterface
    public void back() {
        AppLog.logVerbose(TAG, "back navigation requested");
        AppSession.runOnMainThread(listener::onBack);
    }

    /**
     * Starts the timeout, restarting it if already pending. The listener is notified when it expires.
     */
    public void startTimeout() {
        AppLog.logIfInitialized(TAG, "onStart");
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TimeUnit.SECONDS.toMillis(30L));
    }

    @JavascriptInterface
    public void error(String message) {
        AppLog.logIfInitialized(TAG, "error: " + message);
        // call on the main thread
        AppSession.runOnMainThread(() -> dispatchError(message));
    }

    @JavascriptInterface
    public void hide() {
        AppLog.logIfInitialized(TAG, "hide");
        // call on the main thread
        AppSession.runOnMainThread(listener::onHide);
    }

    @JavascriptInterface
    public void loading() {
        AppLog.logIfInitialized(TAG, "loading");
        // restart timeout
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TimeUnit.SECONDS.toMillis(30L));
        // call on the main thread
        AppSession.runOnMainThread(listener::onLoading);
    }

    @JavascriptInterface
    public void refreshToken() {
        AppLog.logIfInitialized(TAG, "refreshToken");
        // cancel timeout
        handler.removeCallbacks(timeoutTask);

        // refresh token on the main thread
        AppSession.runOnMainThread(listener::onRefreshToken);
    }

    @JavascriptInterface
    public void reload() {
        AppLog.logIfInitialized(TAG, "reload: page reload requested");
        // restart timeout
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TimeUnit.SECONDS.toMillis(30L));

        // reload on the main thread
        AppSession.runOnMainThread(listener::onReload);
    }

    @JavascriptInterface
    public void show() {
        AppLog.logIfInitialized(TAG, "show");
        // cancel timeout
        handler.removeCallbacks(timeoutTask);
        // show on the main thread
        AppSession.runOnMainThread(listener::onShow);
    }

    /**
     * An interface listening to JavaScript messages.
     */
    public interface BridgeListener {
        /**
         * Invoked when back navigation is requested by the web client.
         */
        void onBack();

        /**
         * Invoked when an error has been encountered by the web client.
         */
        void onError(String error);

        void onHide();

        void onLoading();

        /**
         * Invoked when the web client requests its token to be re-injected.
         */
        void onRefreshToken();

        /**
         * Invoked when the web client requests the web page to be reloaded.
         */
        void onReload();

        void onShow();

        void onTimeout();

        void onMessage(String message);
    }
}
