/*
 * Dialog that shows the five keys invite text, rendered from an HTML string resource. Its close
 * icon only dismisses; its install button tracks an analytics event and opens the store link from
 * the session parameters. The event is tracked before the link is checked, so it is counted even
 * when no link is set, and in that case the dialog stays open.
 */
package com.oblazo.zenefleet.view.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.oblazo.zenefleet.R;

import app.AppSession;
import app.util.AppLog;
import ci.AnalyticsEvents;

/**
 * Invites a user of the five keys variant parameters, who is not yet a five keys user, to install
 * the five keys app from the Play Store. Shown from the dashboard tab while the invite is due.
 */
public class FiveKeysInviteFragment extends DialogFragment {
    private static final String TAG = AppLog.tagFor(FiveKeysInviteFragment.class);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_fivekeys_invite, container, false);

        TextView message = root.findViewById(R.id.fivekeys_invite_card_message);
        // Html.fromHtml with a mode flag needs API 24; the markup in the resource becomes styled
        // text.
        message.setText(Html.fromHtml(getString(R.string.five_keys_variant_notice_copy), Html.FROM_HTML_MODE_LEGACY));

        root.findViewById(R.id.closeImageView).setOnClickListener(view -> dismiss());

        Button install = root.findViewById(R.id.fivekeys_invite_button);
        install.setOnClickListener(view -> openStore());

        return root;
    }

    private void openStore() {
        AppSession.getInstance().trackEvent(AnalyticsEvents.FIVE_KEYS_INVITE_CLICKED);

        String url = AppSession.getInstance().getParameters().getAndroidKeysEngagePlayStoreLink();
        // TextUtils.isEmpty covers both a null link and an empty one.
        if (TextUtils.isEmpty(url)) {
            AppLog.logInfo(TAG, "openStore: no five keys store link");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK opens the store or browser in its own task rather than on top of the app's
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        dismiss();
    }
}
