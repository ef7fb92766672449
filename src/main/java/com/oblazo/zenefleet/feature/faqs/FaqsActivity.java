/*
 * Shows the FAQ page in a WebView. onResume asks the injected controller for a LiveData of the FAQ
 * URL and observes it once per fetch; the observer stores the response and either loads the URL or
 * shows the error view. The WebView client cross-fades the loading view and the page, and shows
 * the error view when a load fails. The shared pageLoadFailed flag coordinates those callbacks,
 * and injection in onCreate must run before the first onResume fetch.
 */
package com.oblazo.zenefleet.feature.faqs;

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
import app.databinding.FaqsBinding;
import ci.AnalyticsEvents;
import app.util.AppLog;
import app.util.PageLoadTracker;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.AccountController;
import com.oblazo.zenefleet.model.server.FaqUrlResponse;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;

public class FaqsActivity extends BaseActivity {
    private static final String TAG = AppLog.tagFor(FaqsActivity.class);

    private FaqsBinding binding;
    /**
     * Last response delivered by the observer, kept even when it signals failure; null until the
     * first delivery or if the LiveData emitted null.
     */
    private FaqUrlResponse currentResponse;
    /**
     * Set by the error callbacks and cleared when a page starts, so onPageFinished, which also
     * fires after a failed load, does not fade the page back in over the error view.
     */
    private boolean pageLoadFailed;

    private LiveData<FaqUrlResponse> liveData;
    private FaqUrlObserver urlObserver;

    /**
     * Package-private so FaqsActivityMembersInjector in the same package can assign it; null until
     * inject runs in onCreate.
     */
    AccountController faqUrlController;

    //----------------------------------------------------------------------------------
    // Lifecycle Methods
    //----------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; because the observer clears history before each
        // new URL, back from the first FAQ page leaves the activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_faqs);
        // Injection has to happen here because onResume calls loadFaqUrl, which dereferences
        // faqUrlController.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);

        urlObserver = new FaqUrlObserver();

        // setup toolbar
        setSupportActionBar(binding.termsToolbar.toolbar);

        binding.termsToolbar.navigationButton.setOnClickListener( this::onNavigateBackClicked );
        binding.termsToolbar.title.setText(R.string.support_others_faqs);

        // error state
        binding.tryAgainButton.setOnClickListener( this::onRetryClicked );
        binding.closeButton.setOnClickListener( this::onCloseClicked );

        // webview
        configureWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppSession.getInstance().logScreen( AnalyticsEvents.FAQ_SCREEN );

        // Runs on every resume, but loadFaqUrl skips the fetch once a usable URL is held, so
        // returning to the screen does not refetch.
        loadFaqUrl();
    }

    //----------------------------------------------------------------------------------
    // Methods
    //----------------------------------------------------------------------------------
    private void loadFaqUrl() {
        // A URL is usable only if the response is non-null, its url is non-empty and it is not the
        // "FAQ_URL_FAILURE" marker; for example, after a delivery with url "FAQ_URL_FAILURE", the
        // next resume or retry fetches again.
        if (currentResponse == null || "FAQ_URL_FAILURE".equals(currentResponse.url) || TextUtils.isEmpty(currentResponse.url)) {
            // Each fetch replaces liveData, and the observer detaches from the previous one first.
            if (liveData != null) {
                liveData.removeObserver( urlObserver );
            }
            liveData = faqUrlController.getFaqUrl();
            // Observation is bound to this activity's lifecycle, so delivery waits until the
            // activity is started.
            liveData.observe( this, urlObserver );
        }
    }

    //----------------------------------------------------------------------------------
    // Event Handlers
    //----------------------------------------------------------------------------------
    private void onNavigateBackClicked(View v) {
        finish();
    }

    private void onRetryClicked(View v) {
        // With a usable URL, retry reloads the page directly and onPageStarted hides the error
        // view; otherwise it falls back to a fresh fetch.
        if (currentResponse != null && !TextUtils.isEmpty(currentResponse.url) && !"FAQ_URL_FAILURE".equals(currentResponse.url)) {
            binding.webView.loadUrl( currentResponse.url );
            return;
        }
        loadFaqUrl();
    }

    private void onCloseClicked(View v) {
        finish();
    }

    //----------------------------------------------------------------------------------
    // Helper Methods
    //----------------------------------------------------------------------------------
    private void showErrorView() {
        // Both the loader and the page fade to transparent over 300 ms, the loader's animation is
        // stopped only when its fade ends, and the error view appears at once; updateLoading hides
        // it again on the next page start.
        binding.loadingView.animate()
                .alpha( 0 )
                .setDuration( 300 )
                .setInterpolator( new AccelerateDecelerateInterpolator() )
                .withEndAction( binding.loadingView::stopLoading )
                .start();

        binding.webView.animate()
                .alpha( 0 )
                .setDuration( 300 )
                .setInterpolator( new AccelerateDecelerateInterpolator() )
                .start();

        binding.errorView.setVisibility( View.VISIBLE );
    }

    private void configureWebView() {
        WebView webView = binding.webView;

        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(false);
        // JavaScript is enabled so the FAQ page's scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient( new PageLoadTracker() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (!pageLoadFailed) {
                    updateLoading(false);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                pageLoadFailed = false;
                updateLoading(true);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only failures of the main document switch to the error view; failed images or
                // scripts leave the page visible.
                if (request.isForMainFrame()) {
                    AppLog.logIfInitialized( TAG, "onReceivedError: " + error );
                    pageLoadFailed = true;
                    showErrorView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                AppLog.logIfInitialized( TAG, "onReceivedError: " + description );
                pageLoadFailed = true;
                showErrorView();
            }
        } );
    }

    /**
     * true fades the loader in and the page out, false does the reverse and stops the loader when
     * its fade ends; either way the error view is hidden, which is how a new page start clears an
     * earlier error.
     */
    private void updateLoading(boolean loading) {
        if (loading) {
            binding.loadingView.animate()
                    .alpha( 1f )
                    .setDuration( 300 )
                    .setInterpolator( new AccelerateDecelerateInterpolator() )
                    .start();
            binding.webView.animate()
                    .alpha( 0 )
                    .setDuration( 300 )
                    .setInterpolator( new AccelerateDecelerateInterpolator() )
                    .start();
        } else {
            binding.loadingView.animate()
                    .alpha( 0 )
                    .setDuration( 300 )
                    .setInterpolator( new AccelerateDecelerateInterpolator() )
                    .withEndAction( binding.loadingView::stopLoading )
                    .start();

            binding.webView.animate()
                    .alpha( 1 )
                    .setDuration( 300 )
                    .setInterpolator( new AccelerateDecelerateInterpolator() )
                    .start();
        }

        binding.errorView.setVisibility( View.GONE );
    }

    //----------------------------------------------------------------------------------
    // Helper Classes
    //----------------------------------------------------------------------------------
    private class FaqUrlObserver implements Observer<FaqUrlResponse> {
        @Override
        public void onChanged(FaqUrlResponse response) {
            currentResponse = response;

            // Detaches after the first delivery so one fetch leads to at most one page load;
            // loadFaqUrl attaches the observer again for the next fetch.
            liveData.removeObservers( FaqsActivity.this );
            if (response == null || "FAQ_URL_FAILURE".equals(response.url) || TextUtils.isEmpty(response.url)) {
                showErrorView();
            } else {
                // History is cleared before loading so back navigation cannot return to a page
                // from an earlier URL.
                binding.webView.clearHistory();
                binding.webView.loadUrl( response.url );
            }
        }
    }
}
