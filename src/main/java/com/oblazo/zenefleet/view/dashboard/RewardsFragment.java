/*
 * Web view fragment for the rewards site, built on the same base as the coach screen. Unlike
 * CoachFragment, it inflates a new binding in every onCreateView and never reuses one. A first_run
 * flag in rewards_prefs_file asks the base to clear the cache once, and clearPrefs resets that
 * flag. Subclasses change only the URL and share the preferences and layout.
 */
package com.oblazo.zenefleet.view.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.BrightmileWebviewBinding;
import app.webview.JsBridge;


public class RewardsFragment extends ui.web.RewardsFragment {
    private BrightmileWebviewBinding webViewBinding;
    /**
     * rewards_prefs_file is also used by RewardsStoreFragment, because it inherits this method's
     * caller.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("rewards_prefs_file", Context.MODE_PRIVATE);
    }

    public static void clearPrefs(Context context) {
        getPreferences(context).edit().clear().commit();
    }

    public static RewardsFragment newInstance() {
        return new RewardsFragment();
    }

    @Override
    protected String getUrl() {
        // Subclasses override this to load a different page on the same site.
        return "https://rewards.fleetapp.example/?variant=brightmile";
    }

    @Override
    protected JsBridge createJsBridge() {
        return new JsBridge(this, false);
    }

    @Override
    protected void setupViews() {
        webViewBinding.errorTitle.setText(com.oblazo.zenefleet.R.string.rewards_webview_error_message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                       Bundle savedInstanceState) {
        // The binding is replaced each time, so createBinding returns the one from the latest
        // view.
        webViewBinding = BrightmileWebviewBinding.inflate(inflater, container, false);
        // Only the first view creation since install or since clearPrefs sets clearCacheOnLoad;
        // commit stores the flag synchronously.
        if (!getPreferences(getContext()).getBoolean("first_run", false)) {
            clearCacheOnLoad = true;
            getPreferences(getContext()).edit().putBoolean("first_run", true).commit();
        }
        return webViewBinding.getRoot();
    }

    @Override
    public BrightmileWebviewBinding createBinding() {
        return webViewBinding;
    }

    @Override
    public String getScreenName() {
        return "Rewards Screen";
    }
}
