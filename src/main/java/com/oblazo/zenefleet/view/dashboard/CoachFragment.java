/*
 * Web view fragment for the coaching page, whose URL depends on whether skills builder is enabled
 * and whose optional locale goes to the script-injecting web client. While open, it hides the app
 * navigation and allows full-sensor rotation; exitWebView restores both once the web view has no
 * page to go back to. A first_run flag in its own preference file asks the base to clear the cache
 * on the first load. The binding is kept across view recreation so an already loaded page
 * survives.
 */
package com.oblazo.zenefleet.view.dashboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.AppSession;
import app.databinding.BrightmileWebviewBinding;
import app.webview.AuthWebViewClient;
import app.webview.JsBridge;
import app.webview.ScriptInjectingWebViewClient;

import com.oblazo.zenefleet.ZeneFleetApplication;
import com.oblazo.zenefleet.controller.SkillsBuilderLocaleHelper;
import com.oblazo.zenefleet.view.ui.activities.MainActivity;


public class CoachFragment extends ui.web.RewardsFragment {

    private BrightmileWebviewBinding webViewBinding;

    SkillsBuilderLocaleHelper journeyController;
    ScriptInjectingWebViewClient presenter;

    private String locale;

    /**
     * This is separate from the rewards preference file, so the coach first-run flag and the
     * rewards one are cleared independently.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("coach_prefs_file", Context.MODE_PRIVATE);
    }

    public static void clearPrefs(Context context) {
        // commit writes synchronously, so the next first-run check already sees the cleared file.
        getPreferences(context).edit().clear().commit();
    }

    public static CoachFragment newInstance() {
        return newInstanceWithLocale(null);
    }

    /**
     * A null locale means no arguments are set, and onCreate then leaves locale null.
     */
    public static CoachFragment newInstanceWithLocale(String locale) {
        CoachFragment coachFragment = new CoachFragment();
        if (locale != null) {
            Bundle bundle = new Bundle();
            bundle.putString("locale", locale);
            coachFragment.setArguments(bundle);
        }
        return coachFragment;
    }

    @Override
    public void onBack() {
        // exitWebView runs before the base handles back, so navigation and portrait orientation
        // are restored when the user leaves from the first page.
        exitWebView();
        super.onBack();
    }

    @Override
    protected String getUrl() {
        if (AppSession.isSkillsBuilderEnabled()) {
            return "https://training.fleetapp.example/?variant=5keysengage&appDisplayMode=skillsBuilder";
        } else {
            return "https://training.fleetapp.example/?variant=brightmile";
        }
    }

    @Override
    protected JsBridge createJsBridge() {
        return new JsBridge(this, false);
    }

    @Override
    public boolean handleBackPress() {
        exitWebView();
        return super.handleBackPress();
    }

    @Override
    protected void setupViews() {
        webViewBinding.errorTitle.setText(com.oblazo.zenefleet.R.string.error_no_connectivity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimated(true);
        Bundle args = getArguments();
        if (args != null) {
            locale = args.getString("locale", null);
        }
        // Injection sets journeyController, which onDestroy reads, so it has to run in onCreate.
        ZeneFleetApplication.getInstance().getAppComponent().inject(this);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                       Bundle savedInstanceState) {
        ((MainActivity) getActivity()).hideNavigation();
        // The flag is missing until the first view is created; setting it to true means
        // clearCacheOnLoad is requested only once, until clearPrefs removes the flag again.
        if (!getPreferences(getContext()).getBoolean("first_run", false)) {
            clearCacheOnLoad = true;
            getPreferences(getContext()).edit().putBoolean("first_run", true).commit();
        }
        // The existing binding is reused while both it and jsBridge exist, so the web view and its
        // page carry over to the new view; onViewCreated then skips reloading.
        if (jsBridge == null || webViewBinding == null) {
            webViewBinding = BrightmileWebviewBinding.inflate(inflater, container, false);
        }
        return webViewBinding.getRoot();
    }

    @Override
    public AuthWebViewClient createRewardsClient() {
        // The client is kept in presenter and receives locale, which stays null when none was
        // passed.
        presenter = new ScriptInjectingWebViewClient(getUrl(), jsBridge);
        presenter.setLanguage(locale);
        return presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // journeyController is assigned by the injection in onCreate, so it is set by the time
        // onDestroy runs.
        journeyController.getLocale().removeObservers(this);
    }

    @Override
    public BrightmileWebviewBinding createBinding() {
        return webViewBinding;
    }

    public void exitWebView() {
        // When the web view still has history, nothing is restored here, and the fragment stays in
        // full-sensor mode without navigation.
        if (!webViewBinding.webView.canGoBack()) {
            ((MainActivity) getActivity()).showNavigation();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setAnimated(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "COACH" key identifies this screen to the base refresh check.
        refreshIfExpired("COACH");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super.onViewCreated runs only while the web view has no URL, so a page that is already loaded is
        // not reloaded when the view is recreated.
        if (webViewBinding.webView.getUrl() == null) {
            super.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public String getScreenName() {
        return "Coach Screen";
    }
}
