/*
 * Hosts support chat as a web page in a fragment built on the shared web-fragment base.
 * onCreateView inflates the layout, installs its toolbar as the action bar with a title and back
 * arrow, and prepares the embedded web view. The overrides give the base class that view, the
 * unavailable-chat message and the page address. The binding field is set only in onCreateView, so
 * the hooks that read it depend on that having run first.
 */
package com.oblazo.zenefleet.driver.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.oblazo.zenefleet.R;

import app.databinding.BrightmileWebviewBinding;
import app.databinding.SupportChatBinding;

import ui.web.BaseWebFragment;

import webview.ContentController;
import webview.CustomWebChromeClient;

import app.util.AppLog;

public class SupportChatFragment extends BaseWebFragment
{

	private static final String TAG = AppLog.forClass(SupportChatFragment.class);

	private SupportChatBinding binding;

	/**
	 * Hands the tap to the activity's own back handling; the clicked view is not used.
	 */
	private static void goBack(AppCompatActivity activity, View view) {
		activity.onBackPressed();
	}

	@Override
	protected ContentController createController() {
		return new ContentController(this, false);
	}

	@Override
	protected void showUnavailableError() {
		// Writes into the error text of the nested web view layout, so it needs the binding from
		// onCreateView.
		binding.content.errorText.setText(R.string.support_error_chat_unavailable);
	}

	@Override
	protected BrightmileWebviewBinding getContentBinding() {
		return binding.content;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		hasOptionsMenu = true;
		// Passes false so the view is not attached here; the returned root is attached by the
		// fragment's container.
		binding = SupportChatBinding.inflate(inflater, container, false);
		// Skips toolbar setup when the host is not an AppCompatActivity, including when there is
		// no host yet.
		if (getActivity() instanceof AppCompatActivity) {
			Toolbar toolbar = binding.toolbarLayout.findViewById(R.id.toolbar);

			AppCompatActivity parentActivity = (AppCompatActivity) getActivity();
			parentActivity.setSupportActionBar(toolbar);

			TextView title = toolbar.findViewById(R.id.title);
			title.setText(R.string.support_contact_chat_with_us);

			ImageButton backButton = toolbar.findViewById(R.id.back_button);
			backButton.setImageResource(R.drawable.ic_arrow_back_24dp);
			backButton.setOnClickListener(view -> goBack(parentActivity, view));
		}

		// Lets the page scroll sideways when its content is wider than the screen.
		binding.content.webView.setHorizontalScrollBarEnabled(true);
		binding.content.webView.setWebChromeClient(new CustomWebChromeClient());
		return binding.getRoot();
	}

	@Override
	protected String getUrl()
	{
		return "https://portal.fleet-support.example/app-support";
	}

	@Override
	public String getScreenName()
	{
		return "Support Chat Screen";
	}
}
