/*
 * Shows the support chat screen: runs the base activity's setup, then sets the support chat layout
 * as its content.
 */
package com.oblazo.zenefleet.view.support;

import android.os.Bundle;

import com.oblazo.zenefleet.R;
import com.oblazo.zenefleet.view.legacy.ui.activities.BaseActivity;

public class SupportChatActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_chat);
    }
}
