/*
 * Logs WebView page events, namely console output, JavaScript dialogs, new-window requests, title
 * changes and fullscreen custom views, and then hands each call to the default WebChromeClient.
 * Each override returns or forwards exactly what the superclass gives, so the WebView behaves as
 * it would without these log lines.
 */
package app.webview;

import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util.AppLog;

/**
 * A mostly debug client to help debugging the behavior of our web view.
 */
public class DebugWebChromeClient extends WebChromeClient {
    private static final String TAG = AppLog.tagFor(DebugWebChromeClient.class);

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // String.format without a Locale formats the line number in the device's default locale.
        // The superclass result leaves the message treated as not handled by the app.
        AppLog.logIfInitialized(TAG, String.format("onConsoleMessage: %s from line %d from %s",
                consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId()));
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean dialog,
                                  boolean userGesture, Message resultMsg) {
        AppLog.logIfInitialized(TAG, String.format("onCreateWindow dialog %b - %s", dialog, resultMsg));
        // The default implementation returns false, so no new window is created for window.open or
        // target=_blank links. Here the request is only logged.
        return super.onCreateWindow(view, dialog, userGesture, resultMsg);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message,
                                    JsResult result) {
        AppLog.logIfInitialized(TAG, String.format("onJsBeforeUnload: %s message %s", url, message));
        return super.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message,
                               JsResult result) {
        AppLog.logIfInitialized(TAG, String.format("onJsConfirm: %s message %s", url, message));
        // Returning the superclass result, false by default, lets the WebView show its own dialog.
        // The same holds for the before-unload and prompt callbacks.
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String
            defaultValue, JsPromptResult result) {
        AppLog.logIfInitialized(TAG, String.format("onJsPrompt: %s message %s", url, message));
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        AppLog.logIfInitialized(TAG, String.format("onReceivedTitle %s", title));
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        AppLog.logIfInitialized(TAG, "onShowCustomView");
        super.onShowCustomView(view, callback);
    }
}
