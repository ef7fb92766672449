/*
 * Hosts the support chat web page inside the web-view screen from RewardsFragment, filling its
 * hooks for the page address, the JavaScript bridge, the error title and the binding. onCreateView
 * inflates the chat layout and stores it in chatBinding. createBinding and setupViews then read
 * that field, so both depend on onCreateView having run first. When the host is an
 * AppCompatActivity, the layout's toolbar becomes the action bar, with a chat title and a back
 * button that goes through the activity's back handling.
 */
package com.oblazo.zenefleet.view.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.oblazo.zenefleet.R;

import app.databinding.SupportChatBinding;
import app.databinding.BrightmileWebviewBinding;
import app.util.AppLog;
import app.webview.DebugWebChromeClient;
import app.webview.JsBridge;
import ui.web.RewardsFragment;

public class SupportChatFragment extends RewardsFragment {

    private static final String LOG_TAG = AppLog.tagFor(SupportChatFragment.class);

    private SupportChatBinding chatBinding;

    /**
     * Sends the toolbar back button through the host activity's back handling, the same path the
     * system back key takes.
     */
    private static void navigateBack(AppCompatActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    protected String getUrl() {
        return "https://support-portal.example/app-support";
    }

    @Override
    protected JsBridge createJsBridge() {
        return new JsBridge(this, false);
    }

    @Override
    protected void setupViews() {
        // chatBinding is assigned in onCreateView, so this must run after the view has been
        // created.
        chatBinding.webView.errorTitle.setText(R.string.support_error_chat_unavailable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This field is inherited from RewardsFragment and is set again on every view creation.
        clearCacheOnLoad = true;
        chatBinding = SupportChatBinding.inflate(inflater, container, false);

        // The toolbar is wired only when getActivity() yields an AppCompatActivity, because
        // setSupportActionBar needs one. Otherwise the toolbar stays as inflated, with no title or
        // back handler.
        if (getActivity() instanceof AppCompatActivity) {

            Toolbar toolbar = chatBinding.backgroundView.findViewById(R.id.toolbar);

            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);

            TextView titleTextView = toolbar.findViewById(R.id.title);
            titleTextView.setText(R.string.support_contact_chat_with_us);

            ImageButton toolbarBackButton = toolbar.findViewById(R.id.back_button);
            toolbarBackButton.setImageResource(R.drawable.ic_arrow_back_24dp);
            toolbarBackButton.setOnClickListener((view ->
                    navigateBack(activity, view)
            ));
        }

        // This targets the inner WebView of the nested binding, the same object that createBinding
        // hands to the base class.
        chatBinding.webView.webView.setHorizontalScrollBarEnabled(true);

        chatBinding.webView.webView.setWebChromeClient(new DebugWebChromeClient());

        return chatBinding.getRoot();
    }

    /**
     * Returns the nested binding, so the base class works on the same web view configured in onCreateView
     * and setupViews.
     */
    @Override
    protected BrightmileWebviewBinding createBinding() {
        return chatBinding.webView;
    }

    @Override
    public String getScreenName() {
        return "Support Chat Screen";
    }
}
