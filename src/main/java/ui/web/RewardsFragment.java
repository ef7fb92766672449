/*
 * Web fragment whose launchWebPage shows the loader, observes the session's token LiveData, and on
 * the first value installs a WebView client carrying that token. Before loading, it can clear
 * history, cache, form data and cookies, and it loads the URL with ApiClient's default parameters
 * added. A null token blocks access by showing the error layout. beginLoading and blockAccess use
 * loadingRequested and errorShown so that repeated calls do not re-enter the same state. The
 * binding supplies the web, loader and error views that the base class animates.
 */
package ui.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LiveData;

import app.api2.ApiClient;

import app.auth.TokenData;

import com.oblazo.zenefleet.view.ui.LoaderAnimationView;

import app.databinding.BrightmileWebviewBinding;

import app.AppSession;
import app.LongIntervals;

import app.util.AppLog;
import app.util.WebCookies;

import app.webview.AuthWebViewClient;
import app.webview.BaseWebViewClient;

/**
 * Loads the rewards page only after an auth token arrives. The page reloads when it is older than
 * 10 minutes on resume, or through refreshIfExpired.
 */
public abstract class RewardsFragment extends BaseWebFragment {
    private static final String TAG = AppLog.tagFor(RewardsFragment.class);
    protected BrightmileWebviewBinding binding;
    /**
     * When true, the web history, cache, form data and cookies are wiped before each token-driven
     * load.
     */
    protected boolean clearCacheOnLoad = false;
    private String authToken;
    AuthWebViewClient rewardsClient;
    /**
     * Zero means the page was never loaded, in which case refreshIfStale does nothing.
     */
    private long lastLoadTime;

    private void refreshIfStale() {
        // Reload if the page was loaded more than 10 minutes ago.
        if (lastLoadTime != 0 && System.currentTimeMillis() - lastLoadTime > LongIntervals.tenMinutesMillis) {
            launchWebPage();
        }
    }

    private SharedPreferences getPreferences(Context context) {
        // A private preferences file holding the per-key timestamps used by refreshIfExpired.
        return context.getSharedPreferences("rewards_prefs_file", Context.MODE_PRIVATE);
    }

    @Override
    protected View getContentView() {
        return binding.errorLayout;
    }

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected BaseWebViewClient createWebViewClient() {
        // Called in onTokenLoaded after jsBridge exists, so the client built by
        // createRewardsClient receives a non-null bridge along with the current token.
        rewardsClient = createRewardsClient();
        rewardsClient.setAuthToken(authToken);
        return rewardsClient;
    }

    @Override
    protected void setupWebView() {
        super.setupWebView();
        binding.errorButtonBack.setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    protected void launchWebPage() {
        beginLoading();

        // Observation is tied to the view lifecycle, so this may only run after the view has been
        // created; onViewCreated and onResume both satisfy that.
        final LiveData<TokenData> tokenData = AppSession.getInstance().getAuthController().getToken();

        tokenData.observe(getViewLifecycleOwner(),
                data -> {
                    onTokenLoaded(tokenData, data);
                });
    }

    private void onBackClicked(View view) {
        getActivity().onBackPressed();
    }

    @Override
    public boolean handleBackPress() {
        return goBackIfPossible();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void onTokenLoaded(LiveData<TokenData> tokenData, TokenData data) {
        // All observers are removed on the first delivery, so each launch handles a single token
        // value and later token changes do not reload by themselves.
        tokenData.removeObservers(getViewLifecycleOwner());

        if (data != null) {
            this.authToken = data.getToken();
            AppLog.logIfInitialized(TAG, "refreshTokenAndLaunch: Token refreshed.");

            // The bridge is created once and then reused across launches.
            if (jsBridge == null) {
                jsBridge = createJsBridge();
                binding.webView.addJavascriptInterface(jsBridge, "app");
            }

            // Replace webview client to take in the updated token
            webViewClient = createWebViewClient();
            binding.webView.setWebViewClient(webViewClient); // Sets WebView.mWebViewClient.

            // This overrides the base setting and stops scripts on this page from opening windows
            // automatically.
            binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);

            if (clearCacheOnLoad) {
                binding.webView.clearHistory();
                binding.webView.clearCache(true);
                binding.webView.clearFormData();

                // Remove cookies
                WebCookies.Companion.clearCookies(getContext());
            }

            final String url = ApiClient.appendDefaultParams(getUrl());

            AppLog.logIfInitialized(TAG, "refreshTokenAndLaunch: Launching Web URL: " + url);
            binding.webView.loadUrl(url);
            jsBridge.startTimeout();

            // Records the load time that refreshIfStale measures against.
            lastLoadTime = System.currentTimeMillis();
        } else {
            blockAccess();
        }
    }

    private void onRetryClicked(View view) {
        launchWebPage();
    }

    protected void refreshIfExpired(String webUserIdKey) {
        final long now = System.currentTimeMillis();
        // A missing key defaults to now, so the first call sees a difference of 0 and never
        // reloads; for example, a value stored 6 hours earlier gives 21,600,000 ms, which exceeds
        // 18,000,000, and the page reloads.
        long last = getPreferences(getContext()).getLong(webUserIdKey, now);

        // Refresh page if it was last refreshed more than five hours back.
        if ((now - last) > 18000000L) {
            launchWebPage();
        }

        // The timestamp is written on every call, so the five hours are counted from the last
        // check, not from the last reload.
        getPreferences(getContext()).edit().putLong(webUserIdKey, now).apply();
    }

    public AuthWebViewClient createRewardsClient() {
        return new AuthWebViewClient(getUrl(), jsBridge);
    }

    @Override
    protected LoaderAnimationView getLoaderView() {
        return binding.loadingView;
    }

    @Override
    public void onDestroyView() {
        // Stops the loader animation before the base class tears down the view.
        binding.loadingView.stopLoading();
        super.onDestroyView();
    }

    protected void blockAccess() {
        // Shows the error once; beginLoading clears errorShown so that a later failure can show it
        // again.
        if (errorShown) return;

        AppLog.logVerbose(TAG, "showError: Error refreshing auth token. Blocking access to rewards.");
        errorShown = true;
        loadingRequested = false;
        onError(null);
    }

    protected void beginLoading() {
        // In this class, loadingRequested is cleared only by blockAccess, so after a successful
        // load, later launches skip onLoading.
        if (loadingRequested) return;

        AppLog.logIfInitialized(TAG, "showLoading: loading display requested");
        loadingRequested = true;
        errorShown = false;
        onLoading();
    }

    @Override
    public void onRefreshToken() {
        // The base class shows the web view, and then the page is loaded again with a fresh token.
        super.onRefreshToken();
        launchWebPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshIfStale();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The binding must exist before super.onViewCreated, which runs setupViews, setupWebView
        // and launchWebPage.
        binding = createBinding();
        // Retry on the error layout runs the whole token-and-load sequence again.
        binding.errorButton.setOnClickListener(button -> onRetryClicked(button));
        super.onViewCreated(view, savedInstanceState);
    }

    protected abstract BrightmileWebviewBinding createBinding();
}
