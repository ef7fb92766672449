/*
 * Shows the terms and conditions, or a given link, in a WebView and returns RESULT_OK on
 * acceptance or RESULT_CANCELED when the user confirms quitting. Intent extras choose the mode.
 * VIEWING_ONLY loads LINK with TITLE, and its title-bar button accepts. Otherwise the remote terms
 * URL or a built-in default is loaded, and accepting needs the check box and then the floating
 * button. A 30-second timeout posted on each page start and the WebView error callbacks both lead
 * to showLoadError. loadFailed then stops a late completion from bringing the content back until
 * retry clears it.
 */
package com.oblazo.zenefleet.feature.onboarding.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import ci.AnalyticsEvents;
import app.databinding.ContentScreenBinding;
import dialog.ConfirmationDialog;
import app.AppSession;
import app.util.AppLog;
import app.util.ConnectivityObserver;
import app.util.PageLoadTracker;
import app.api2.ApiClient;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;

import java.util.concurrent.TimeUnit;

public class TermsConditionsActivity extends BaseActivity {

    private static final String LOG_TAG = AppLog.tagFor(TermsConditionsActivity.class);

    private String url;

    private boolean viewingOnly;
    private boolean isPrivacy;
    private boolean isCustom;
    private ContentScreenBinding binding;
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;
    /**
     * Set by showLoadError and cleared only by retry; while it is true, onLoadComplete leaves the
     * error layout in place.
     */
    private boolean loadFailed;
    private void cancelAndFinish() {
        // OnBoardingActivity treats any result other than RESULT_OK as cancelling onboarding.
        setResult(RESULT_CANCELED);
        finish();
    }

    private void acceptTerms() {
        AppLog.logIfInitialized(LOG_TAG,"updateTermsConditions: start ");
        // Accepting while offline shows the error layout and keeps the screen open instead of
        // returning OK.
        if (!ConnectivityObserver.isNetworkConnected()) {
            showLoadError();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void confirmQuit() {
        // The dialog has an empty title. Confirming cancels and finishes; the other action is the
        // dialog's default cancel.
        ConfirmationDialog.createWithActions("", getString(
                R.string.onboarding_terms_condition_not_accepted_confirm_quit), this::cancelAndFinish,
                ConfirmationDialog.DEFAULT_CANCEL).show(getSupportFragmentManager(), null);
    }

    /**
     * Invoked when title bar back button clicked
     *
     * @param view button
     */
    @SuppressWarnings("unused")
    private void onBackButtonClicked(View view) {
        confirmQuit();
    }

    /**
     * Invoked when title bar back button clicked in viewing only mode
     *
     * @param view button
     */
    @SuppressWarnings("unused")
    private void onViewingAcceptClicked(View view) {
        acceptTerms();
    }

    /**
     * Invoked when accept button clicked
     *
     * @param view button
     */
    @SuppressWarnings("unused")
    private void onAcceptClicked(View view) {
        acceptTerms();
    }

    /**
     * Invoked when accept check box state changes
     *
     * @param buttonView button
     * @param isChecked  state
     */
    @SuppressWarnings("unused")
    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The accept button is visible only while the box is checked; showLoadError unchecks the
        // box, so acceptance has to be repeated after a retry.
        binding.floatingButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    /**
     * Invoked when title bar back button clicked while terms are not accepted
     *
     * @param view button
     */
    @SuppressWarnings("unused")
    private void onCancelClicked(View view) {
        confirmQuit();
    }

    /**
     * Invoked when close button clicked
     *
     * @param view button
     */
    @SuppressWarnings("unused")
    private void onCloseClicked(View view) {
        // Just leave
        finish();
    }

    private void loadUrl() {
        // Query parameters are added to the stored url on every call, so a retry rebuilds from the
        // plain url.
        String loadUrl = ApiClient.appendQueryParams(url, false);
        AppLog.logIfInitialized(LOG_TAG,"loadUrl: " + loadUrl);
        binding.webView.loadUrl(loadUrl);
    }

    private void showLoadError() {

        loadFailed = true;
        // Cancels the pending timeout so it cannot fire again after the error is already shown.
        timeoutHandler.removeCallbacks(timeoutRunnable);

        binding.webView.setVisibility(View.GONE);
        binding.frameLayout.setVisibility(View.GONE);
        binding.enabledCheckBox.setChecked(false);
        binding.enabledCheckBox.setVisibility(View.GONE);
        binding.floatingButton.setVisibility(View.GONE);
        binding.titleText.setText(isPrivacy ? R.string.support_error_privacy_unavailable :
                R.string.support_error_tcs_unavailable);
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.loaderView.setVisibility(View.GONE);
        binding.loaderView.stopLoading();

    }

    private void onLoadTimeout() {
        showLoadError();
        // Runs 30 seconds after a page start unless completion or an error removed it first; it
        // stops the WebView so loading does not go on behind the error layout.
        binding.webView.stopLoading();
    }

    @SuppressWarnings("unused")
    private void onRetryClicked(View view) {
        AppLog.logIfInitialized(LOG_TAG,"reload");

        // Cleared before reloading so the next completion can show the content; only the loader is
        // visible in the meantime.
        loadFailed = false;
        binding.webView.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.frameLayout.setVisibility(View.GONE);
        binding.enabledCheckBox.setVisibility(View.GONE);
        binding.loaderView.startLoading();
        binding.loaderView.setVisibility(View.VISIBLE);
        loadUrl();
    }

    @Override
    public void onBackPressed() {
        // Custom mode leaves without setting a result, viewing-only mode uses the default back,
        // and the acceptance flow asks before quitting.
        if (isCustom) {
            finish();
        }
        else if (viewingOnly) {
            super.onBackPressed();
        }
        else {
            confirmQuit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppLog.logIfInitialized(LOG_TAG,"onCreate");
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_conditions);

        setSupportActionBar(binding.includedLayout.toolbar);
        final View titleBarBackButton = binding.includedLayout.navigationButton;
        // Default title-bar handler, replaced in both branches below.
        titleBarBackButton.setOnClickListener(this::onBackButtonClicked);
        viewingOnly = getIntent().getBooleanExtra("VIEWING_ONLY", false);
        isPrivacy = getIntent().getBooleanExtra("IS_PRIVACY", false);
        isCustom = getIntent().getBooleanExtra("IS_CUSTOM", false);
        timeoutHandler = new Handler();
        timeoutRunnable = this::onLoadTimeout;
        String title;
        if (viewingOnly) {
            url = getIntent().getStringExtra("LINK");
            title = getIntent().getStringExtra("TITLE");
            titleBarBackButton.setOnClickListener(this::onViewingAcceptClicked);

        }
        else {

            final String defaultTcs = getString(R.string.support_tcs_link);
            final String remoteTcs = AppSession.getInstance().getParameters().getTermsUrl();

            // The remote URL wins whenever it is non-null.
            url = remoteTcs != null ? remoteTcs : defaultTcs;

            AppSession.getInstance().trackActivity(this, "Terms Conditions Screen");

            binding.floatingButton.setOnClickListener(this::onAcceptClicked);
            binding.enabledCheckBox.setOnCheckedChangeListener(this::onCheckedChanged);
            title = getString(R.string.support_terms_title);
            titleBarBackButton.setOnClickListener(this::onCancelClicked);
        }

        binding.includedLayout.title.setText(title);

        binding.actionButton.setOnClickListener(this::onRetryClicked);

        binding.backButton.setOnClickListener(this::onCloseClicked);

        final WebView webView = binding.webView;

        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUserAgentString(getString(R.string.app_useragent_v1));
        // With caching off, each load and retry fetches the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebViewClient(new PageLoadTracker() {

            @Override
            protected void onLoadComplete(WebView view, String url) {

                // Cancels the timeout and reveals the page; the check box and its frame appear
                // only outside viewing-only mode.
                if (!TermsConditionsActivity.this.loadFailed) {
                    AppLog.logIfInitialized(LOG_TAG, "onPageLoadComplete: " + url + " showing content");
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                    binding.webView.setVisibility(View.VISIBLE);
                    if (!viewingOnly) {
                        binding.frameLayout.setVisibility(View.VISIBLE);
                        binding.enabledCheckBox.setVisibility(View.VISIBLE);
                    }
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.loaderView.setVisibility(View.GONE);
                    binding.loaderView.stopLoading();
                } else {
                    AppLog.logIfInitialized(LOG_TAG, "onPageLoadComplete: error ignore");

                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A timeout is posted on every page start, including redirects, and
                // removeCallbacks on completion or error cancels all of them together.
                timeoutHandler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(30));
            }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);

                    // Only main-frame failures count; a failed sub-resource such as an image
                    // leaves the page visible.
                    if (request.isForMainFrame()) {
                        AppLog.logIfInitialized(LOG_TAG,"onReceivedError: " + error);
                        showLoadError();
                    }
                }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
                super.onReceivedError(view, errorCode, description,failingUrl);
                AppLog.logIfInitialized(LOG_TAG,"onReceivedError: " + description);
                showLoadError();
            }

        });

        // Initially only the loader is visible until the first page completes.
        binding.loaderView.setVisibility(View.VISIBLE);
        binding.floatingButton.setVisibility(View.GONE);
        binding.frameLayout.setVisibility(View.GONE);
        binding.enabledCheckBox.setVisibility(View.GONE);

        loadUrl();


        onSetupComplete();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Custom screens log no screen view; otherwise IS_PRIVACY chooses between the privacy and
        // terms events.
        if (isCustom) return;

        if (isPrivacy) {
            AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_PRIVACY);
        }
        else {
            AppSession.getInstance().logScreen(AnalyticsEvents.SCREEN_TERMS);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending timeout so it cannot touch the views after destruction.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        super.onDestroy();
    }


}
