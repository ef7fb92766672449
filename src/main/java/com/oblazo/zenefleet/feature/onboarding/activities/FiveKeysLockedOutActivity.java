/*
 * Shows a lockout notice to users of the five-keys variant, reached from AuthenticationActivity.
 * onCreate builds the screen inside the onboarding view and adds an invite button that opens a
 * store link taken from the user's parameters. A back press closes the task's activities instead
 * of returning to sign-in.
 */
package com.oblazo.zenefleet.feature.onboarding.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import ci.AnalyticsEvents;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;

import app.databinding.OnboardingBinding;

import app.AppSession;

import app.util.AppLog;

public class FiveKeysLockedOutActivity extends BaseActivity {

    private static final String logTag = AppLog.tagFor(FiveKeysLockedOutActivity.class);

    protected OnboardingBinding binding;

    /**
     * The link is read at click time, so parameters that load after onCreate are picked up.
     * NEW_TASK opens the link outside this task.
     */
    private void onInviteClicked(View v) {
        AppSession.getInstance().logScreen(AnalyticsEvents.FIVE_KEYS_INVITE_CLICKED);
        String url = AppSession.getInstance().getParameters().getAndroidKeysEngagePlayStoreLink();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and the activities below it with the same affinity,
        // so back cannot lead to the sign-in screens.
        finishAffinity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_five_keys_locked_out);
        // The store link comes with the user's parameters; signed in straight to this screen, nothing
        // has loaded them yet (onboarding does), so their load starts here.
        AppSession.getInstance().loadParameters();
        binding.onboardingView.getMLogoView().setImageResource(R.drawable.smith_logo_onboarding_dark);

        // The layout is inflated without attaching so the parent's layout params apply, and
        // addView below attaches it once.
        View locked = LayoutInflater.from(this).inflate(R.layout.layout_fivekeys_locked_out,
                binding.onboardingView, false);
        TextView invite = locked.findViewById(R.id.fivekeys_invite_text);
        Button inviteBtn = locked.findViewById(R.id.fivekeys_invite_button);

        // The notice string holds HTML, which is rendered here as styled text.
        invite.setText(Html.fromHtml(getString(R.string.five_keys_variant_notice_copy), Html.FROM_HTML_MODE_LEGACY));
        inviteBtn.setOnClickListener(this::onInviteClicked);
        binding.onboardingView.addView(locked);
    }
}
