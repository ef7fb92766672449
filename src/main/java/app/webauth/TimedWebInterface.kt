package app.webauth

import android.webkit.JavascriptInterface
import app.AppSession
import app.util.AppLog
import app.webview.JsBridge
import app.webview.JsBridge.BridgeListener
import java.util.concurrent.TimeUnit

/**
 * JavaScript bridge extending [JsBridge] with a timeout: if the timer
 * started by [startReloadTimeout] is not cancelled within 30 seconds,
 * [BridgeListener.onReload] fires.
 */
class TimedWebInterface(
    webInterfaceCallback: BridgeListener
) : JsBridge(webInterfaceCallback, false) {

    /**
     * Kept as one instance because removeCallbacks matches by identity; a fresh lambda would never
     * be removed.
     */
    private val timeoutRunnable = Runnable { timeoutExpired() }

    companion object {
        private val TAG: String = AppLog.tagFor(TimedWebInterface::class.java)
    }

    /**
     * Delivers [raw] data to the [BridgeListener].
     */
    private fun deliverData(raw: String) {
        listener.onMessage(raw)
    }

    /**
     * Invoked when the timeout expires. Notifies [BridgeListener.onReload].
     */
    private fun timeoutExpired() {
        listener.onReload()
    }

    @Suppress("unused")
    @JavascriptInterface
    fun complete(data: String) {
        AppLog.logIfInitialized(TAG,"complete: $data")
        cancelTimeout()
        // JavascriptInterface methods run off the main thread, so the listener call is posted to
        // it.
        AppSession.runOnMainThread { deliverData(data) }
    }

    @JavascriptInterface
    override fun error(s: String?) {
        // Only the exact string "error", in any case, is forwarded; null and other values are
        // logged and leave the timer running.
        if ("error".equals(s, ignoreCase = true)) {
            handler.removeCallbacks(timeoutRunnable)
            AppLog.logIfInitialized(TAG,"error found $s")
            super.error(s)
            return
        }
        AppLog.logIfInitialized(TAG,"error found but ignored $s")
    }

    /**
     * Cancels a pending timeout callback started by [startReloadTimeout].
     */
    fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    /** Intentional no-op. */
    @Suppress("unused")
    @JavascriptInterface
    override fun hide() {
        // Intentionally no-op
    }

    /**
     * Starts the 30-second timer, replacing any pending one.
     *
     * If the timer is not cancelled via [cancelTimeout] before it fires,
     * [BridgeListener.onReload] is invoked.
     */
    fun startReloadTimeout() {
        // Clearing first keeps at most one pending reload even when this is called repeatedly.
        cancelTimeout()
        handler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(30))
    }
}
