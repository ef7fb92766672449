/*
 * Base for fragments that show a web page together with a loader view and a fallback content view,
 * and that fade between them. onViewCreated calls setupViews, setupWebView and launchWebPage in
 * that order. The page gets a JsBridge under the name "app", and its callbacks (loading, error,
 * timeout, reload, token refresh) map to visibility triples passed to updateViewStates.
 * updateViewStates remembers each view's last state in nullable Booleans, builds a new fade only
 * for views whose state changed, and plays the three animators one after another on the UI thread.
 * Back navigation walks the web history first.
 */
package ui.web;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.screens.BaseFragment;

import app.util.AppLog;
import app.util.ViewUtils;

import app.webview.BaseWebViewClient;
import app.webview.DebugWebChromeClient;
import app.webview.JsBridge;

import java.util.Locale;

public abstract class BaseWebFragment extends BaseFragment implements JsBridge.BridgeListener {
    private static final String TAG = AppLog.tagFor(BaseWebFragment.class);

    protected BaseWebViewClient webViewClient;
    protected JsBridge jsBridge;
    protected boolean loadingRequested;
    protected boolean errorShown;
    protected Animator webAnimator;
    /**
     * A null value in these Booleans means no state has been applied yet, so the first
     * updateViewStates call animates every view.
     */
    protected Boolean webVisible;
    protected Animator loaderAnimator;
    protected Boolean loaderVisible;
    protected Animator contentAnimator;
    protected Boolean contentVisible;

    /**
     * When anything changed, the web, loader and content animators are played one after another,
     * in that order.
     */
    private static void playAnimators(boolean runAnimation, Animator... animators) {
        if (!runAnimation) return;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(animators);
        animatorSet.start();
    }

    private static void cancelAnimator(Animator animator) {
        // Listeners are removed after cancel so that callbacks from the old fade are detached
        // before a new one replaces it.
        if (animator != null) {
            animator.cancel();
            animator.removeAllListeners();
        }
    }

    private void makeContentVisible() {
        getContentView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onShow() {
        updateViewStates(true, false, false);
    }

    @Override
    public void onBack() {
        AppLog.logIfInitialized(TAG, "webview has no history. going back to dashboard.");
        // Goes straight to the activity's back handling without checking the web history.
        getActivity().onBackPressed();
    }

    /**
     * Returns true when the back press was used to step back in the web history.
     */
    protected boolean goBackIfPossible() {
        if (getWebView().canGoBack()) {
            getWebView().goBack(); // Go back to previous URL in history.
            return true;
        }

        return false;
    }

    public boolean handleBackPress() {
        return goBackIfPossible();
    }

    protected void setupWebView() {
        configureWebSettings(getWebView().getSettings());
        getWebView().setWebChromeClient(new DebugWebChromeClient());
    }

    protected void launchWebPage() {
        final String url = getUrl();
        AppLog.logIfInitialized(TAG, "launch: Launching Web URL: " + url);

        // A new bridge and client are created on each launch; the bridge is registered before
        // loadUrl so page scripts can reach it from the start.
        jsBridge = createJsBridge();
        webViewClient = createWebViewClient();
        getWebView().setWebViewClient(webViewClient); // Sets WebView.mWebViewClient.
        getWebView().addJavascriptInterface(jsBridge, "app");
        getWebView().loadUrl(url);

        // The timeout is started after loading begins; onTimeout shows the error state if the web
        // view has not been made visible by then.
        jsBridge.startTimeout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        setupWebView();
        launchWebPage();
    }

    protected void configureWebSettings(WebSettings webSettings) {
        // The user agent is the platform default followed by a space and the app string;
        // Locale.ENGLISH keeps the formatting independent of the device locale.
        webSettings.setUserAgentString(String.format(Locale.ENGLISH, "%s %s", WebSettings.getDefaultUserAgent(getContext()),
                getString(com.oblazo.zenefleet.R.string.app_useragent_v1)));
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes every load go to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
    }

    protected Animator fadeAnimator(final View view, final Animator animator, boolean fadeIn) {
        // The old animator is cancelled on the UI thread, while the new fade is created right away
        // and returned without being started.
        requireActivity().runOnUiThread(() -> cancelAnimator(animator));
        return ViewUtils.createFadeAnimator(view, new AccelerateDecelerateInterpolator(), fadeIn, true);
    }

    protected void runAnimators(boolean runAnimators, Animator... animators) {
        requireActivity().runOnUiThread(() -> playAnimators(runAnimators, animators));
    }

    protected void updateViewStates(final boolean webVisible, final boolean loaderVisible, final boolean contentVisible) {
        if (getView() == null) {
            // If the fragment was destroyed before this call, bail out.
            return;
        }

        boolean anyVisibilityChanged = false;

        // The null check comes before the comparison because comparing a null Boolean with a
        // boolean would throw when unboxed.
        if (this.webVisible == null || this.webVisible != webVisible) {
            this.webAnimator = fadeAnimator(getWebView(), this.webAnimator, webVisible);
            this.webVisible = webVisible;

            anyVisibilityChanged = true;
        }


        if (this.loaderVisible == null || this.loaderVisible != loaderVisible) {
            this.loaderAnimator = fadeAnimator(getLoaderView(), this.loaderAnimator, loaderVisible);
            this.loaderVisible = loaderVisible;
            anyVisibilityChanged = true;
        }

        if (this.contentVisible == null || this.contentVisible != contentVisible) {
            // The content view is set to VISIBLE before its fade is built, so that a fade-in can
            // actually appear.
            getActivity().runOnUiThread(() -> makeContentVisible());
            this.contentAnimator = fadeAnimator(getContentView(), this.contentAnimator, contentVisible);
            this.contentVisible = contentVisible;

            anyVisibilityChanged = true;
        }

        // Example: onLoading after onShow changes web (true to false) and loader (false to true)
        // but not content, so new fades are built for those two while contentAnimator keeps its
        // last value.
        runAnimators(anyVisibilityChanged, this.webAnimator, this.loaderAnimator, this.contentAnimator);
    }

    protected abstract View getContentView();

    protected abstract View getLoaderView();

    protected abstract WebView getWebView();

    protected abstract String getUrl();

    protected abstract BaseWebViewClient createWebViewClient();

    protected abstract JsBridge createJsBridge();

    /**
     * Messages from the page are ignored by default.
     */
    @Override
    public void onMessage(String message) {

    }

    @Override
    public void onTimeout() {
        if (getView() == null) {
            // If the fragment was destroyed before this call, bail out.
            return;
        }

        // A timeout counts as an error only while the web view is still hidden; loading is stopped
        // and the content view is shown.
        if (getWebView().getVisibility() != View.VISIBLE) {
            getWebView().stopLoading();
            onError(null);
        }
    }

    @Override
    public void onError(String message) {
        updateViewStates(false, false, true);
    }

    @Override
    public void onReload() {
        if (getView() == null) {
            // If the fragment was destroyed before this call, bail out.
            return;
        }
        // The reload is issued first, then the loader is shown until the page reports back.
        getWebView().reload();
        onLoading();
    }

    @Override
    public void onLoading() {
        updateViewStates(false, true, false);
    }

    @Override
    public void onRefreshToken() {
        updateViewStates(true, false, false);
    }

    @Override
    public void onHide() {
        // Hides all three views.
        updateViewStates(false, false, false);
    }

    protected abstract void setupViews();
}
