/*
 * Shows a web page whose URL is fetched from the injected controller. onResume requests the URL
 * whenever none is cached or the last answer was the failure marker. UrlObserver stores the
 * answer, detaches itself, and then either loads the URL or shows the error view. A
 * PageLoadTracker subclass crossfades between the loading view and the WebView while pages load
 * and switches to the error view when the main frame fails. Retry clears the cached answer and
 * requests again, and Back walks the WebView history before leaving.
 */
package com.oblazo.zenefleet.feature.missingtrips;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.AppSession;
import ci.AnalyticsEvents;
import app.databinding.FaqsBinding;
import app.util.AppLog;
import app.util.PageLoadTracker;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.server.MissingTripsUrlResponse;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;

public class MissingTripsActivity extends BaseActivity {

    private static final String tag = AppLog.tagFor(MissingTripsActivity.class);
    /**
     * Package-private so MissingTripsInjector can assign it; it stays null until the inject call
     * in onCreate.
     */
    AccountController controller;

    private FaqsBinding binding;
    private UrlObserver urlObserver;
    /**
     * Last answer from the controller; kept across onResume calls so a good URL is not fetched
     * again.
     */
    private MissingTripsUrlResponse urlResponse;

    /**
     * Held so UrlObserver can remove observers from the same LiveData they were registered on.
     */
    private LiveData<MissingTripsUrlResponse> urlLiveData;

    /**
     * Fetches only when nothing is cached or the cached answer is the failure marker. An empty URL
     * is cached too and is fetched again only after Retry clears it.
     */
    private void loadMissingTripsUrl() {
        if (urlResponse == null || "MISSING_TRIPS_URL_FAILURE".equals(urlResponse.url)) {
            urlLiveData = this.controller.getMissingTripsUrl();
            // Observed with the activity as lifecycle owner, so delivery waits until the activity
            // is at least started and stops once it is destroyed.
            urlLiveData.observe(this, urlObserver);
        }
    }

    private void onCloseClicked(View unused) {
        finish();
    }

    /**
     * Clearing urlResponse first forces loadMissingTripsUrl past its cache check.
     */
    private void onRetryClicked(View unused) {
        urlResponse = null;
        loadMissingTripsUrl();
    }

    private void onCancelClicked(View unused) {
        finish();
    }

    /**
     * Fades the loading view and the WebView out over 300 ms and shows the error view at once;
     * stopLoading runs only when the fade ends.
     */
    private void showErrorView() {
        binding.loadingView
            .animate()
            .alpha(0)
            .setDuration(300)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .withEndAction(binding.loadingView::stopLoading)
            .start();
        binding.webView
            .animate()
            .alpha(0)
            .setDuration(300)
            .setInterpolator(new AccelerateDecelerateInterpolator())
            .start();
        binding.errorView.setVisibility(View.VISIBLE);
    }

    private void configureWebView() {
        WebView webView = binding.webView;
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // Enable JavaScript
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new PageLoadTracker() {
            // Set by a main-frame error and reset when the next page starts, so that a later
            // onPageFinished does not fade the WebView back in over the error view.
            private boolean mainFrameFailed;
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!mainFrameFailed) {
                    // setLoadingVisible also hides the error view, which is why it is skipped
                    // after a failure.
                    setLoadingVisible(false);
                }
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mainFrameFailed = false;
                setLoadingVisible(true);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for subresources such as images or scripts are ignored; only the main
                // frame switches to the error view.
                if (request.isForMainFrame()) {
                    AppLog.logIfInitialized(tag, "onReceivedError: " + error);
                    mainFrameFailed = true;
                    showErrorView();
                }
            }
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                AppLog.logIfInitialized(tag, "onReceivedError: " + description);
                mainFrameFailed = true;
                showErrorView();
            }
        });
    }

    /**
     * Crossfades the loading view and the WebView in opposite directions over 300 ms, and hides
     * the error view in either case.
     */
    private void setLoadingVisible( boolean loading)
    {
        if(loading)
        {
            binding.loadingView
                    .animate()
                    .alpha(1)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
            binding.webView
                    .animate()
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }
        else
        {
            binding.loadingView
                    .animate()
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .withEndAction(binding.loadingView::stopLoading)
                    .start();
            binding.webView
                    .animate()
                    .alpha(1)
                    .setDuration(300)
                    .setInterpolator(new AccelerateDecelerateInterpolator())
                    .start();
        }
        binding.errorView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        if(binding.webView.canGoBack())
        {
            binding.webView.goBack();
        }
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_faqs);
        // Injection must happen before onResume, where loadMissingTripsUrl calls the controller.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
        // Created here, before onResume can call loadMissingTripsUrl, which registers it.
        urlObserver = new UrlObserver();
        setSupportActionBar(this.binding.termsToolbar.toolbar);
        this.binding.termsToolbar.navigationButton.setOnClickListener(this::onCloseClicked);
        this.binding.termsToolbar.title.setText(R.string.trip_view_missing_trips);
        this.binding.tryAgainButton.setOnClickListener(this::onRetryClicked);
        this.binding.closeButton.setOnClickListener(this::onCancelClicked);
        configureWebView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppSession.getInstance().logScreen(AnalyticsEvents.MISSING_TRIPS_SCREEN);
        // Runs on every resume, but fetches again only when the cache check in loadMissingTripsUrl
        // allows.
        loadMissingTripsUrl();
    }

    /**
     * Handles one answer per request: it stores the answer and removes every observer this
     * activity registered on urlLiveData before acting on it.
     */
    private class UrlObserver implements Observer<MissingTripsUrlResponse> {
        @Override
        public void onChanged(MissingTripsUrlResponse response) {
            urlResponse = response;
            urlLiveData.removeObservers(MissingTripsActivity.this);
            // A null answer, the failure marker and an empty URL all end in the error view.
            if(response == null || "MISSING_TRIPS_URL_FAILURE".equals(response.url) || TextUtils.isEmpty(response.url))
            {
                showErrorView();
            }
            else
            {
                // History is cleared before loading, so Back does not return to pages from an
                // earlier answer.
                binding.webView.clearHistory();
                binding.webView.loadUrl(response.url);
            }
        }
    }

}
